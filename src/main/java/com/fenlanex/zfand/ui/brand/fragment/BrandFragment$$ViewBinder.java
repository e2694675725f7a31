/*
 * Binds the views of a BrandFragment's layout to its fields and sends clicks on the cart icon to
 * the fragment's click method. bind looks up each required view in the source, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder, which keeps the cart view so the
 * click listener can be detached later. unbind clears the same fields and works once per bind; a
 * second call throws.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.CountDownView;

public class BrandFragment$$ViewBinder<T extends BrandFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the cart view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.cdvBrandCountDown, "field 'cdvBrandCountDown'");
    target.cdvBrandCountDown = finder.castView(view, R.id.cdvBrandCountDown, "field 'cdvBrandCountDown'");
    view = finder.findRequiredView(source, R.id.rvBrandDate, "field 'rvBrandDate'");
    target.rvBrandDate = finder.castView(view, R.id.rvBrandDate, "field 'rvBrandDate'");
    view = finder.findRequiredView(source, R.id.rvBrandHorizontal, "field 'rvBrandHorizontal'");
    target.rvBrandHorizontal = finder.castView(view, R.id.rvBrandHorizontal, "field 'rvBrandHorizontal'");
    view = finder.findRequiredView(source, R.id.rvBrandVertical, "field 'rvBrandVertical'");
    target.rvBrandVertical = finder.castView(view, R.id.rvBrandVertical, "field 'rvBrandVertical'");
    // The fragment has no field for the cart icon, so the view is kept on the unbinder; unbind
    // needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.ivBrandCart, "method 'click'");
    unbinder.ivBrandCart = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandFragment> implements Unbinder {
    private T target;

    View ivBrandCart;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing an already released fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned; a subclass overriding this must keep that set in
     * step with bind.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.cdvBrandCountDown = null;
      target.rvBrandDate = null;
      target.rvBrandHorizontal = null;
      target.rvBrandVertical = null;

      ivBrandCart.setOnClickListener(null);
    }
  }
}
