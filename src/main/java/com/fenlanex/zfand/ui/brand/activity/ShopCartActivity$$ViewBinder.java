/*
 * Connects ShopCartActivity's view fields and its click handler to views found in a source by
 * resource id, and returns an Unbinder that undoes this. bind looks up each required view, casts
 * it to the field's type and stores it on the target. The title's right-hand text view is not
 * stored on the activity but kept in the unbinder, so its listener can be removed later. Unbinding
 * nulls the six fields and clears that listener, and may be done only once.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the title view can be recorded on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ndvShopCart, "field 'ndvShopCart'");
    target.ndvShopCart = finder.castView(view, R.id.ndvShopCart, "field 'ndvShopCart'");
    view = finder.findRequiredView(source, R.id.ivShopCartSelectAll, "field 'ivShopCartSelectAll'");
    target.ivShopCartSelectAll = finder.castView(view, R.id.ivShopCartSelectAll, "field 'ivShopCartSelectAll'");
    view = finder.findRequiredView(source, R.id.elvShopCartList, "field 'elvShopCartList'");
    target.elvShopCartList = finder.castView(view, R.id.elvShopCartList, "field 'elvShopCartList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvShopCartBuy, "field 'tvShopCartBuy'");
    target.tvShopCartBuy = finder.castView(view, R.id.tvShopCartBuy, "field 'tvShopCartBuy'");
    view = finder.findRequiredView(source, R.id.tvShopCartCountPrice, "field 'tvShopCartCountPrice'");
    target.tvShopCartCountPrice = finder.castView(view, R.id.tvShopCartCountPrice, "field 'tvShopCartCountPrice'");
    // The description names a method rather than a field, because this view is only wired to click
    // and never assigned to the activity.
    view = finder.findRequiredView(source, R.id.tvTitleRightText, "method 'click'");
    unbinder.tvTitleRightText = view;
    // The debouncing listener collapses rapid repeated taps into one call, then hands the tapped
    // view to the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopCartActivity> implements Unbinder {
    private T target;

    View tvTitleRightText;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ndvShopCart = null;
      target.ivShopCartSelectAll = null;
      target.elvShopCartList = null;
      target.refreshLayout = null;
      target.tvShopCartBuy = null;
      target.tvShopCartCountPrice = null;

      tvTitleRightText.setOnClickListener(null);
    }
  }
}
