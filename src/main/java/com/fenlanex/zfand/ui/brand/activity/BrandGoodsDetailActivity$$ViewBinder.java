/*
 * Binds the brand detail screen's views for ButterKnife. bind looks up each required view by id,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners that
 * all forward to the activity's click method. The returned InnerUnbinder keeps the seven clicked
 * views so that unbind can later detach their listeners and null every bound field. bind must run
 * before unbind, and unbind may succeed only once.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.CountDownView;

public class BrandGoodsDetailActivity$$ViewBinder<T extends BrandGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as that view
    // is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, using the description string
    // in its message; castView then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ivBrandDetailImage, "field 'ivBrandDetailImage'");
    target.ivBrandDetailImage = (RollPagerView) finder.castView(view, R.id.ivBrandDetailImage, "field 'ivBrandDetailImage'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailNumber, "field 'tvBrandDetailNumber'");
    target.tvBrandDetailNumber = (TextView) finder.castView(view, R.id.tvBrandDetailNumber, "field 'tvBrandDetailNumber'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailText1, "field 'tvBrandDetailText1'");
    target.tvBrandDetailText1 = (TextView) finder.castView(view, R.id.tvBrandDetailText1, "field 'tvBrandDetailText1'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailText2, "field 'tvBrandDetailText2'");
    target.tvBrandDetailText2 = (TextView) finder.castView(view, R.id.tvBrandDetailText2, "field 'tvBrandDetailText2'");
    view = finder.findRequiredView(source, R.id.cdvBrandDetailCountDown, "field 'cdvBrandDetailCountDown'");
    target.cdvBrandDetailCountDown = (CountDownView) finder.castView(view, R.id.cdvBrandDetailCountDown, "field 'cdvBrandDetailCountDown'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailTitle, "field 'tvBrandDetailTitle'");
    target.tvBrandDetailTitle = (TextView) finder.castView(view, R.id.tvBrandDetailTitle, "field 'tvBrandDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailVoucherPrice, "field 'tvBrandDetailVoucherPrice'");
    target.tvBrandDetailVoucherPrice = (TextView) finder.castView(view, R.id.tvBrandDetailVoucherPrice, "field 'tvBrandDetailVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailPrice, "field 'tvBrandDetailPrice'");
    target.tvBrandDetailPrice = (TextView) finder.castView(view, R.id.tvBrandDetailPrice, "field 'tvBrandDetailPrice'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailIncome, "field 'tvBrandDetailIncome'");
    target.tvBrandDetailIncome = (TextView) finder.castView(view, R.id.tvBrandDetailIncome, "field 'tvBrandDetailIncome'");
    view = finder.findRequiredView(source, R.id.rvBrandImages, "field 'rvBrandImages'");
    target.rvBrandImages = (RecyclerView) finder.castView(view, R.id.rvBrandImages, "field 'rvBrandImages'");
    view = finder.findRequiredView(source, R.id.tvBrandDetailShareFee, "field 'tvBrandDetailShareFee'");
    target.tvBrandDetailShareFee = (TextView) finder.castView(view, R.id.tvBrandDetailShareFee, "field 'tvBrandDetailShareFee'");
    // This view is both a bound field and a click target, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tvBrandDetailSave, "field 'tvBrandDetailSave' and method 'click'");
    target.tvBrandDetailSave = (TextView) finder.castView(view, R.id.tvBrandDetailSave, "field 'tvBrandDetailSave'");
    // Kept on the unbinder so unbind can remove the listener later; the click-only views below
    // have no field on the activity, so the unbinder is the only place they are held here.
    unbinder.saveView = view;
    // The debouncing listener drops a second click that arrives before the first is handled; each
    // listener passes the clicked view so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBrandDetailBack, "method 'click'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBrandDetailShare, "method 'click'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBrandDetailCart, "method 'click'");
    unbinder.cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBrandDetailService, "method 'click'");
    unbinder.serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flBrandDetailShareFee, "method 'click'");
    unbinder.shareFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBrandDetailBuy, "method 'click'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can override it and return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.brand.activity.BrandGoodsDetailActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    View shareView;

    View cartView;

    View serviceView;

    View shareFeeView;

    View buyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding is what makes any later call throw.
      target = null;
    }

    /**
     * Nulls each activity field assigned in bind and removes the listener from all seven click
     * views; the views stay in the layout.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.ivBrandDetailImage = null;
      target.tvBrandDetailNumber = null;
      target.tvBrandDetailText1 = null;
      target.tvBrandDetailText2 = null;
      target.cdvBrandDetailCountDown = null;
      target.tvBrandDetailTitle = null;
      target.tvBrandDetailVoucherPrice = null;
      target.tvBrandDetailPrice = null;
      target.tvBrandDetailIncome = null;
      target.rvBrandImages = null;
      target.tvBrandDetailShareFee = null;
      saveView.setOnClickListener(null);
      target.tvBrandDetailSave = null;
      backView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      cartView.setOnClickListener(null);
      serviceView.setOnClickListener(null);
      shareFeeView.setOnClickListener(null);
      buyView.setOnClickListener(null);
    }
  }
}
