/*
 * Fills the seven view fields of a TbkAlbumDetailAdapter.ViewHolder from its row layout and
 * returns an unbinder that clears them. ButterKnife.bind in the holder's constructor reaches bind,
 * so the fields are set before the adapter's onBindViewHolder uses them. unbind works for one call
 * only.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class TbkAlbumDetailAdapter$ViewHolder$$ViewBinder<T extends TbkAlbumDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so createUnbinder stays a hook for subclasses.
    // If a lookup throws, the unbinder is never handed out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw and name the field, and a view of the wrong class
    // makes castView throw. A layout mismatch therefore fails during bind instead of later as a
    // null.
    view = finder.findRequiredView(source, R.id.rlAlbumDetail, "field 'rlAlbumDetail'");
    target.rlAlbumDetail = finder.castView(view, R.id.rlAlbumDetail, "field 'rlAlbumDetail'");
    view = finder.findRequiredView(source, R.id.ivAlbumDetailImage, "field 'ivAlbumDetailImage'");
    target.ivAlbumDetailImage = finder.castView(view, R.id.ivAlbumDetailImage, "field 'ivAlbumDetailImage'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailTitle, "field 'tvAlbumDetailTitle'");
    target.tvAlbumDetailTitle = finder.castView(view, R.id.tvAlbumDetailTitle, "field 'tvAlbumDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailVoucher, "field 'tvAlbumDetailVoucher'");
    target.tvAlbumDetailVoucher = finder.castView(view, R.id.tvAlbumDetailVoucher, "field 'tvAlbumDetailVoucher'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailVoucherPrice, "field 'tvAlbumDetailVoucherPrice'");
    target.tvAlbumDetailVoucherPrice = finder.castView(view, R.id.tvAlbumDetailVoucherPrice, "field 'tvAlbumDetailVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailPrice, "field 'tvAlbumDetailPrice'");
    target.tvAlbumDetailPrice = finder.castView(view, R.id.tvAlbumDetailPrice, "field 'tvAlbumDetailPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumDetailIncome, "field 'tvAlbumDetailIncome'");
    target.tvAlbumDetailIncome = finder.castView(view, R.id.tvAlbumDetailIncome, "field 'tvAlbumDetailIncome'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbkAlbumDetailAdapter.ViewHolder> implements Unbinder {
    /**
     * Held only until unbind runs; afterwards null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Resets the same seven fields that bind assigned, in the same order, so the holder drops
      // its references to the row's views.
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
