/*
 * Connects a HorizontalViewHolder's rlBrandHorizontal field to its view and clears it again. bind
 * finds the required view in source, casts it to RelativeLayout and stores it on the target. It
 * then returns an InnerUnbinder that holds the target until unbind nulls the field.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class BrandAdapter$HorizontalViewHolder$$ViewBinder<T extends BrandAdapter.HorizontalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so it already holds the target. The quoted field description
    // goes to findRequiredView and castView for their error messages.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlBrandHorizontal, "field 'rlBrandHorizontal'");
    target.rlBrandHorizontal = (RelativeLayout) finder.castView(view, R.id.rlBrandHorizontal, "field 'rlBrandHorizontal'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandAdapter.HorizontalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind work only once, so a repeat call hits the
      // IllegalStateException check above.
      target = null;
    }

    protected void unbind(T target) {
      target.rlBrandHorizontal = null;
    }
  }
}
