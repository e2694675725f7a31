/*
 * Binds the seven views of a TbAlbumChildAdapter.ViewHolder by resource id: the goods block, the
 * see-more block, the card, the image and three text views. It returns an Unbinder that clears
 * them. Each lookup is required and cast to the field's declared type, so a missing id or a view
 * of the wrong class stops binding at that field. The returned InnerUnbinder keeps the target
 * until unbind nulls all seven fields and forgets it.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class TbAlbumChildAdapter$ViewHolder$$ViewBinder<T extends TbAlbumChildAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    target.llAlbumChildGoods = finder.castView(view, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    view = finder.findRequiredView(source, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    target.llAlbumChildSeeMore = finder.castView(view, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    view = finder.findRequiredView(source, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    target.cvAlbumChildImage = finder.castView(view, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    target.ivAlbumChildImage = finder.castView(view, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    target.tvAlbumChildPrice = finder.castView(view, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildAnnual, "field 'tvAlbumChildAnnual'");
    target.tvAlbumChildAnnual = finder.castView(view, R.id.tvAlbumChildAnnual, "field 'tvAlbumChildAnnual'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildIncome, "field 'tvAlbumChildIncome'");
    target.tvAlbumChildIncome = finder.castView(view, R.id.tvAlbumChildIncome, "field 'tvAlbumChildIncome'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return its own InnerUnbinder subtype, which bind then returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbAlbumChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a repeated call is caught here and throws
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called once by unbind; it nulls the seven references the holder keeps and leaves the views
     * themselves unchanged.
     */
    protected void unbind(T target) {
      target.llAlbumChildGoods = null;
      target.llAlbumChildSeeMore = null;
      target.cvAlbumChildImage = null;
      target.ivAlbumChildImage = null;
      target.tvAlbumChildPrice = null;
      target.tvAlbumChildAnnual = null;
      target.tvAlbumChildIncome = null;
    }
  }
}
