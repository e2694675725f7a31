/*
 * Binds the four views of one sign-in row holder to their fields and clears them again. bind looks
 * up each id in the source, stores the view on the holder and returns an unbinder that keeps the
 * holder. The unbinder's unbind nulls the same fields and may run only once.
 */
package com.fenlanex.zfand.ui.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class WelfareSignAdapter$ViewHolder$$ViewBinder<T extends WelfareSignAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the row
    // layout; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ivWelfareSignImage, "field 'ivWelfareSignImage'");
    target.ivWelfareSignImage = finder.castView(view, R.id.ivWelfareSignImage, "field 'ivWelfareSignImage'");
    view = finder.findRequiredView(source, R.id.vWelfareSignYellow, "field 'vWelfareSignYellow'");
    target.vWelfareSignYellow = view;
    view = finder.findRequiredView(source, R.id.tvWelfareSignText, "field 'tvWelfareSignText'");
    target.tvWelfareSignText = finder.castView(view, R.id.tvWelfareSignText, "field 'tvWelfareSignText'");
    view = finder.findRequiredView(source, R.id.vWelfareSignLine, "field 'vWelfareSignLine'");
    target.vWelfareSignLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelfareSignAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each returned unbinder can be
      // used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivWelfareSignImage = null;
      target.vWelfareSignYellow = null;
      target.tvWelfareSignText = null;
      target.vWelfareSignLine = null;
    }
  }
}
