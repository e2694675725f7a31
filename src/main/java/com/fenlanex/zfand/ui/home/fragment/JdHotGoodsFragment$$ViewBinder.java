/*
 * Binds the list and empty-state views of JdHotGoodsFragment from a root view and returns an
 * unbinder that later clears them. bind looks up each id through the Finder, casts the view to the
 * field's type and assigns it to the target. The InnerUnbinder holds the target only until unbind
 * nulls both fields.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class JdHotGoodsFragment$$ViewBinder<T extends JdHotGoodsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it can be returned once both fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, so both views must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.rvJdHotList, "field 'rvJdHotList'");
    target.rvJdHotList = finder.castView(view, R.id.rvJdHotList, "field 'rvJdHotList'");
    view = finder.findRequiredView(source, R.id.ndvJdHotGoodsChild, "field 'ndvJdHotGoodsChild'");
    target.ndvJdHotGoodsChild = finder.castView(view, R.id.ndvJdHotGoodsChild, "field 'ndvJdHotGoodsChild'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JdHotGoodsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvJdHotList = null;
      target.ndvJdHotGoodsChild = null;
    }
  }
}
