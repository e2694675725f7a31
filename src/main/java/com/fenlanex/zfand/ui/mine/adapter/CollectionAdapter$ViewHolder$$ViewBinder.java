/*
 * Wires the collection row's views into a CollectionAdapter.ViewHolder and later clears them
 * again. bind looks up each of thirteen views in the inflated row by its resource id, casts it to
 * the holder field's type and stores it there. It then returns an InnerUnbinder tied to that
 * holder. Calling unbind on that object sets every one of those fields back to null, and it may be
 * called only once.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

/**
 * The type parameter lets any subclass of CollectionAdapter.ViewHolder reuse these bindings, since
 * every field is reached through the base type.
 */
public class CollectionAdapter$ViewHolder$$ViewBinder<T extends CollectionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it is ready to return once every field is
    // filled; if a lookup fails, the exception propagates and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row, and
    // its error message reports the quoted field name. castView fails the same way if the view is
    // not of the field's type.
    view = finder.findRequiredView(source, R.id.rlCollectionGoods, "field 'rlCollectionGoods'");
    target.rlCollectionGoods = finder.castView(view, R.id.rlCollectionGoods, "field 'rlCollectionGoods'");
    view = finder.findRequiredView(source, R.id.ivCollectionGoodsImage, "field 'ivCollectionGoodsImage'");
    target.ivCollectionGoodsImage = finder.castView(view, R.id.ivCollectionGoodsImage, "field 'ivCollectionGoodsImage'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsTitle, "field 'tvCollectionGoodsTitle'");
    target.tvCollectionGoodsTitle = finder.castView(view, R.id.tvCollectionGoodsTitle, "field 'tvCollectionGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsIncome, "field 'tvCollectionGoodsIncome'");
    target.tvCollectionGoodsIncome = finder.castView(view, R.id.tvCollectionGoodsIncome, "field 'tvCollectionGoodsIncome'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsVoucher, "field 'tvCollectionGoodsVoucher'");
    target.tvCollectionGoodsVoucher = finder.castView(view, R.id.tvCollectionGoodsVoucher, "field 'tvCollectionGoodsVoucher'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsVoucherPrice, "field 'tvCollectionGoodsVoucherPrice'");
    target.tvCollectionGoodsVoucherPrice = finder.castView(view, R.id.tvCollectionGoodsVoucherPrice, "field 'tvCollectionGoodsVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsPrice, "field 'tvCollectionGoodsPrice'");
    target.tvCollectionGoodsPrice = finder.castView(view, R.id.tvCollectionGoodsPrice, "field 'tvCollectionGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsBiz30day, "field 'tvCollectionGoodsBiz30day'");
    target.tvCollectionGoodsBiz30day = finder.castView(view, R.id.tvCollectionGoodsBiz30day, "field 'tvCollectionGoodsBiz30day'");
    // The album half of the row is bound in the same pass as the goods half, so both sets of
    // fields are non-null even though the adapter shows only one half at a time.
    view = finder.findRequiredView(source, R.id.rlCollectionAlbum, "field 'rlCollectionAlbum'");
    target.rlCollectionAlbum = finder.castView(view, R.id.rlCollectionAlbum, "field 'rlCollectionAlbum'");
    view = finder.findRequiredView(source, R.id.ivCollectionAlbumImage, "field 'ivCollectionAlbumImage'");
    target.ivCollectionAlbumImage = finder.castView(view, R.id.ivCollectionAlbumImage, "field 'ivCollectionAlbumImage'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumTitle, "field 'tvCollectionAlbumTitle'");
    target.tvCollectionAlbumTitle = finder.castView(view, R.id.tvCollectionAlbumTitle, "field 'tvCollectionAlbumTitle'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumDelete, "field 'tvCollectionAlbumDelete'");
    target.tvCollectionAlbumDelete = finder.castView(view, R.id.tvCollectionAlbumDelete, "field 'tvCollectionAlbumDelete'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumShare, "field 'tvCollectionAlbumShare'");
    target.tvCollectionAlbumShare = finder.castView(view, R.id.tvCollectionAlbumShare, "field 'tvCollectionAlbumShare'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a subclass binder can return its own InnerUnbinder subclass that
   * also clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * It holds the target only until unbind, so afterwards the holder and its views can no longer be
   * reached through this object.
   */
  protected static class InnerUnbinder<T extends CollectionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls the same thirteen fields that bind assigned. A field added to bind needs a
     * matching line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.rlCollectionGoods = null;
      target.ivCollectionGoodsImage = null;
      target.tvCollectionGoodsTitle = null;
      target.tvCollectionGoodsIncome = null;
      target.tvCollectionGoodsVoucher = null;
      target.tvCollectionGoodsVoucherPrice = null;
      target.tvCollectionGoodsPrice = null;
      target.tvCollectionGoodsBiz30day = null;
      target.rlCollectionAlbum = null;
      target.ivCollectionAlbumImage = null;
      target.tvCollectionAlbumTitle = null;
      target.tvCollectionAlbumDelete = null;
      target.tvCollectionAlbumShare = null;
    }
  }
}
