/*
 * Connects JdGoodsDetailActivity's view fields to the views of its layout and routes taps on eight
 * views to the activity's click method, using ButterKnife's Finder to look up and cast each view.
 * bind fills the target's fields in one pass, stores each view that got a click listener on an
 * InnerUnbinder, and returns that object. Calling unbind on it later clears the fields and
 * listeners again. Every lookup is required, so a layout missing any of these ids fails binding
 * with an error naming the field or method. bind must run before the activity reads its fields,
 * and unbind works only once.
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

public class JdGoodsDetailActivity$$ViewBinder<T extends JdGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be stored on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the description string goes into that error,
    // and castView uses it again if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nsvJdGoodsDetail, "field 'nsvJdGoodsDetail'");
    target.nsvJdGoodsDetail = finder.castView(view, R.id.nsvJdGoodsDetail, "field 'nsvJdGoodsDetail'");
    view = finder.findRequiredView(source, R.id.ivJdGoodsDetailPic, "field 'ivJdGoodsDetailPic'");
    target.ivJdGoodsDetailPic = finder.castView(view, R.id.ivJdGoodsDetailPic, "field 'ivJdGoodsDetailPic'");
    view = finder.findRequiredView(source, R.id.flJdDetailBottom, "field 'flJdDetailBottom'");
    target.flJdDetailBottom = finder.castView(view, R.id.flJdDetailBottom, "field 'flJdDetailBottom'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    target.tvGoodsDetailTitle = finder.castView(view, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    target.tvGoodsVoucherPrice = finder.castView(view, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    target.tvGoodsBenefits = finder.castView(view, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    target.tvGoodsDetailOpen = finder.castView(view, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    view = finder.findRequiredView(source, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    target.ivGoodsDetailOpen = finder.castView(view, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    view = finder.findRequiredView(source, R.id.ndvGoodsDetail, "field 'ndvGoodsDetail'");
    target.ndvGoodsDetail = finder.castView(view, R.id.ndvGoodsDetail, "field 'ndvGoodsDetail'");
    view = finder.findRequiredView(source, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    target.rlGoodsDetailImageList = finder.castView(view, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    view = finder.findRequiredView(source, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    target.rvGoodsDetailImageList = finder.castView(view, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    view = finder.findRequiredView(source, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    target.rvGoodsDetailLike = finder.castView(view, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    // This view feeds both a field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    // Kept on the unbinder so unbind can still reach the view to detach its listener.
    unbinder.ivGoodsDetailTopView = view;
    // DebouncingOnClickListener drops a tap that arrives right after one it has just handled;
    // every handler here calls the same target.click, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
    target.ivGoodsDetailShare = finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
    unbinder.ivGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
    target.tvGoodsDetailCollection = finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
    unbinder.tvGoodsDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    target.tvGoodsDetailPurchaseImmediately = finder.castView(view, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    target.tvGoodsDetailShare = finder.castView(view, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    // Views bound only for clicks get no field on the target, so the unbinder reference is the
    // only handle kept to them.
    view = finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
    unbinder.ivGoodsDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
    unbinder.tvGoodsDetailHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "method 'click'");
    unbinder.flGoodsDetailPurchaseImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailShare, "method 'click'");
    unbinder.flGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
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
   * Overridable hook, so a subclassed binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the click-bound views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends JdGoodsDetailActivity> implements Unbinder {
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

    @Override
    public final void unbind() {
      // A second unbind call throws because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clicked view the listener is removed through the stored reference, and the field is
     * nulled. After this the activity's bound fields are null, so code touching them afterwards
     * throws NullPointerException.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.nsvJdGoodsDetail = null;
      target.ivJdGoodsDetailPic = null;
      target.flJdDetailBottom = null;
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
