/*
 * Binds the confirm-order screen's views to the activity. bind looks up four layout views and
 * stores them in the target's fields. It then looks up four clickable views, keeps them in the
 * returned unbinder and routes each click through a debouncing listener to target.click. The
 * unbinder holds the target until unbind is called; that call nulls the target's view fields and
 * removes the four click listeners, and a second call throws IllegalStateException.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view that is absent from the layout makes the required lookup fail, and the description
    // string names the field in the error.
    view = finder.findRequiredView(source, R.id.llConfirmOrderNoAddress, "field 'llConfirmOrderNoAddress'");
    target.llConfirmOrderNoAddress = finder.castView(view, R.id.llConfirmOrderNoAddress, "field 'llConfirmOrderNoAddress'");
    view = finder.findRequiredView(source, R.id.llConfirmOrderAddress, "field 'llConfirmOrderAddress'");
    target.llConfirmOrderAddress = finder.castView(view, R.id.llConfirmOrderAddress, "field 'llConfirmOrderAddress'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderContacts, "field 'tvConfirmOrderContacts'");
    target.tvConfirmOrderContacts = finder.castView(view, R.id.tvConfirmOrderContacts, "field 'tvConfirmOrderContacts'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderDetailAddress, "field 'tvConfirmOrderDetailAddress'");
    target.tvConfirmOrderDetailAddress = finder.castView(view, R.id.tvConfirmOrderDetailAddress, "field 'tvConfirmOrderDetailAddress'");
    // Clickable views are not fields on the target, so the unbinder keeps them; without that
    // reference their listeners could not be cleared later.
    view = finder.findRequiredView(source, R.id.tvConfirmOrderBuy, "method 'click'");
    unbinder.tvConfirmOrderBuy = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flConfirmOrderAddress, "method 'click'");
    unbinder.flConfirmOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtConfirmOrderWx, "method 'click'");
    unbinder.rbtConfirmOrderWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtConfirmOrderZfb, "method 'click'");
    unbinder.rbtConfirmOrderZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    private T target;

    View tvConfirmOrderBuy;

    View flConfirmOrderAddress;

    View rbtConfirmOrderWx;

    View rbtConfirmOrderZfb;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeated unbind fail
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reached only through unbind(), after the null check. Clearing listeners drops the anonymous
     * listeners, which hold the target.
     */
    protected void unbind(T target) {
      target.llConfirmOrderNoAddress = null;
      target.llConfirmOrderAddress = null;
      target.tvConfirmOrderContacts = null;
      target.tvConfirmOrderDetailAddress = null;
      tvConfirmOrderBuy.setOnClickListener(null);
      flConfirmOrderAddress.setOnClickListener(null);
      rbtConfirmOrderWx.setOnClickListener(null);
      rbtConfirmOrderZfb.setOnClickListener(null);
    }
  }
}
