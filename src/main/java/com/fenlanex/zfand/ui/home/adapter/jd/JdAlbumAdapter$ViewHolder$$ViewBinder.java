/*
 * Looks up the two views of an album row by id and assigns them to a JdAlbumAdapter.ViewHolder's
 * fields, then returns an Unbinder that clears those fields again. bind has to run before the
 * holder's fields are read. A missing id makes findRequiredView fail, and a view of the wrong type
 * makes castView fail, so layout and fields must agree.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

public class JdAlbumAdapter$ViewHolder$$ViewBinder<T extends JdAlbumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    target.rvAlbumChildList = (ScrollRecyclerView) finder.castView(view, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    view = finder.findRequiredView(source, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    target.ivAlbumImage = (ImageView) finder.castView(view, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JdAlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target after clearing the fields, so any second unbind call ends here
      // with the exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both fields are nulled so the holder stops referencing views of the layout it was bound to.
     */
    protected void unbind(T target) {
      target.rvAlbumChildList = null;
      target.ivAlbumImage = null;
    }
  }
}
