/*
 * Binds the seven views of a PddAlbumDetailAdapter.ViewHolder (the row container, the image and
 * five texts) by id, and returns an Unbinder that clears them. bind finds each view in source,
 * casts it to the field's type and stores it on the holder. The Unbinder from createUnbinder nulls
 * the same fields in one pass and refuses a second call.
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

public class PddAlbumDetailAdapter$ViewHolder$$ViewBinder<T extends PddAlbumDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps a reference to target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field names only label errors: a missing id or a view of the wrong type stops
    // binding with that name, so each id here must exist in the layout the holder wraps.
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

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, and null means the fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, which drops the holder's links to the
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
