/*
 * Connects a JdChannelActivity instance to its layout views in the Butter Knife pattern. bind
 * looks up each required view by id in source and casts it into the matching target field. It also
 * hooks the back icon and the right title icon to target.click through debounced listeners. It
 * returns an InnerUnbinder that keeps those two icon views, so unbind can detach their listeners
 * and then null every bound field; unbind may run only once.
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

public class JdChannelActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.home.activity.JdChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the two clickable views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    // The description names both the field and the click method, so the error Butter Knife raises
    // for a missing view covers both uses of it.
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    // Kept on the unbinder so unbind can clear this listener without reading the target field.
    unbinder.leftBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a burst of rapid taps reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.rightImageView = view;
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
   * Overridable hook so a subclass binder can return an InnerUnbinder subclass that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.home.activity.JdChannelActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, so a second call throws instead of clearing twice.
     */
    private T target;

    View leftBackView;

    View rightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener before nulling its field, in the same order bind set them, so
     * the activity keeps no view references afterwards.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      leftBackView.setOnClickListener(null);
      target.ivLeftBback = null;
      rightImageView.setOnClickListener(null);
      target.ivTitleRightImage = null;
      target.rvChannelAlbum = null;
      target.ablChannel = null;
      target.xtabChannel = null;
      target.nvpChannel = null;
    }
  }
}
