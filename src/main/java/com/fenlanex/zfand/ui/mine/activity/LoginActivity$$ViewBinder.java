/*
 * Binds LoginActivity's views. The back icon and agreement checkbox go into fields, and the WeChat
 * login text goes into a field and also gets a click listener. The agreement text gets only a
 * listener, and both listeners forward to target.click. InnerUnbinder holds the two clicked views
 * so unbind can detach their listeners and null the fields; a second unbind throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back'");
    target.iv_left_back = finder.castView(view, R.id.iv_left_back, "field 'iv_left_back'");
    // This view serves both a field and the click method, so the error description names both.
    view = finder.findRequiredView(source, R.id.tvAcctWxLogin, "field 'tvAcctWxLogin' and method 'click'");
    target.tvAcctWxLogin = finder.castView(view, R.id.tvAcctWxLogin, "field 'tvAcctWxLogin'");
    unbinder.tvAcctWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ckLoginAgreement, "field 'ckLoginAgreement'");
    target.ckLoginAgreement = finder.castView(view, R.id.ckLoginAgreement, "field 'ckLoginAgreement'");
    // The agreement text is bound only for clicks, so it is kept in the unbinder rather than on
    // target.
    view = finder.findRequiredView(source, R.id.tvLoginAgreement, "method 'click'");
    unbinder.tvLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View tvAcctWxLogin;
    View tvLoginAgreement;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_left_back = null;
      // The unbinder's own view reference is used to detach the listener, so clearing the target
      // field afterwards does not matter.
      tvAcctWxLogin.setOnClickListener(null);
      target.tvAcctWxLogin = null;
      target.ckLoginAgreement = null;

      tvLoginAgreement.setOnClickListener(null);
    }
  }
}
