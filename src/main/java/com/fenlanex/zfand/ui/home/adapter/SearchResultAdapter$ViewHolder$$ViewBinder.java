/*
 * Fills the eight @BindView fields of SearchResultAdapter.ViewHolder from one view tree: the
 * clickable row layout, the product image and six text views. It returns an Unbinder that nulls
 * the same eight fields. bind and InnerUnbinder.unbind(T) list the fields in the same order, so a
 * field added to the holder needs a matching lookup in bind and a matching null assignment in
 * unbind(T).
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned only after all eight lookups have succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup searches source by id, then castView converts the result to the field's declared
    // type (RelativeLayout, ImageView or TextView); the quoted text names the field for Finder's
    // messages.
    view = finder.findRequiredView(source, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    target.rlWelfareBursting = finder.castView(view, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    view = finder.findRequiredView(source, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    target.ivWelfareBurstingImage = finder.castView(view, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    target.tvItemWelfareBurstingTitle = finder.castView(view, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingIncome, "field 'tvItemWelfareBurstingIncome'");
    target.tvItemWelfareBurstingIncome = finder.castView(view, R.id.tvItemWelfareBurstingIncome, "field 'tvItemWelfareBurstingIncome'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    target.tvItemWelfareBurstingVoucher = finder.castView(view, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    target.tvItemWelfareBurstingVoucherPrice = finder.castView(view, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    target.tvItemWelfareBurstingPrice = finder.castView(view, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    target.tvItemWelfareBurstingBiz30day = finder.castView(view, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass that overrides unbind(T) to clear
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchResultAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding: target becomes null after the first call, so a second
      // call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling each field drops the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.rlWelfareBursting = null;
      target.ivWelfareBurstingImage = null;
      target.tvItemWelfareBurstingTitle = null;
      target.tvItemWelfareBurstingIncome = null;
      target.tvItemWelfareBurstingVoucher = null;
      target.tvItemWelfareBurstingVoucherPrice = null;
      target.tvItemWelfareBurstingPrice = null;
      target.tvItemWelfareBurstingBiz30day = null;
    }
  }
}
