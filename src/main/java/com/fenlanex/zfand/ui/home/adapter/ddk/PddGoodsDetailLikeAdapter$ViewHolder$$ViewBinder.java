/*
 * Binds the seven annotated views of a PddGoodsDetailLikeAdapter.ViewHolder. bind looks each id up
 * in the source in turn, casts the view to the field's type and stores it, then returns an
 * InnerUnbinder holding the holder. unbind nulls the same seven fields and drops the holder. It
 * works once, and a second call throws.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class PddGoodsDetailLikeAdapter$ViewHolder$$ViewBinder<T extends PddGoodsDetailLikeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. The first id missing from the layout throws and stops binding, so
    // the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    // castView converts to the declared field type, here RelativeLayout. A view of some other type
    // under this id fails at this point rather than later in the adapter.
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

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for example one whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PddGoodsDetailLikeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target becomes null after the first unbind, so this check makes a repeat call fail
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind sets. A field left out here would keep its view
     * after unbinding.
     */
    protected void unbind(T target) {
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
