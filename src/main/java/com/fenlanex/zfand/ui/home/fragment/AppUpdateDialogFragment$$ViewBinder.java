/*
 * Copies the update dialog's five views into the fragment's fields by resource id and routes
 * clicks on the close icon and the update button to the fragment's click method. The returned
 * unbinder keeps those two clickable views so that, when called, it can detach their listeners and
 * null every bound field. It works only once per bind.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.fenlanex.zfand.R;

public class AppUpdateDialogFragment$$ViewBinder<T extends AppUpdateDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own unbinder before any
    // view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.numberProgressBar, "field 'numberProgressBar'");
    target.numberProgressBar = finder.castView(view, R.id.numberProgressBar, "field 'numberProgressBar'");
    view = finder.findRequiredView(source, R.id.ivAppUpdateClose, "field 'ivAppUpdateClose' and method 'click'");
    target.ivAppUpdateClose = finder.castView(view, R.id.ivAppUpdateClose, "field 'ivAppUpdateClose'");
    // Held by the unbinder because unbind must still reach this view to remove its listener after
    // the fragment field has been cleared.
    unbinder.ivAppUpdateCloseView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAppUpdateVersionCode, "field 'tvAppUpdateVersionCode'");
    target.tvAppUpdateVersionCode = finder.castView(view, R.id.tvAppUpdateVersionCode, "field 'tvAppUpdateVersionCode'");
    view = finder.findRequiredView(source, R.id.tvAppUpdateText, "field 'tvAppUpdateText'");
    target.tvAppUpdateText = finder.castView(view, R.id.tvAppUpdateText, "field 'tvAppUpdateText'");
    view = finder.findRequiredView(source, R.id.tvAppUpdate, "field 'tvAppUpdate' and method 'click'");
    target.tvAppUpdate = finder.castView(view, R.id.tvAppUpdate, "field 'tvAppUpdate'");
    unbinder.tvAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppUpdateDialogFragment> implements Unbinder {
    private T target;

    View ivAppUpdateCloseView;

    View tvAppUpdateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than touching
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.numberProgressBar = null;
      ivAppUpdateCloseView.setOnClickListener(null);
      target.ivAppUpdateClose = null;
      target.tvAppUpdateVersionCode = null;
      target.tvAppUpdateText = null;
      tvAppUpdateView.setOnClickListener(null);
      target.tvAppUpdate = null;
    }
  }
}
