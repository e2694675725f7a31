/*
 * Binds three views of the MyZfbActivity layout to its fields and sends clicks on the submit text
 * view to the activity's click method. The returned InnerUnbinder keeps its own reference to that
 * clicked view, so unbind can detach the listener and then clear the fields. Each id is looked up
 * in source with findRequiredView, so the layout must already be in place when bind runs.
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

public class MyZfbActivity$$ViewBinder<T extends MyZfbActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so the view that gets a listener can be
        // recorded on it while binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.etAcctMyZfbUpdateZfb, "field 'etAcctMyZfbUpdateZfb'");
        target.etAcctMyZfbUpdateZfb = finder.castView(view, R.id.etAcctMyZfbUpdateZfb, "field 'etAcctMyZfbUpdateZfb'");
        view = finder.findRequiredView(source, R.id.etAcctMyZfbUpdateName, "field 'etAcctMyZfbUpdateName'");
        target.etAcctMyZfbUpdateName = finder.castView(view, R.id.etAcctMyZfbUpdateName, "field 'etAcctMyZfbUpdateName'");
        view = finder.findRequiredView(source, R.id.tvAcctMyZfbUpdate, "field 'tvAcctMyZfbUpdate' and method 'click'");
        target.tvAcctMyZfbUpdate = finder.castView(view, R.id.tvAcctMyZfbUpdate, "field 'tvAcctMyZfbUpdate'");
        // unbind clears the listener through this reference, not through target.tvAcctMyZfbUpdate,
        // which it sets to null.
        unbinder.tvAcctMyZfbUpdateClickView = view;
        // The debounced listener keeps a rapid double tap from reaching click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    /**
     * This factory is protected so a subclass binder can return its own InnerUnbinder that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyZfbActivity> implements Unbinder {

        private T target;

        View tvAcctMyZfbUpdateClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null only after the fields have
            // been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.etAcctMyZfbUpdateZfb = null;
            target.etAcctMyZfbUpdateName = null;
            tvAcctMyZfbUpdateClickView.setOnClickListener(null);
            target.tvAcctMyZfbUpdate = null;
        }
    }
}
