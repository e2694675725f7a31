/*
 * Binds CollectionActivity's tab layout, pager and its goods and album radio buttons to its
 * fields, and sends taps on both radio buttons to its click method through debouncing listeners.
 * The returned unbinder holds the two clickable views so it can detach their listeners after the
 * target fields are cleared. unbind may be called once; a second call throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any id is missing from the layout, findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.xtlCollection, "field 'xtlCollection'");
    target.xtlCollection = finder.castView(view, R.id.xtlCollection, "field 'xtlCollection'");
    view = finder.findRequiredView(source, R.id.rbtCollectionGoods, "field 'rbtCollectionGoods' and method 'click'");
    target.rbtCollectionGoods = finder.castView(view, R.id.rbtCollectionGoods, "field 'rbtCollectionGoods'");
    // Stored here so unbind can still reach the view after rbtCollectionGoods has been nulled.
    unbinder.goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtCollectionAlbum, "field 'rbtCollectionAlbum' and method 'click'");
    target.rbtCollectionAlbum = finder.castView(view, R.id.rbtCollectionAlbum, "field 'rbtCollectionAlbum'");
    unbinder.albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nvpCollection, "field 'nvpCollection'");
    target.nvpCollection = finder.castView(view, R.id.nvpCollection, "field 'nvpCollection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    View goodsView;

    View albumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xtlCollection = null;
      // Detaching the listener stops later taps from reaching target.click once the fields are
      // null.
      goodsView.setOnClickListener(null);
      target.rbtCollectionGoods = null;
      albumView.setOnClickListener(null);
      target.rbtCollectionAlbum = null;
      target.nvpCollection = null;
    }
  }
}
