/*
 * Connects PddAlbumDetailActivity's view fields to views found by id, and sends clicks from three
 * views to its click method. bind looks up each required view through the Finder, casts it to the
 * field's type and stores it on the target. For each clickable view it also installs a debouncing
 * listener and records the view on the returned unbinder. That unbinder later clears the fields
 * and listeners, and it can be used only once.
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

public class PddAlbumDetailActivity$$ViewBinder<T extends PddAlbumDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each click-bearing view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, or the field and method, being bound, and the Finder
    // uses it when reporting a missing view or a failed cast.
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = (XRecylcerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection' and method 'click'");
    target.ivTbkAlbumDetailCollection = (ImageView) finder.castView(view, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection'");
    // Kept on the unbinder so that unbind can remove this listener; the other two clickable views
    // are kept the same way.
    unbinder.ivTbkAlbumDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same click method, which chooses the action from the view's
        // id.
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = (ImageView) finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    unbinder.ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound only for its click handler, so no activity field receives it.
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollectionList, "method 'click'");
    unbinder.ivTbkAlbumDetailCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumDetailActivity> implements Unbinder {
    private T target;

    View ivTbkAlbumDetailCollectionView;

    View ivLeftBackView;

    View ivTbkAlbumDetailCollectionListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of passing a
      // null target to unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the three stored views and nulls each bound field, so the
     * activity keeps no references to them.
     */
    protected void unbind(T target) {
      target.xrvDataList = null;
      target.refreshLayout = null;
      ivTbkAlbumDetailCollectionView.setOnClickListener(null);
      target.ivTbkAlbumDetailCollection = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      ivLeftBackView.setOnClickListener(null);
      target.ivLeftBback = null;
      ivTbkAlbumDetailCollectionListView.setOnClickListener(null);
    }
  }
}
