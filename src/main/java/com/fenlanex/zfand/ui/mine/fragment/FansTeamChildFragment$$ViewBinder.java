/*
 * Binds the three views that FansTeamChildFragment marks with @BindView from a view source, and
 * returns an unbinder that later sets those fields back to null. For each view, bind looks up the
 * id with findRequiredView, casts it with castView and stores it in the fragment's package-private
 * field. The returned InnerUnbinder holds the fragment until unbind is called once.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class FansTeamChildFragment$$ViewBinder<T extends FansTeamChildFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The field name is passed along so that a missing id fails with a message naming the
        // field, not with a null view.
        View view = (View)finder.findRequiredView(source, R.id.ndvFansTeamChild, "field 'ndvFansTeamChild'");
        target.ndvFansTeamChild = (NoDataView)finder.castView(view, R.id.ndvFansTeamChild, "field 'ndvFansTeamChild'");
        view = (View)finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        target.xrvDataLayout = (XRecylcerView)finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
        view = (View)finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout)finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears fields of their own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FansTeamChildFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once: the first call clears the fields and drops the fragment
         * reference, so a second call finds target null and throws.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ndvFansTeamChild = null;
            target.xrvDataLayout = null;
            target.refreshLayout = null;
        }
    }
}
