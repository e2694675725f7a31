/*
 * Binds views by id into the album detail activity's fields and sends clicks on three of them to
 * its click method through debouncing listeners. bind has to run before the activity touches those
 * fields. It returns an InnerUnbinder that keeps the three clickable views, so unbind can detach
 * their listeners and null the fields. ButterKnife's findRequiredView throws when an id is missing
 * from the layout, and castView throws when the view has the wrong type.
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

public class JdAlbumDetailActivity$$ViewBinder<T extends JdAlbumDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id xrvDataLayout fills the field xrvDataList. The names differ, so the layout has to
    // keep this exact id.
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = (XRecylcerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // This view is both stored in a field and wired for clicks. It is also kept in the unbinder so
    // its listener can be removed later.
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection' and method 'click'");
    target.ivTbkAlbumDetailCollection = (ImageView) finder.castView(view, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection'");
    unbinder.viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = (ImageView) finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    unbinder.viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No field holds this view; only its click is bound, so the unbinder's reference is the only
    // handle for clearing its listener.
    view = (View) finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollectionList, "method 'click'");
    unbinder.viewCollectionList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JdAlbumDetailActivity> implements Unbinder {
    private T target;

    View viewCollection;

    View viewLeftBack;

    View viewCollectionList;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the three stored views so they no longer call into the activity,
     * and nulls each bound field so the activity keeps no views.
     */
    protected void unbind(T target) {
      target.xrvDataList = null;
      target.refreshLayout = null;
      viewCollection.setOnClickListener(null);
      target.ivTbkAlbumDetailCollection = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      viewLeftBack.setOnClickListener(null);
      target.ivLeftBback = null;
      viewCollectionList.setOnClickListener(null);
    }
  }
}
