/*
 * Binds the eight annotated views of a PddHotGoodsAdapter.ViewHolder. bind looks each id up in the
 * source in order, casts the view to the field's declared type and stores it. It then returns an
 * InnerUnbinder that keeps the holder until unbind nulls the same eight fields. Unbinding is
 * allowed once, and a second call throws.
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

public class PddHotGoodsAdapter$ViewHolder$$ViewBinder<T extends PddHotGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required. The first id missing from the layout throws and ends binding, so
    // the fields after it are never set.
    view = finder.findRequiredView(source, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    // castView must match the declared type, here RelativeLayout. Changing a view's type in the
    // layout without changing the field fails at this step.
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
    // The last lookup. Once it succeeds, all eight fields are non-null when bind returns the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    target.tvItemWelfareBurstingBiz30day = finder.castView(view, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one that overrides
   * unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PddHotGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this guard is what makes a repeat
      // call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must stay in step with bind. Any field it skips would still reference its view after
     * unbinding.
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
