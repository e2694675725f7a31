/*
 * Binds the five views of PddOrderChildListFragment's layout to its fields: loading indicator,
 * list, refresh container, empty-state view and movable image. It returns an unbinder that sets
 * them to null again. No listeners are attached here, so unbinding only clears fields.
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

public class PddOrderChildListFragment$$ViewBinder<T extends PddOrderChildListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is not found, and each cast throws if the view's type differs
    // from the field's, so the layout must provide all five ids with matching types.
    view = finder.findRequiredView(source, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
    target.mlShopOrderChild = finder.castView(view, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
    target.ndvShopOrderChild = finder.castView(view, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
    view = finder.findRequiredView(source, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView'");
    target.ivShopOrderMoveView = finder.castView(view, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddOrderChildListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call; callers must
      // unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // After this the fragment's view fields are null, so any later code must check them for
      // null, as hideProgressBar does.
      target.mlShopOrderChild = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.ndvShopOrderChild = null;
      target.ivShopOrderMoveView = null;
    }
  }
}
