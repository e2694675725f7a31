/*
 * Wires the eight views of a VerticalViewHolder to fields on the holder and releases them later.
 * The eight are the container, image, title, income, voucher, price, voucher price and out label.
 * bind resolves each ID in source with findRequiredView, casts it with castView to the field's
 * widget type and assigns it, then returns an InnerUnbinder holding the target. That unbinder's
 * unbind clears all eight fields and then forgets the target, so calling it again throws
 * IllegalStateException.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class BrandAdapter$VerticalViewHolder$$ViewBinder<T extends BrandAdapter.VerticalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Each lookup below takes the same two steps: find the view by ID, then cast it. The quoted
    // field name is passed along so a missing or wrongly typed view in the vertical item layout is
    // reported by field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlBrandVertical, "field 'rlBrandVertical'");
    target.rlBrandVertical = (RelativeLayout) finder.castView(view, R.id.rlBrandVertical, "field 'rlBrandVertical'");
    view = finder.findRequiredView(source, R.id.ivBrandImage, "field 'ivBrandImage'");
    target.ivBrandImage = (ImageView) finder.castView(view, R.id.ivBrandImage, "field 'ivBrandImage'");
    view = finder.findRequiredView(source, R.id.tvBrandTitle, "field 'tvBrandTitle'");
    target.tvBrandTitle = (TextView) finder.castView(view, R.id.tvBrandTitle, "field 'tvBrandTitle'");
    view = finder.findRequiredView(source, R.id.tvBrandIncome, "field 'tvBrandIncome'");
    target.tvBrandIncome = (TextView) finder.castView(view, R.id.tvBrandIncome, "field 'tvBrandIncome'");
    view = finder.findRequiredView(source, R.id.tvBrandVoucher, "field 'tvBrandVoucher'");
    target.tvBrandVoucher = (TextView) finder.castView(view, R.id.tvBrandVoucher, "field 'tvBrandVoucher'");
    view = finder.findRequiredView(source, R.id.tvBrandPrice, "field 'tvBrandPrice'");
    target.tvBrandPrice = (TextView) finder.castView(view, R.id.tvBrandPrice, "field 'tvBrandPrice'");
    view = finder.findRequiredView(source, R.id.tvBrandVoucherPrice, "field 'tvBrandVoucherPrice'");
    target.tvBrandVoucherPrice = (TextView) finder.castView(view, R.id.tvBrandVoucherPrice, "field 'tvBrandVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvBrandOut, "field 'tvBrandOut'");
    target.tvBrandOut = (TextView) finder.castView(view, R.id.tvBrandOut, "field 'tvBrandOut'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind. createUnbinder is protected so a subclass can return a
   * subclass of this unbinder that clears extra fields by overriding unbind(T).
   */
  protected static class InnerUnbinder<T extends BrandAdapter.VerticalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigns; a field assigned in bind but not cleared here
     * would keep its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.rlBrandVertical = null;
      target.ivBrandImage = null;
      target.tvBrandTitle = null;
      target.tvBrandIncome = null;
      target.tvBrandVoucher = null;
      target.tvBrandPrice = null;
      target.tvBrandVoucherPrice = null;
      target.tvBrandOut = null;
    }
  }
}
