/*
 * Finds the activity's views in the source, casts each one into its field on the target, and
 * points the three clickable views at the activity's click method. It returns an unbinder that
 * later undoes all of this. Each view is required, so a missing view or one of the wrong type
 * makes the finder fail with the quoted description naming the field or method. The views that get
 * listeners are stored on the unbinder, so unbind can detach those listeners without looking the
 * views up again.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class TbkAlbumDetailActivity$$ViewBinder<T extends TbkAlbumDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it while
    // binding goes on.
    TbkAlbumDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = (XRecylcerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection' and method 'click'");
    target.ivTbkAlbumDetailCollection = (ImageView) finder.castView(view, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection'");
    // This view is kept on the unbinder only so its listener can be cleared later; the target's
    // field is nulled on its own.
    unbinder.collectionView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = (ImageView) finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    unbinder.leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view gets a listener but no field on the target, so the unbinder holds the only
    // reference to it.
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollectionList, "method 'click'");
    unbinder.collectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TbkAlbumDetailActivity> implements Unbinder {
    private T target;

    View collectionView;

    View leftBackView;

    View collectionListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls every bound field and removes the three click listeners, so the released views no
     * longer call into the activity.
     */
    protected void unbind(T target) {
      target.xrvDataList = null;
      target.refreshLayout = null;
      collectionView.setOnClickListener(null);
      target.ivTbkAlbumDetailCollection = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      leftBackView.setOnClickListener(null);
      target.ivLeftBback = null;
      collectionListView.setOnClickListener(null);
    }
  }
}
