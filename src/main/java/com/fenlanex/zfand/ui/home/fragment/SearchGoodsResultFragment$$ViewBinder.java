/*
 * Finds four views of SearchGoodsResultFragment by resource id in the given source and stores each
 * one in the matching fragment field. bind then returns an unbinder that later sets those same
 * fields back to null. bind must run before unbind. unbind works only once, because the unbinder
 * drops its target after the first call.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class SearchGoodsResultFragment$$ViewBinder<T extends SearchGoodsResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id and then cast to the field's declared type, and the quoted
    // field name is passed along for error messages.
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.mldSearchGoodsResult, "field 'mldSearchGoodsResult'");
    target.mldSearchGoodsResult = finder.castView(view, R.id.mldSearchGoodsResult, "field 'mldSearchGoodsResult'");
    view = finder.findRequiredView(source, R.id.ndvSearchGoodsResult, "field 'ndvSearchGoodsResult'");
    target.ndvSearchGoodsResult = finder.castView(view, R.id.ndvSearchGoodsResult, "field 'ndvSearchGoodsResult'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return its own InnerUnbinder subclass that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchGoodsResultFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the four fields that bind assigned, so the fragment keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.mldSearchGoodsResult = null;
      target.ndvSearchGoodsResult = null;
    }
  }
}
