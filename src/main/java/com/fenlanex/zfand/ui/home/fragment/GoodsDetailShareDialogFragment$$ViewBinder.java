/*
 * Binds the share dialog's display views and its four tap targets to
 * GoodsDetailShareDialogFragment. bind fills eight view fields, and on the link, close, WeChat and
 * friends views it sets a listener that hands the tapped view to target.click, which tells them
 * apart by id. The InnerUnbinder keeps those four views so that unbind can detach their listeners
 * and null the fields together.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.RoundImageView;

public class GoodsDetailShareDialogFragment$$ViewBinder<T extends GoodsDetailShareDialogFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its quoted description when the id is missing from the dialog's
    // layout, so every id bound here must be present.
    view = finder.findRequiredView(source, R.id.llTbGoodsDetailShare, "field 'llTbGoodsDetailShare'");
    target.llTbGoodsDetailShare = finder.castView(view, R.id.llTbGoodsDetailShare, "field 'llTbGoodsDetailShare'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareDeposit, "field 'tvTbGoodsDetailShareDeposit'");
    target.tvTbGoodsDetailShareDeposit = finder.castView(view, R.id.tvTbGoodsDetailShareDeposit, "field 'tvTbGoodsDetailShareDeposit'");
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareImage, "field 'ivTbGoodsDetailShareImage'");
    target.ivTbGoodsDetailShareImage = finder.castView(view, R.id.ivTbGoodsDetailShareImage, "field 'ivTbGoodsDetailShareImage'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareTitle, "field 'tvTbGoodsDetailShareTitle'");
    target.tvTbGoodsDetailShareTitle = finder.castView(view, R.id.tvTbGoodsDetailShareTitle, "field 'tvTbGoodsDetailShareTitle'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailSharePrice, "field 'tvTbGoodsDetailSharePrice'");
    target.tvTbGoodsDetailSharePrice = finder.castView(view, R.id.tvTbGoodsDetailSharePrice, "field 'tvTbGoodsDetailSharePrice'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareCoupon, "field 'tvTbGoodsDetailShareCoupon'");
    target.tvTbGoodsDetailShareCoupon = finder.castView(view, R.id.tvTbGoodsDetailShareCoupon, "field 'tvTbGoodsDetailShareCoupon'");
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareQrcode, "field 'ivTbGoodsDetailShareQrcode'");
    target.ivTbGoodsDetailShareQrcode = finder.castView(view, R.id.ivTbGoodsDetailShareQrcode, "field 'ivTbGoodsDetailShareQrcode'");
    // This view is both a field and a click target, so it is cast into its field and also given a
    // listener; the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareLink, "field 'ivTbGoodsDetailShareLink' and method 'click'");
    target.ivTbGoodsDetailShareLink = finder.castView(view, R.id.ivTbGoodsDetailShareLink, "field 'ivTbGoodsDetailShareLink'");
    unbinder.viewLink = view;
    // ButterKnife's DebouncingOnClickListener drops repeat taps that come in before the first one
    // is done, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close, WeChat and friends views have no field on the target; the unbinder keeps them
    // only so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareClose, "method 'click'");
    unbinder.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareWx, "method 'click'");
    unbinder.viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareFriends, "method 'click'");
    unbinder.viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsDetailShareDialogFragment> implements Unbinder {
    private T target;

    /**
     * Set during bind and read only in unbind, where its listener is cleared.
     */
    View viewLink;

    View viewClose;

    View viewWx;

    View viewFriends;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llTbGoodsDetailShare = null;
      target.tvTbGoodsDetailShareDeposit = null;
      target.ivTbGoodsDetailShareImage = null;
      target.tvTbGoodsDetailShareTitle = null;
      target.tvTbGoodsDetailSharePrice = null;
      target.tvTbGoodsDetailShareCoupon = null;
      target.ivTbGoodsDetailShareQrcode = null;
      // Clearing each listener drops the anonymous listener's reference to target, so these views
      // no longer keep the fragment reachable.
      viewLink.setOnClickListener(null);
      target.ivTbGoodsDetailShareLink = null;
      viewClose.setOnClickListener(null);
      viewWx.setOnClickListener(null);
      viewFriends.setOnClickListener(null);
    }
  }
}
