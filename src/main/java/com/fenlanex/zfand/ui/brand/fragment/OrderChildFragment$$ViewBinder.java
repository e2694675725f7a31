/*
 * Wires the three view fields of an OrderChildFragment to views found by id in the supplied
 * source, and returns an unbinder that clears them again. bind looks up each view, casts it to the
 * field's declared type and stores it on the target. The returned InnerUnbinder keeps the target
 * until unbind is called once.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class OrderChildFragment$$ViewBinder<T extends OrderChildFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, so a missing id makes findRequiredView fail instead of leaving the
    // field null, and castView rejects a view of the wrong class.
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = (XRecylcerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ndvBrandOrderChild, "field 'ndvBrandOrderChild'");
    target.ndvBrandOrderChild = (NoDataView) finder.castView(view, R.id.ndvBrandOrderChild, "field 'ndvBrandOrderChild'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderChildFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.ndvBrandOrderChild = null;
    }
  }
}
