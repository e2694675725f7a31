/*
 * Binds the two views of a PddAlbumAdapter.ViewHolder by id and returns an Unbinder that clears
 * them. bind looks up each view in source and casts it into the matching holder field. The
 * Unbinder made by createUnbinder later nulls both fields, and it can do so only once.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

public class PddAlbumAdapter$ViewHolder$$ViewBinder<T extends PddAlbumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView put the quoted field name in the error raised when a view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    target.rvAlbumChildList = finder.castView(view, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    view = finder.findRequiredView(source, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    target.ivAlbumImage = finder.castView(view, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvAlbumChildList = null;
      target.ivAlbumImage = null;
    }
  }
}
