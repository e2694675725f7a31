/*
 * Looks up each view the activity needs by id from the given source, casts it to its field's type
 * and stores it on the target activity. The back and search-icon views also get click listeners
 * that forward to the activity's click method. bind returns an InnerUnbinder that holds on to
 * those two clickable views, so that unbind can detach their listeners and then null every bound
 * field. An unbinder can be used once: a second unbind call throws.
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

public class TbChannelActivity$$ViewBinder<T extends TbChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can override it to supply its own
    // InnerUnbinder subclass.
    TbChannelActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and castView fails if the view
    // has the wrong type; the description string only names the field or method in that error.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = (ImageView) finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    // The raw view is kept on the unbinder because unbind nulls the target's field, and it still
    // needs this view to clear the listener.
    unbinder.ivLeftBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // activity's click once instead of, for example, finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = (ImageView) finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.ivTitleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners call the same click method, which tells the two views apart by their ids.
        target.click(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    target.rvChannelAlbum = (RecyclerView) finder.castView(view, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    view = (View) finder.findRequiredView(source, R.id.ablChannel, "field 'ablChannel'");
    target.ablChannel = (AppBarLayout) finder.castView(view, R.id.ablChannel, "field 'ablChannel'");
    view = (View) finder.findRequiredView(source, R.id.xtabChannel, "field 'xtabChannel'");
    target.xtabChannel = (XTabLayout) finder.castView(view, R.id.xtabChannel, "field 'xtabChannel'");
    view = (View) finder.findRequiredView(source, R.id.nvpChannel, "field 'nvpChannel'");
    target.nvpChannel = (NoScrollViewPager) finder.castView(view, R.id.nvpChannel, "field 'nvpChannel'");
    // Nothing above is optional, so by this point every listed field on the target is non-null.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TbChannelActivity> implements Unbinder {
    private T target;

    View ivLeftBackView;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, which makes unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder object lives
      // on.
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      // Listeners are removed through the saved views rather than the target's fields, so the
      // order of these assignments does not matter.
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
