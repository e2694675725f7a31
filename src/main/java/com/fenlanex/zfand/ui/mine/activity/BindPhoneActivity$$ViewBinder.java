/*
 * Binds BindPhoneActivity's five view fields and routes clicks on the get-code and commit buttons
 * to target.click, returning an unbinder that undoes both. Each required view is looked up in the
 * source and cast into its field. The two clickable views are also held by InnerUnbinder so their
 * listeners can be removed later. unbind clears the fields and detaches the listeners, and it
 * refuses a second call.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvAcctBindPhoneCurrentPhone, "field 'tvAcctBindPhoneCurrentPhone'");
        target.tvAcctBindPhoneCurrentPhone = finder.castView(view, R.id.tvAcctBindPhoneCurrentPhone, "field 'tvAcctBindPhoneCurrentPhone'");
        view = finder.findRequiredView(source, R.id.etAcctBindPhoneText, "field 'etAcctBindPhoneText'");
        target.etAcctBindPhoneText = finder.castView(view, R.id.etAcctBindPhoneText, "field 'etAcctBindPhoneText'");
        view = finder.findRequiredView(source, R.id.etAcctBindPhoneCode, "field 'etAcctBindPhoneCode'");
        target.etAcctBindPhoneCode = finder.castView(view, R.id.etAcctBindPhoneCode, "field 'etAcctBindPhoneCode'");
        // This view is both a field and a click target, so one lookup is cast into the field and
        // also given a listener; the message covers both uses if the view is missing.
        view = finder.findRequiredView(source, R.id.tvAcctBindPhoneGetCode, "field 'tvAcctBindPhoneGetCode' and method 'click'");
        target.tvAcctBindPhoneGetCode = finder.castView(view, R.id.tvAcctBindPhoneGetCode, "field 'tvAcctBindPhoneGetCode'");
        unbinder.tvAcctBindPhoneGetCode = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one is
        // released on the main thread's next pass, which limits rapid double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAcctBindPhoneCommit, "field 'tvAcctBindPhoneCommit' and method 'click'");
        target.tvAcctBindPhoneCommit = finder.castView(view, R.id.tvAcctBindPhoneCommit, "field 'tvAcctBindPhoneCommit'");
        unbinder.tvAcctBindPhoneCommit = view;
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

    protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
        private T target;

        View tvAcctBindPhoneGetCode;
        View tvAcctBindPhoneCommit;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is null after the first unbind, so a repeat
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvAcctBindPhoneCurrentPhone = null;
            target.etAcctBindPhoneText = null;
            target.etAcctBindPhoneCode = null;

            // Each listener is removed through the view held here before the target's reference to
            // that same view is cleared.
            tvAcctBindPhoneGetCode.setOnClickListener(null);
            target.tvAcctBindPhoneGetCode = null;
            tvAcctBindPhoneCommit.setOnClickListener(null);
            target.tvAcctBindPhoneCommit = null;
        }
    }
}
