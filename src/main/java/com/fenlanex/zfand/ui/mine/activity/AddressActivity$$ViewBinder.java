/*
 * Binds AddressActivity's four view fields and its save-address click to views found in the given
 * source, and returns an unbinder that undoes both. Each required view is looked up and cast into
 * its field, and tvSaveAddress is wired to target.click through a debouncing listener. The
 * returned InnerUnbinder keeps that button so unbind can detach its listener later.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, so the layout must contain
        // all five ids; the quoted text names the member in that error.
        view = finder.findRequiredView(source, R.id.ndvAcctAddress, "field 'ndvAcctAddress'");
        target.ndvAcctAddress = finder.castView(view, R.id.ndvAcctAddress, "field 'ndvAcctAddress'");
        view = finder.findRequiredView(source, R.id.mlAcctAddress, "field 'mlAcctAddress'");
        target.mlAcctAddress = finder.castView(view, R.id.mlAcctAddress, "field 'mlAcctAddress'");
        view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tvSaveAddress, "method 'click'");
        // The button is kept only in the unbinder because the activity has no field for it, and
        // unbind needs it to remove the listener.
        unbinder.tvSaveAddress = view;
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

    protected static class InnerUnbinder<T extends AddressActivity> implements Unbinder {
        private T target;

        View tvSaveAddress;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind throws
            // instead of writing into the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ndvAcctAddress = null;
            target.mlAcctAddress = null;
            target.xrvDataLayout = null;
            target.refreshLayout = null;

            tvSaveAddress.setOnClickListener(null);
        }
    }
}
