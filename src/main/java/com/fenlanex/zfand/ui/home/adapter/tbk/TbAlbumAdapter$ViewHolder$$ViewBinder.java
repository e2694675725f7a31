/*
 * Binds the two views of a TbAlbumAdapter.ViewHolder by resource id and returns an Unbinder that
 * later clears them. bind looks up each view as required, casts it to the field's type and stores
 * it on the target. The returned InnerUnbinder keeps the target until unbind nulls both fields and
 * forgets it, so a second unbind call throws.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

public class TbAlbumAdapter$ViewHolder$$ViewBinder<T extends TbAlbumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when source has no view with this id, so
    // binding stops at this field.
    view = finder.findRequiredView(source, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    target.rvAlbumChildList = finder.castView(view, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    view = finder.findRequiredView(source, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    target.ivAlbumImage = finder.castView(view, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbAlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as the already-unbound flag.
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
