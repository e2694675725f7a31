/*
 * Connects the views in TbGoodsDetailActivity's layout to the activity's fields, and sends clicks
 * on its buttons to the activity's click method. bind looks up each view by resource id in source,
 * casts it to the field's type and assigns it on the target. Each view that takes clicks gets a
 * DebouncingOnClickListener that calls target.click, and is also recorded on the InnerUnbinder.
 * The returned unbinder later nulls the same fields and removes those listeners. So bind must run
 * before unbind, and unbind may run only once.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyScollview;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;

/**
 * T is bounded by TbGoodsDetailActivity so this code can write the activity's fields directly.
 * That works only because this class is in the same package, since those fields have no access
 * modifier.
 */
public class TbGoodsDetailActivity$$ViewBinder<T extends TbGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be recorded on it as it is found.
    // createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // every id below must exist in the layout. castView likewise fails if the view is not of the
    // field's type.
    view = (View) finder.findRequiredView(source, R.id.flTbDetailBottom, "field 'flTbDetailBottom'");
    target.flTbDetailBottom = (FrameLayout) finder.castView(view, R.id.flTbDetailBottom, "field 'flTbDetailBottom'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.nsvTbGoodsDetail, "field 'nsvTbGoodsDetail'");
    target.nsvTbGoodsDetail = (MyScollview) finder.castView(view, R.id.nsvTbGoodsDetail, "field 'nsvTbGoodsDetail'");
    view = (View) finder.findRequiredView(source, R.id.ivTbGoodsDetailPic, "field 'ivTbGoodsDetailPic'");
    target.ivTbGoodsDetailPic = (ImageView) finder.castView(view, R.id.ivTbGoodsDetailPic, "field 'ivTbGoodsDetailPic'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    target.tvGoodsDetailTitle = (TextView) finder.castView(view, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    target.tvGoodsVoucherPrice = (TextView) finder.castView(view, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    target.tvGoodsBenefits = (TextView) finder.castView(view, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    target.tvGoodsDetailOpen = (TextView) finder.castView(view, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    target.ivGoodsDetailOpen = (ImageView) finder.castView(view, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    view = (View) finder.findRequiredView(source, R.id.ndvGoodsDetail, "field 'ndvGoodsDetail'");
    target.ndvGoodsDetail = (NoDataView) finder.castView(view, R.id.ndvGoodsDetail, "field 'ndvGoodsDetail'");
    view = (View) finder.findRequiredView(source, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    target.rlGoodsDetailImageList = (RelativeLayout) finder.castView(view, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    view = (View) finder.findRequiredView(source, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    target.rvGoodsDetailImageList = (RecyclerView) finder.castView(view, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    view = (View) finder.findRequiredView(source, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    target.rvGoodsDetailLike = (RecyclerView) finder.castView(view, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    // The description names both the field and the click method because this view serves both. The
    // view is kept on the unbinder so unbind can remove its listener.
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = (ImageView) finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    unbinder.ivGoodsDetailTopView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been cleared, so a fast double tap reaches click once. The clicked view p0 is passed on so
    // click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
    target.ivGoodsDetailShare = (ImageView) finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
    unbinder.ivGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
    target.tvGoodsDetailCollection = (TextView) finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
    unbinder.tvGoodsDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    target.tvGoodsDetailPurchaseImmediately = (TextView) finder.castView(view, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    target.tvGoodsDetailShare = (TextView) finder.castView(view, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    // Views bound only for the click method get no field on the activity. The unbinder's reference
    // is the only one kept, and unbind uses it to detach the listener.
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
    unbinder.ivGoodsDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
    unbinder.tvGoodsDetailHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "method 'click'");
    unbinder.flGoodsDetailPurchaseImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailShare, "method 'click'");
    unbinder.flGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
    unbinder.flGoodsDetailOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a subclass of InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every click-bound view from bind until unbind.
   */
  protected static class InnerUnbinder<T extends TbGoodsDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Set by bind and read only in unbind to clear this view's listener.
     */
    View ivGoodsDetailTopView;

    View ivGoodsDetailShareView;

    View tvGoodsDetailCollectionView;

    View ivGoodsDetailBackView;

    View tvGoodsDetailHomeView;

    View flGoodsDetailPurchaseImmediatelyView;

    View flGoodsDetailShareView;

    View flGoodsDetailOpenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target has been set to null. The protected hook runs before
     * that reset, so it still sees the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned on the activity and removes every listener that bind
     * set. Activity code must not use these fields after this runs.
     */
    protected void unbind(T target) {
      target.flTbDetailBottom = null;
      target.refreshLayout = null;
      target.nsvTbGoodsDetail = null;
      target.ivTbGoodsDetailPic = null;
      target.tvGoodsDetailTitle = null;
      target.tvGoodsVoucherPrice = null;
      target.tvGoodsPrice = null;
      target.tvGoodsBenefits = null;
      target.tvGoodsDetailOpen = null;
      target.ivGoodsDetailOpen = null;
      target.ndvGoodsDetail = null;
      target.rlGoodsDetailImageList = null;
      target.rvGoodsDetailImageList = null;
      target.rvGoodsDetailLike = null;
      // The listener is cleared because the anonymous listener captures target; if it stayed, the
      // view would keep the activity reachable.
      ivGoodsDetailTopView.setOnClickListener(null);
      target.ivGoodsDetailTop = null;
      ivGoodsDetailShareView.setOnClickListener(null);
      target.ivGoodsDetailShare = null;
      tvGoodsDetailCollectionView.setOnClickListener(null);
      target.tvGoodsDetailCollection = null;
      target.tvGoodsDetailPurchaseImmediately = null;
      target.tvGoodsDetailShare = null;
      ivGoodsDetailBackView.setOnClickListener(null);
      tvGoodsDetailHomeView.setOnClickListener(null);
      flGoodsDetailPurchaseImmediatelyView.setOnClickListener(null);
      flGoodsDetailShareView.setOnClickListener(null);
      flGoodsDetailOpenView.setOnClickListener(null);
    }
  }
}
