/*
 * Wires the views of CheckLoginPhoneActivity to its fields and sends taps on the get-code and
 * login buttons to its click method, then returns an unbinder that undoes this. bind looks up each
 * view by id in source and casts it into the matching field. For the two clickable views it also
 * stores the view in the unbinder, so the listener can still be removed after the field is
 * cleared. The unbinder's unbind may run once; it clears every bound field and both listeners.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class CheckLoginPhoneActivity$$ViewBinder<T extends CheckLoginPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.etAcctCheckLoginPhone, "field 'etAcctCheckLoginPhone'");
    target.etAcctCheckLoginPhone = finder.castView(view, R.id.etAcctCheckLoginPhone, "field 'etAcctCheckLoginPhone'");
    view = finder.findRequiredView(source, R.id.etAcctCheckLoginPhoneCode, "field 'etAcctCheckLoginPhoneCode'");
    target.etAcctCheckLoginPhoneCode = finder.castView(view, R.id.etAcctCheckLoginPhoneCode, "field 'etAcctCheckLoginPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvAcctCheckLoginPhoneGetCode, "field 'tvAcctCheckLoginPhoneGetCode' and method 'click'");
    target.tvAcctCheckLoginPhoneGetCode = finder.castView(view, R.id.tvAcctCheckLoginPhoneGetCode, "field 'tvAcctCheckLoginPhoneGetCode'");
    // Kept on the unbinder because unbind nulls the target field but still has to detach the
    // listener from this view.
    unbinder.getCodeView = view;
    // The debouncing listener drops a repeat tap that arrives before it resets, so a quick double
    // tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctCheckLoginPhoneLogin, "field 'tvAcctCheckLoginPhoneLogin' and method 'click'");
    target.tvAcctCheckLoginPhoneLogin = finder.castView(view, R.id.tvAcctCheckLoginPhoneLogin, "field 'tvAcctCheckLoginPhoneLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back'");
    target.iv_left_back = finder.castView(view, R.id.iv_left_back, "field 'iv_left_back'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckLoginPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so these bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etAcctCheckLoginPhone = null;
      target.etAcctCheckLoginPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvAcctCheckLoginPhoneGetCode = null;
      loginView.setOnClickListener(null);
      target.tvAcctCheckLoginPhoneLogin = null;
      target.iv_left_back = null;
    }
  }
}
