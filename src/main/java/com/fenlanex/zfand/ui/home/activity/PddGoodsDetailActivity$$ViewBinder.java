/*
 * Binds the activity's view fields and click handlers to views found in a given source, and
 * returns an unbinder that later undoes that work. bind looks up each required view by its
 * resource id, casts it to the field's type and stores it on the target. Eight clickable views
 * also get a debouncing listener that forwards each click to the target's single click(View)
 * method, and those views are kept on the unbinder. InnerUnbinder later nulls the same fields and
 * removes those listeners, and it can run only once, so bind must come before unbind.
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

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyScollview;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;

/**
 * T is bounded by the activity so the binder can write the activity's package-private fields
 * directly, and any subclass of the activity can reuse this binder.
 */
public class PddGoodsDetailActivity$$ViewBinder<T extends PddGoodsDetailActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView throws rather than returning null when the id is absent from source,
     * and castView fails when the view is not of the field's type. The quoted text names the field
     * or method for that error message. The single view variable is reused for every lookup, so
     * each listener and unbinder assignment must come right after its own lookup.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first through an overridable factory so it can collect the
        // clickable views as they are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.nsvPddGoodsDetail, "field 'nsvPddGoodsDetail'");
        target.nsvPddGoodsDetail = (MyScollview) finder.castView(view, R.id.nsvPddGoodsDetail, "field 'nsvPddGoodsDetail'");
        view = (View) finder.findRequiredView(source, R.id.flPddGoodsDetailTop, "field 'flPddGoodsDetailTop'");
        target.flPddGoodsDetailTop = (FrameLayout) finder.castView(view, R.id.flPddGoodsDetailTop, "field 'flPddGoodsDetailTop'");
        view = (View) finder.findRequiredView(source, R.id.flPddDetailBottom, "field 'flPddDetailBottom'");
        target.flPddDetailBottom = (FrameLayout) finder.castView(view, R.id.flPddDetailBottom, "field 'flPddDetailBottom'");
        view = (View) finder.findRequiredView(source, R.id.ivPddGoodsDetailPic, "field 'ivPddGoodsDetailPic'");
        target.ivPddGoodsDetailPic = (RollPagerView) finder.castView(view, R.id.ivPddGoodsDetailPic, "field 'ivPddGoodsDetailPic'");
        view = (View) finder.findRequiredView(source, R.id.tvPddGoodsDetailNumber, "field 'tvPddGoodsDetailNumber'");
        target.tvPddGoodsDetailNumber = (TextView) finder.castView(view, R.id.tvPddGoodsDetailNumber, "field 'tvPddGoodsDetailNumber'");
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
        // The description names both a field and the click method because this view serves both
        // roles. Keeping it on the unbinder lets unbind remove its listener without going through
        // the target's field.
        view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
        target.ivGoodsDetailTop = (ImageView) finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
        unbinder.ivGoodsDetailTopView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely,
        // which keeps a double tap from calling click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every clickable view routes to this same method, which tells the views apart by
                // their ids.
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
        target.ivGoodsDetailShare = (ImageView) finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
        unbinder.ivGoodsDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
        target.tvGoodsDetailCollection = (TextView) finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
        unbinder.tvGoodsDetailCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // This view is bound as a field only and gets no listener, so it is not kept on the
        // unbinder.
        view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
        target.tvGoodsDetailPurchaseImmediately = (TextView) finder.castView(view, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
        view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
        target.tvGoodsDetailShare = (TextView) finder.castView(view, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
        // Views bound only for their click have no target field, so the unbinder's reference is
        // the only one kept.
        view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
        unbinder.ivGoodsDetailBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
        unbinder.tvGoodsDetailHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "method 'click'");
        unbinder.flGoodsDetailPurchaseImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flGoodsDetailShare, "method 'click'");
        unbinder.flGoodsDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
        unbinder.flGoodsDetailOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The returned unbinder holds all eight clickable views, and the caller must keep it to
        // clear the bindings later.
        return unbinder;
    }

    /**
     * The factory is overridable so a subclass binder can supply an unbinder that also clears its
     * own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * The class is static nested so it holds no reference to the binder. Its package-private view
     * fields are filled during bind.
     */
    protected static class InnerUnbinder<T extends PddGoodsDetailActivity> implements Unbinder {
        /**
         * This field is set to null by the first unbind, and that is how a second call is
         * detected.
         */
        private T target;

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
         * The method is final so the once-only guard cannot be bypassed; subclasses extend the
         * protected overload instead.
         */
        @Override
        public final void unbind() {
            // A second call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Fields are nulled in binding order, and each clickable view's listener is removed so the
         * view no longer holds a listener that captured the target. This requires that bind filled
         * every view field, because the listeners are cleared through those fields.
         */
        protected void unbind(T target) {
            target.refreshLayout = null;
            target.nsvPddGoodsDetail = null;
            target.flPddGoodsDetailTop = null;
            target.flPddDetailBottom = null;
            target.ivPddGoodsDetailPic = null;
            target.tvPddGoodsDetailNumber = null;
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
