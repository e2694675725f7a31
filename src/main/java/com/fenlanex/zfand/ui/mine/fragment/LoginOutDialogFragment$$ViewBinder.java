/*
 * Binds LoginOutDialogFragment's content TextView and routes taps on its cancel and confirm views
 * to the fragment's click method. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can remove their listeners and null the content field.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class LoginOutDialogFragment$$ViewBinder<T extends LoginOutDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.tvLoginOutContent, "field 'tvLoginOutContent'");
        target.tvLoginOutContent = (TextView)finder.castView(view, R.id.tvLoginOutContent, "field 'tvLoginOutContent'");
        // The description names the method, so a missing id reports which click handler could not
        // be wired.
        view = (View)finder.findRequiredView(source, R.id.tvLoginOutCancel, "method \'click\'");
        // Kept so that unbind can remove the listener later; the fragment has no field for this
        // view.
        unbinder.tvLoginOutCancelView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, and both views call the same click method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvLoginOutConfirm, "method \'click\'");
        unbinder.tvLoginOutConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LoginOutDialogFragment> implements Unbinder {
        private T target;
        View tvLoginOutCancelView;
        View tvLoginOutConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tvLoginOutContent = null;
            // Removing the listeners frees the anonymous click handlers, which hold a reference to
            // the fragment.
            this.tvLoginOutCancelView.setOnClickListener(null);
            this.tvLoginOutConfirmView.setOnClickListener(null);
        }
    }
}
