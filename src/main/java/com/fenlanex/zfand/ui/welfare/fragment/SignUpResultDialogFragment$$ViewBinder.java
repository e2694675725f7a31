/*
 * Connects the sign-up result dialog's image, title, content and share views to its fields, and
 * routes the share and close views to click. Both clickable views get debouncing listeners and are
 * held on the unbinder. This lets unbind null the fields and remove the listeners; unbind may be
 * called only once.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class SignUpResultDialogFragment$$ViewBinder<T extends SignUpResultDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivSignUpResult, "field 'ivSignUpResult'");
    target.ivSignUpResult = finder.castView(view, R.id.ivSignUpResult, "field 'ivSignUpResult'");
    view = finder.findRequiredView(source, R.id.tvSignUpResultTitle, "field 'tvSignUpResultTitle'");
    target.tvSignUpResultTitle = finder.castView(view, R.id.tvSignUpResultTitle, "field 'tvSignUpResultTitle'");
    view = finder.findRequiredView(source, R.id.tvSignUpResultContent, "field 'tvSignUpResultContent'");
    target.tvSignUpResultContent = finder.castView(view, R.id.tvSignUpResultContent, "field 'tvSignUpResultContent'");
    // The share view is both a field and a click source. The close view at the next lookup has no
    // field, so at unbind it is reachable only through the unbinder.
    view = finder.findRequiredView(source, R.id.tvSignUpResultShare, "field 'tvSignUpResultShare' and method 'click'");
    target.tvSignUpResultShare = finder.castView(view, R.id.tvSignUpResultShare, "field 'tvSignUpResultShare'");
    unbinder.tvSignUpResultShareView = view;
    // Each listener hands the tapped view to click, which picks the action by its id. Debouncing
    // drops repeat taps that arrive while one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSignUpResultClose, "method 'click'");
    unbinder.ivSignUpResultCloseView = view;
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

  protected static class InnerUnbinder<T extends SignUpResultDialogFragment> implements Unbinder {
    private T target;

    View tvSignUpResultShareView;

    View ivSignUpResultCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivSignUpResult = null;
      target.tvSignUpResultTitle = null;
      target.tvSignUpResultContent = null;
      // Removing listeners stops taps from reaching a fragment whose fields are now null.
      tvSignUpResultShareView.setOnClickListener(null);
      target.tvSignUpResultShare = null;
      ivSignUpResultCloseView.setOnClickListener(null);
    }
  }
}
