/*
 * Looks up the eight views of a JdHotGoodsAdapter.ViewHolder row by id in the given source, casts
 * each to the type of its matching holder field, and assigns it there. The returned Unbinder later
 * sets all eight fields back to null. Any field added to the holder needs a lookup in bind and a
 * matching clear in unbind(T), or it stays unset or stays referenced.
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

public class JdHotGoodsAdapter$ViewHolder$$ViewBinder<T extends JdHotGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder only records the target. The caller receives it after all eight fields
    // are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent or the view has the wrong type, findRequiredView or castView throws an
    // exception that names the field, and no later field is assigned.
    view = (View) finder.findRequiredView(source, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    target.rlWelfareBursting = finder.castView(view, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    view = (View) finder.findRequiredView(source, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    target.ivWelfareBurstingImage = finder.castView(view, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    target.tvItemWelfareBurstingTitle = finder.castView(view, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingIncome, "field 'tvItemWelfareBurstingIncome'");
    target.tvItemWelfareBurstingIncome = finder.castView(view, R.id.tvItemWelfareBurstingIncome, "field 'tvItemWelfareBurstingIncome'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    target.tvItemWelfareBurstingVoucher = finder.castView(view, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    target.tvItemWelfareBurstingVoucherPrice = finder.castView(view, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    target.tvItemWelfareBurstingPrice = finder.castView(view, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    target.tvItemWelfareBurstingBiz30day = finder.castView(view, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass of this binder can supply its own InnerUnbinder with extra clearing
   * in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JdHotGoodsAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null until the first unbind. It is set to null afterwards to mark the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException rather than silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing also stops the unbinder from keeping the holder
      // reachable.
      target = null;
    }

    /**
     * Sets each of the eight view fields to null so the holder no longer references the row's
     * views.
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
