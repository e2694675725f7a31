/*
 * Binds the seven views of a PddAlbumChildAdapter.ViewHolder by id and returns an Unbinder that
 * releases them. bind looks up every view in source, casts it to the field's type and stores it on
 * the holder. createUnbinder supplies the Unbinder, whose unbind nulls the same seven fields and
 * can run only once.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class PddAlbumChildAdapter$ViewHolder$$ViewBinder<T extends PddAlbumChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds target; it does not depend on the lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id or the view has
    // another type, so removing an id from the inflated layout stops binding at that point.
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
   * This is an overridable hook that lets a subclass return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind throw instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the holder's view references so that it no longer keeps those views reachable.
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
