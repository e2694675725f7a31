/*
 * Wires the two views of the progress dialog into the fragment's fields and clears them again.
 * bind looks up each view in the dialog by id and casts it into its field, and the returned
 * InnerUnbinder nulls those same fields when unbind is called.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class DetailProgressDialogFragment$$ViewBinder<T extends DetailProgressDialogFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in the dialog's
    // layout, so both views must exist there.
    view = finder.findRequiredView(source, R.id.progressBarToTaobao, "field 'progressBarToTaobao'");
    target.progressBarToTaobao = finder.castView(view, R.id.progressBarToTaobao, "field 'progressBarToTaobao'");
    view = finder.findRequiredView(source, R.id.ivIconImage, "field 'ivIconImage'");
    target.ivIconImage = finder.castView(view, R.id.ivIconImage, "field 'ivIconImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DetailProgressDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBarToTaobao = null;
      target.ivIconImage = null;
    }
  }
}
