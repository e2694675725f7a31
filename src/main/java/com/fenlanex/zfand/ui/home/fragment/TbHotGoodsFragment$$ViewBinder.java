/*
 * Connects a TbHotGoodsFragment to its layout. bind finds each view by id in the source, casts it
 * into the fragment's field, and gives the four sort buttons click listeners that all call the
 * fragment's click method. It returns an InnerUnbinder that remembers those four clickable views.
 * Calling its unbind once later clears their listeners and nulls every bound field, so the
 * fragment stops holding the views.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

// Generated code from Butter Knife. Do not modify!
public class TbHotGoodsFragment$$ViewBinder<T extends TbHotGoodsFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call requires the id to exist in source. The description string is only
   * used in the library's error message when the id is missing. All four sort buttons share one
   * handler, so click must tell them apart by view id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvHotList, "field 'rvHotList'");
    target.rvHotList = finder.castView(view, R.id.rvHotList, "field 'rvHotList'");
    view = finder.findRequiredView(source, R.id.ndvHotGoodsChild, "field 'ndvHotGoodsChild'");
    target.ndvHotGoodsChild = finder.castView(view, R.id.ndvHotGoodsChild, "field 'ndvHotGoodsChild'");
    view = finder.findRequiredView(source, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive' and method 'click'");
    target.rbHotGoodsComprehensive = finder.castView(view, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive'");
    // The view is stored on the unbinder because unbind must remove this listener later. Top and
    // Bottom get no listener and so are not stored.
    unbinder.viewComprehensive = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume' and method 'click'");
    target.rbHotGoodsSalesVolume = finder.castView(view, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume'");
    unbinder.viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest' and method 'click'");
    target.rbHotGoodsNewest = finder.castView(view, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest'");
    unbinder.viewNewest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice' and method 'click'");
    target.rbHotGoodsPrice = finder.castView(view, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice'");
    unbinder.viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
    target.rbHotGoodsTop = finder.castView(view, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
    view = finder.findRequiredView(source, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
    target.rbHotGoodsBottom = finder.castView(view, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TbHotGoodsFragment> implements Unbinder {
    private T target;

    View viewComprehensive;

    View viewSalesVolume;

    View viewNewest;

    View viewPrice;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the guard always runs. A second call throws because target was set
     * to null after the first, and subclasses can only extend the clearing step through unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, not through the fragment fields,
     * so nulling a field before or after its listener makes no difference.
     */
    protected void unbind(T target) {
      target.rvHotList = null;
      target.ndvHotGoodsChild = null;
      viewComprehensive.setOnClickListener(null);
      target.rbHotGoodsComprehensive = null;
      viewSalesVolume.setOnClickListener(null);
      target.rbHotGoodsSalesVolume = null;
      viewNewest.setOnClickListener(null);
      target.rbHotGoodsNewest = null;
      viewPrice.setOnClickListener(null);
      target.rbHotGoodsPrice = null;
      target.rbHotGoodsTop = null;
      target.rbHotGoodsBottom = null;
    }
  }
}
