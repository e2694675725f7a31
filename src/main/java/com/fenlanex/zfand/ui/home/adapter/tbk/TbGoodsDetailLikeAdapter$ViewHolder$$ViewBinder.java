/*
 * Looks up seven views by resource id in a row view, stores them in the fields of a
 * TbGoodsDetailLikeAdapter.ViewHolder, and returns an unbinder that sets those same fields back to
 * null. The holder's constructor calls ButterKnife.bind, which reaches bind here, so the fields
 * are set before onBindViewHolder reads them. The unbinder keeps the holder only until its first
 * unbind call.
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

public class TbGoodsDetailLikeAdapter$ViewHolder$$ViewBinder<T extends TbGoodsDetailLikeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // supply its own. If a lookup below throws, the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the field description, when the id is absent from source.
    // castView throws when the view's class does not fit the field. Either way a layout mismatch
    // fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    target.rlTbDetailLike = finder.castView(view, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    view = finder.findRequiredView(source, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    target.ivTbDetailLikeImage = finder.castView(view, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    target.tvTbDetailLikeTitle = finder.castView(view, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeVoucher, "field 'tvTbDetailLikeVoucher'");
    target.tvTbDetailLikeVoucher = finder.castView(view, R.id.tvTbDetailLikeVoucher, "field 'tvTbDetailLikeVoucher'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    target.tvTbDetailLikeVoucherPrice = finder.castView(view, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikePrice, "field 'tvTbDetailLikePrice'");
    target.tvTbDetailLikePrice = finder.castView(view, R.id.tvTbDetailLikePrice, "field 'tvTbDetailLikePrice'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeIncome, "field 'tvTbDetailLikeIncome'");
    target.tvTbDetailLikeIncome = finder.castView(view, R.id.tvTbDetailLikeIncome, "field 'tvTbDetailLikeIncome'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbGoodsDetailLikeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind fails with this exception
      // instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each of the seven fields assigned in bind is reset, so the holder no longer refers to the
      // row's views.
      target.rlTbDetailLike = null;
      target.ivTbDetailLikeImage = null;
      target.tvTbDetailLikeTitle = null;
      target.tvTbDetailLikeVoucher = null;
      target.tvTbDetailLikeVoucherPrice = null;
      target.tvTbDetailLikePrice = null;
      target.tvTbDetailLikeIncome = null;
    }
  }
}
