/*
 * Binds the single tvItemSearchContent field of SearchHistoryAdapter.ViewHolder to its view and
 * returns an Unbinder that clears it again, once only.
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
    // castView converts the found View to the field's TextView type, with the field name given as
    // the description.
    target.tvItemSearchContent = finder.castView(view, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind does the work; target is nulled afterwards, so any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvItemSearchContent = null;
    }
  }
}
