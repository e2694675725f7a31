/*
 * Assigns AttributeAdapter.ViewHolder's single text view field from a source by resource id and
 * returns an Unbinder that clears it. findRequiredView fails when the id is absent from the
 * source, and unbinding nulls the field.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class AttributeAdapter$ViewHolder$$ViewBinder<T extends AttributeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSpecAttribute, "field 'tvSpecAttribute'");
    target.tvSpecAttribute = finder.castView(view, R.id.tvSpecAttribute, "field 'tvSpecAttribute'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttributeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind marks the bindings as cleared, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvSpecAttribute = null;
    }
  }
}
