/*
 * Butter Knife binder for JdOrderChildListFragment. bind looks up each of the fragment's five
 * views by id inside source, casts it to the field's type and assigns the field. It then returns
 * an unbinder that holds the fragment and later sets those same five fields back to null. bind has
 * to run before the fragment touches any of these fields, and unbind may run only once.
 */
package com.fenlanex.zfand.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class JdOrderChildListFragment$$ViewBinder<T extends JdOrderChildListFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails at bind time if the id is absent from the layout, and the quoted
        // field description is used in that error message.
        view = finder.findRequiredView(source, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
        // castView checks that the found view matches the field's declared type before the
        // assignment.
        target.mlShopOrderChild = (MyLoading) finder.castView(view, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
        view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        target.xrvDataLayout = (XRecylcerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
        target.ndvShopOrderChild = (NoDataView) finder.castView(view, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
        view = finder.findRequiredView(source, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView'");
        target.ivShopOrderMoveView = (MoveImageView) finder.castView(view, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView'");
        return unbinder;
    }

    /**
     * The unbinder is created through a protected factory, so a subclass binder can return its own
     * InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JdOrderChildListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Every field assigned in bind is nulled here, so the fragment does not keep the views
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mlShopOrderChild = null;
            target.xrvDataLayout = null;
            target.refreshLayout = null;
            target.ndvShopOrderChild = null;
            target.ivShopOrderMoveView = null;
        }
    }
}
