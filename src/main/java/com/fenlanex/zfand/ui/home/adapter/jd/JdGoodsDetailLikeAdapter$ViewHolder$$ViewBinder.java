/*
 * Looks up the seven row views of a JdGoodsDetailLikeAdapter.ViewHolder by resource id in the
 * source, casts each one, and stores it in the holder field of the same name. It then returns an
 * Unbinder that later sets those same fields back to null. bind and InnerUnbinder.unbind(T) must
 * stay in step: every field that bind assigns is cleared there, in the same order.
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

public class JdGoodsDetailLikeAdapter$ViewHolder$$ViewBinder<T extends JdGoodsDetailLikeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only stores the target. It is created first but is returned only after every
    // lookup below has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that names the field when the id is missing from the
    // source, so a layout that lacks any of these ids fails the whole bind. castView then casts
    // the view to the field's declared type, which is RelativeLayout here.
    view = (View) finder.findRequiredView(source, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    target.rlTbDetailLike = finder.castView(view, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    view = (View) finder.findRequiredView(source, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    target.ivTbDetailLikeImage = finder.castView(view, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    view = (View) finder.findRequiredView(source, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    target.tvTbDetailLikeTitle = finder.castView(view, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvTbDetailLikeVoucher, "field 'tvTbDetailLikeVoucher'");
    target.tvTbDetailLikeVoucher = finder.castView(view, R.id.tvTbDetailLikeVoucher, "field 'tvTbDetailLikeVoucher'");
    view = (View) finder.findRequiredView(source, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    target.tvTbDetailLikeVoucherPrice = finder.castView(view, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvTbDetailLikePrice, "field 'tvTbDetailLikePrice'");
    target.tvTbDetailLikePrice = finder.castView(view, R.id.tvTbDetailLikePrice, "field 'tvTbDetailLikePrice'");
    view = (View) finder.findRequiredView(source, R.id.tvTbDetailLikeIncome, "field 'tvTbDetailLikeIncome'");
    target.tvTbDetailLikeIncome = finder.castView(view, R.id.tvTbDetailLikeIncome, "field 'tvTbDetailLikeIncome'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JdGoodsDetailLikeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the done flag. After the first call it is null, so a
      // second unbind throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder no longer references the row's views.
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
