/*
 * Binds the two input fields and the code-request text view of PhoneLoginActivity, and puts
 * debounced listeners on the code-request view and the login view. Both listeners call the
 * activity's single click method, which branches on the view id. The login view is not stored on
 * the target; only InnerUnbinder holds it, so that unbind can remove its listener. unbind works
 * once and throws if it is called again.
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

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before binding so each view that gets a listener can be recorded on
        // it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.etAcctPhoneLogin, "field 'etAcctPhoneLogin'");
        target.etAcctPhoneLogin = finder.castView(view, R.id.etAcctPhoneLogin, "field 'etAcctPhoneLogin'");
        view = finder.findRequiredView(source, R.id.etAcctPhoneLoginCode, "field 'etAcctPhoneLoginCode'");
        target.etAcctPhoneLoginCode = finder.castView(view, R.id.etAcctPhoneLoginCode, "field 'etAcctPhoneLoginCode'");
        view = finder.findRequiredView(source, R.id.tvAcctPhoneLoginGetCode, "field 'tvAcctPhoneLoginGetCode' and method 'click'");
        target.tvAcctPhoneLoginGetCode = finder.castView(view, R.id.tvAcctPhoneLoginGetCode, "field 'tvAcctPhoneLoginGetCode'");
        // This reference lets unbind clear the listener after the target field has been set to
        // null.
        unbinder.tvAcctPhoneLoginGetCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The description names only the method because this view has no field on the activity.
        view = finder.findRequiredView(source, R.id.tvAcctPhoneLogin, "method 'click'");
        // The unbinder holds the only reference the binder keeps to the login view.
        unbinder.tvAcctPhoneLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PhoneLoginActivity> implements Unbinder {

        private T target;

        View tvAcctPhoneLoginGetCodeClickView;
        View tvAcctPhoneLoginClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This guard rejects a repeated unbind, because target is set to null only after the
            // first one finishes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.etAcctPhoneLogin = null;
            target.etAcctPhoneLoginCode = null;
            // Each listener is removed through the unbinder's own reference, and the matching
            // field is cleared after it.
            tvAcctPhoneLoginGetCodeClickView.setOnClickListener(null);
            target.tvAcctPhoneLoginGetCode = null;
            tvAcctPhoneLoginClickView.setOnClickListener(null);
        }
    }
}
