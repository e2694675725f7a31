/*
 * Binds the three views of a BrandDateTimeAdapter.ViewHolder: the rlDateTime container and the
 * tvDateTime and tvDateTimeText labels. bind looks each ID up in source as a required view, casts
 * it to its widget type, stores it on the holder and returns an InnerUnbinder. That unbinder's
 * unbind nulls the three fields and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class BrandDateTimeAdapter$ViewHolder$$ViewBinder<T extends BrandDateTimeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fields are bound in the order they are declared on the holder. Each lookup passes the field
    // name so a failure names the missing view.
    view = finder.findRequiredView(source, R.id.rlDateTime, "field 'rlDateTime'");
    target.rlDateTime = (RelativeLayout) finder.castView(view, R.id.rlDateTime, "field 'rlDateTime'");
    view = finder.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime'");
    target.tvDateTime = (TextView) finder.castView(view, R.id.tvDateTime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.tvDateTimeText, "field 'tvDateTimeText'");
    target.tvDateTimeText = (TextView) finder.castView(view, R.id.tvDateTimeText, "field 'tvDateTimeText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandDateTimeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets, so the holder stops referencing the item's views.
     */
    protected void unbind(T target) {
      target.rlDateTime = null;
      target.tvDateTime = null;
      target.tvDateTimeText = null;
    }
  }
}
