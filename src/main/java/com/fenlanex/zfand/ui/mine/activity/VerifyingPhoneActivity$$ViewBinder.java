/*
 * Binds the verify-phone screen's four views into the activity's fields and sends taps on the
 * get-code and next views to the activity's click method through a debouncing listener. The
 * returned unbinder holds those two clickable views, so unbind can detach their listeners and null
 * every bound field when the screen goes away.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class VerifyingPhoneActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.mine.activity.VerifyingPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before lookups so each clickable view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only labels the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneText, "field 'tvAcctVerifyingPhoneText'");
    target.tvAcctVerifyingPhoneText = finder.castView(view, R.id.tvAcctVerifyingPhoneText, "field 'tvAcctVerifyingPhoneText'");
    view = finder.findRequiredView(source, R.id.etAcctVerifyingPhoneCode, "field 'etAcctVerifyingPhoneCode'");
    target.etAcctVerifyingPhoneCode = finder.castView(view, R.id.etAcctVerifyingPhoneCode, "field 'etAcctVerifyingPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneGetCode, "field 'tvAcctVerifyingPhoneGetCode' and method 'click'");
    target.tvAcctVerifyingPhoneGetCode = finder.castView(view, R.id.tvAcctVerifyingPhoneGetCode, "field 'tvAcctVerifyingPhoneGetCode'");
    // The raw view is kept because unbind nulls the target field and still needs the view to clear
    // its listener.
    unbinder.getCodeView = view;
    // A rapid repeat tap is dropped by the debouncing listener, so one tap gives one call to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneNext, "field 'tvAcctVerifyingPhoneNext' and method 'click'");
    target.tvAcctVerifyingPhoneNext = finder.castView(view, R.id.tvAcctVerifyingPhoneNext, "field 'tvAcctVerifyingPhoneNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.mine.activity.VerifyingPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not through the target fields, which are
     * nulled here as well.
     */
    protected void unbind(T target) {
      target.tvAcctVerifyingPhoneText = null;
      target.etAcctVerifyingPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvAcctVerifyingPhoneGetCode = null;
      nextView.setOnClickListener(null);
      target.tvAcctVerifyingPhoneNext = null;
    }
  }
}
