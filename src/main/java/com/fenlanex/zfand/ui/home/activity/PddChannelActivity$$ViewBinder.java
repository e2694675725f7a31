/*
 * Copies views from the inflated layout into the activity's fields, looking each one up by id and
 * casting it to the field's type. Two of those views also get debounced click listeners that
 * forward to the activity's click method. The returned InnerUnbinder keeps those two views so that
 * unbind can detach their listeners and then null every bound field.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;

/**
 * Every id looked up here must exist in the source view hierarchy, because findRequiredView fails
 * when one is missing and binding stops at the first absent view.
 */
public class PddChannelActivity$$ViewBinder<T extends PddChannelActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    // The unbinder keeps its own reference to this view because unbind needs it to remove the
    // listener, even if the activity's field has been changed in the meantime.
    unbinder.ivLeftBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap calls click once. The
    // clicked view is passed on so that click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.ivTitleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    target.rvChannelAlbum = finder.castView(view, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    view = finder.findRequiredView(source, R.id.ablChannel, "field 'ablChannel'");
    target.ablChannel = finder.castView(view, R.id.ablChannel, "field 'ablChannel'");
    view = finder.findRequiredView(source, R.id.xtabChannel, "field 'xtabChannel'");
    target.xtabChannel = finder.castView(view, R.id.xtabChannel, "field 'xtabChannel'");
    view = finder.findRequiredView(source, R.id.nvpChannel, "field 'nvpChannel'");
    target.nvpChannel = finder.castView(view, R.id.nvpChannel, "field 'nvpChannel'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder subtype
   * with extra cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddChannelActivity> implements Unbinder {
    private T target;

    View ivLeftBackView;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a second call to unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are cleared, and afterwards every bound field on the
     * activity is null until it is bound again.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      ivLeftBackView.setOnClickListener(null);
      target.ivLeftBback = null;
      ivTitleRightImageView.setOnClickListener(null);
      target.ivTitleRightImage = null;
      target.rvChannelAlbum = null;
      target.ablChannel = null;
      target.xtabChannel = null;
      target.nvpChannel = null;
    }
  }
}
