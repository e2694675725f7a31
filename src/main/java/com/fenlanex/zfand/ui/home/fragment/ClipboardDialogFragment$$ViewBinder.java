/*
 * Binds six views of the clipboard dialog onto the fragment's fields: two result layouts, an
 * image, the price, the income and the title. It also routes clicks on three further views to the
 * fragment's click method. Those three clickable views get no fragment field; the unbinder holds
 * them only so it can detach their listeners. unbind clears the six fields and the three
 * listeners, and a second call throws.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.RoundImageView;

public class ClipboardDialogFragment$$ViewBinder<T extends ClipboardDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llClipboardFail, "field 'llClipboardFail'");
    target.llClipboardFail = finder.castView(view, R.id.llClipboardFail, "field 'llClipboardFail'");
    view = finder.findRequiredView(source, R.id.llClipboardSuccess, "field 'llClipboardSuccess'");
    target.llClipboardSuccess = finder.castView(view, R.id.llClipboardSuccess, "field 'llClipboardSuccess'");
    view = finder.findRequiredView(source, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    target.ivClipboardImage = finder.castView(view, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    view = finder.findRequiredView(source, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    target.tvClipboardPrice = finder.castView(view, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    view = finder.findRequiredView(source, R.id.tvClipboardAnnual, "field 'tvClipboardAnnual'");
    target.tvClipboardAnnual = finder.castView(view, R.id.tvClipboardAnnual, "field 'tvClipboardAnnual'");
    view = finder.findRequiredView(source, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    target.tvClipboardTitle = finder.castView(view, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    // The lookup text names only the method because this view is needed for its click listener
    // alone and is never stored on the fragment.
    view = finder.findRequiredView(source, R.id.tvClipboardIgot, "method 'click'");
    unbinder.tvClipboardIgotView = view;
    // Debouncing drops a second click that arrives right after the first, so a double tap does not
    // enter click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClipboardClose, "method 'click'");
    unbinder.ivClipboardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClipboardQueryDetail, "method 'click'");
    unbinder.tvClipboardQueryDetailView = view;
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

  protected static class InnerUnbinder<T extends ClipboardDialogFragment> implements Unbinder {
    private T target;

    View tvClipboardIgotView;

    View ivClipboardCloseView;

    View tvClipboardQueryDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is cleared after the first unbind, and that is how a repeat call is
      // detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llClipboardFail = null;
      target.llClipboardSuccess = null;
      target.ivClipboardImage = null;
      target.tvClipboardPrice = null;
      target.tvClipboardAnnual = null;
      target.tvClipboardTitle = null;
      // The clickable views lose their listeners so a late click cannot call into the fragment
      // once its bindings are cleared.
      tvClipboardIgotView.setOnClickListener(null);
      ivClipboardCloseView.setOnClickListener(null);
      tvClipboardQueryDetailView.setOnClickListener(null);
    }
  }
}
