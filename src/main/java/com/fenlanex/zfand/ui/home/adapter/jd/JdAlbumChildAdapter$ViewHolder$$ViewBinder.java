/*
 * Finds the seven views of one album-strip item by id and assigns them to a
 * JdAlbumChildAdapter.ViewHolder: the goods panel, the see-more panel, the image card, the image
 * and three text views. It returns an Unbinder that nulls them all. Every lookup is required, so a
 * missing id or a view of the wrong type makes bind fail instead of leaving a field null.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class JdAlbumChildAdapter$ViewHolder$$ViewBinder<T extends JdAlbumChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both panels are bound for every item because the adapter switches between them by position,
    // and a recycled holder may serve either role.
    view = finder.findRequiredView(source, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    target.llAlbumChildGoods = (LinearLayout) finder.castView(view, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    view = finder.findRequiredView(source, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    target.llAlbumChildSeeMore = (LinearLayout) finder.castView(view, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    view = finder.findRequiredView(source, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    target.cvAlbumChildImage = (CardView) finder.castView(view, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    target.ivAlbumChildImage = (ImageView) finder.castView(view, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    target.tvAlbumChildPrice = (TextView) finder.castView(view, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildAnnual, "field 'tvAlbumChildAnnual'");
    target.tvAlbumChildAnnual = (TextView) finder.castView(view, R.id.tvAlbumChildAnnual, "field 'tvAlbumChildAnnual'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildIncome, "field 'tvAlbumChildIncome'");
    target.tvAlbumChildIncome = (TextView) finder.castView(view, R.id.tvAlbumChildIncome, "field 'tvAlbumChildIncome'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs. After that, the null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends JdAlbumChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind twice throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each of the seven bound fields is nulled, so the holder keeps no view references after
     * unbinding.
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
