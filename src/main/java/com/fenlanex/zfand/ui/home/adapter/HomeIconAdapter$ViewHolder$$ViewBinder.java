/*
 * Fills the two @BindView fields of HomeIconAdapter.ViewHolder from a bound view tree and returns
 * an Unbinder that later clears them. bind must run before the holder touches its views, and the
 * returned unbinder works exactly once.
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class HomeIconAdapter$ViewHolder$$ViewBinder<T extends HomeIconAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned only after both lookups have succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvZgandIconTitle, "field 'tvZgandIconTitle'");
    target.tvZgandIconTitle = finder.castView(view, R.id.tvZgandIconTitle, "field 'tvZgandIconTitle'");
    view = finder.findRequiredView(source, R.id.ivZgandIcon, "field 'ivZgandIcon'");
    target.ivZgandIcon = finder.castView(view, R.id.ivZgandIcon, "field 'ivZgandIcon'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeIconAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one nulled target after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvZgandIconTitle = null;
      target.ivZgandIcon = null;
    }
  }
}
