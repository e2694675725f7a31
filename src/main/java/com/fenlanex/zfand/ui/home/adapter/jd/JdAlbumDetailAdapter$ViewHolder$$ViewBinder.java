/*
 * Finds the seven views of one album-detail row by id and stores them in a
 * JdAlbumDetailAdapter.ViewHolder: the clickable row layout, the image and five text views. It
 * hands back an Unbinder that sets them to null again. Every lookup uses findRequiredView and
 * castView, so a layout without one of these ids, or with a view of the wrong class, makes bind
 * fail right away.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class JdAlbumDetailAdapter$ViewHolder$$ViewBinder<T extends JdAlbumDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // rlAlbumDetail is the row layout on which the adapter sets the click listener that opens
    // goods detail.
    view = finder.findRequiredView(source, R.id.rlAlbumDetail, "field 'rlAlbumDetail'");
    target.rlAlbumDetail = (RelativeLayout) finder.castView(view, R.id.rlAlbumDetail, "field 'rlAlbumDetail'");
    view = finder.findRequiredView(source, R.id.ivAlbumDetailImage, "field 'ivAlbumDetailImage'");
    target.ivAlbumDetailImage = (ImageView) finder.castView(view, R.id.ivAlbumDetailImage, "field 'ivAlbumDetailImage'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailTitle, "field 'tvAlbumDetailTitle'");
    target.tvAlbumDetailTitle = (TextView) finder.castView(view, R.id.tvAlbumDetailTitle, "field 'tvAlbumDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailVoucher, "field 'tvAlbumDetailVoucher'");
    target.tvAlbumDetailVoucher = (TextView) finder.castView(view, R.id.tvAlbumDetailVoucher, "field 'tvAlbumDetailVoucher'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailVoucherPrice, "field 'tvAlbumDetailVoucherPrice'");
    target.tvAlbumDetailVoucherPrice = (TextView) finder.castView(view, R.id.tvAlbumDetailVoucherPrice, "field 'tvAlbumDetailVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailPrice, "field 'tvAlbumDetailPrice'");
    target.tvAlbumDetailPrice = (TextView) finder.castView(view, R.id.tvAlbumDetailPrice, "field 'tvAlbumDetailPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailIncome, "field 'tvAlbumDetailIncome'");
    target.tvAlbumDetailIncome = (TextView) finder.castView(view, R.id.tvAlbumDetailIncome, "field 'tvAlbumDetailIncome'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply an unbinder whose unbind(T) also clears its own added
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. After that, target is null and marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends JdAlbumDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a repeated unbind throws rather than
      // clearing the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each of the seven bound fields is nulled, so the holder keeps no reference to the layout's
     * views.
     */
    protected void unbind(T target) {
      target.rlAlbumDetail = null;
      target.ivAlbumDetailImage = null;
      target.tvAlbumDetailTitle = null;
      target.tvAlbumDetailVoucher = null;
      target.tvAlbumDetailVoucherPrice = null;
      target.tvAlbumDetailPrice = null;
      target.tvAlbumDetailIncome = null;
    }
  }
}
