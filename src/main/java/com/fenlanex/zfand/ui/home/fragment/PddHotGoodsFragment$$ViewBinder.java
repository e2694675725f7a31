/*
 * Connects a PddHotGoodsFragment to its inflated layout. bind looks up each required view in
 * source by id, casts it to the field's type, assigns it, and wires the four sort buttons to the
 * fragment's click method. It returns an InnerUnbinder that keeps the clickable views. Calling
 * that unbinder's unbind later removes those listeners and nulls every field that bind set, and it
 * may be called only once per bind.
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

/**
 * The type bound T lets a binder for a fragment subclass reuse this class while still assigning
 * the fields declared on PddHotGoodsFragment.
 */
public class PddHotGoodsFragment$$ViewBinder<T extends PddHotGoodsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with the description text in its message, if the id is absent from
    // source. A layout that drops any of these ids therefore makes binding fail instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.rvPddHotList, "field 'rvPddHotList'");
    target.rvPddHotList = finder.castView(view, R.id.rvPddHotList, "field 'rvPddHotList'");
    view = finder.findRequiredView(source, R.id.ndvPddHotGoodsChild, "field 'ndvPddHotGoodsChild'");
    target.ndvPddHotGoodsChild = finder.castView(view, R.id.ndvPddHotGoodsChild, "field 'ndvPddHotGoodsChild'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsDefault, "field 'rbPddHotGoodsDefault' and method 'click'");
    target.rbPddHotGoodsDefault = finder.castView(view, R.id.rbPddHotGoodsDefault, "field 'rbPddHotGoodsDefault'");
    // Keeping the raw view lets unbind detach the listener without going through the fragment's
    // field, which is nulled in the same pass.
    unbinder.rbPddHotGoodsDefaultView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // it after the previous click. A fast double tap therefore calls click once instead of
    // flipping the sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsRate, "field 'rbPddHotGoodsRate' and method 'click'");
    target.rbPddHotGoodsRate = finder.castView(view, R.id.rbPddHotGoodsRate, "field 'rbPddHotGoodsRate'");
    unbinder.rbPddHotGoodsRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsPrice, "field 'rbPddHotGoodsPrice' and method 'click'");
    target.rbPddHotGoodsPrice = finder.castView(view, R.id.rbPddHotGoodsPrice, "field 'rbPddHotGoodsPrice'");
    unbinder.rbPddHotGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesVolume, "field 'rbPddHotGoodsSalesVolume' and method 'click'");
    target.rbPddHotGoodsSalesVolume = finder.castView(view, R.id.rbPddHotGoodsSalesVolume, "field 'rbPddHotGoodsSalesVolume'");
    unbinder.rbPddHotGoodsSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The six arrow indicators get fields only and no listener, so unbind just nulls them.
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsRateTop, "field 'rbPddHotGoodsRateTop'");
    target.rbPddHotGoodsRateTop = finder.castView(view, R.id.rbPddHotGoodsRateTop, "field 'rbPddHotGoodsRateTop'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsRateBottom, "field 'rbPddHotGoodsRateBottom'");
    target.rbPddHotGoodsRateBottom = finder.castView(view, R.id.rbPddHotGoodsRateBottom, "field 'rbPddHotGoodsRateBottom'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsPriceTop, "field 'rbPddHotGoodsPriceTop'");
    target.rbPddHotGoodsPriceTop = finder.castView(view, R.id.rbPddHotGoodsPriceTop, "field 'rbPddHotGoodsPriceTop'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsPriceBottom, "field 'rbPddHotGoodsPriceBottom'");
    target.rbPddHotGoodsPriceBottom = finder.castView(view, R.id.rbPddHotGoodsPriceBottom, "field 'rbPddHotGoodsPriceBottom'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesTop, "field 'rbPddHotGoodsSalesTop'");
    target.rbPddHotGoodsSalesTop = finder.castView(view, R.id.rbPddHotGoodsSalesTop, "field 'rbPddHotGoodsSalesTop'");
    view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesBottom, "field 'rbPddHotGoodsSalesBottom'");
    target.rbPddHotGoodsSalesBottom = finder.castView(view, R.id.rbPddHotGoodsSalesBottom, "field 'rbPddHotGoodsSalesBottom'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PddHotGoodsFragment> implements Unbinder {
    private T target;

    View rbPddHotGoodsDefaultView;

    View rbPddHotGoodsRateView;

    View rbPddHotGoodsPriceView;

    View rbPddHotGoodsSalesVolumeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is nulled after the first unbind, so a
      // second call throws instead of running the field clearing again on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view stored at bind time. The matching fragment field
     * is then set to null, so the fragment no longer holds any bound view.
     */
    protected void unbind(T target) {
      target.rvPddHotList = null;
      target.ndvPddHotGoodsChild = null;
      rbPddHotGoodsDefaultView.setOnClickListener(null);
      target.rbPddHotGoodsDefault = null;
      rbPddHotGoodsRateView.setOnClickListener(null);
      target.rbPddHotGoodsRate = null;
      rbPddHotGoodsPriceView.setOnClickListener(null);
      target.rbPddHotGoodsPrice = null;
      rbPddHotGoodsSalesVolumeView.setOnClickListener(null);
      target.rbPddHotGoodsSalesVolume = null;
      target.rbPddHotGoodsRateTop = null;
      target.rbPddHotGoodsRateBottom = null;
      target.rbPddHotGoodsPriceTop = null;
      target.rbPddHotGoodsPriceBottom = null;
      target.rbPddHotGoodsSalesTop = null;
      target.rbPddHotGoodsSalesBottom = null;
    }
  }
}
