/*
 * Binds IncomeDetailChildFragment's header, list and refresh views by id. It also makes the
 * withdrawals view call target.click through a debounced click listener. The returned unbinder
 * clears all six fields and removes that click listener.
 */
package com.fenlanex.zfand.ui.fincl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

public class IncomeDetailChildFragment$$ViewBinder<T extends IncomeDetailChildFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
      view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");
      target.tvHeadIncomeDetailTitle = finder.castView(view, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");

    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailMoney, "field 'tvHeadIncomeDetailMoney'");
    target.tvHeadIncomeDetailMoney = finder.castView(view,R.id.tvHeadIncomeDetailMoney,"field 'tvHeadIncomeDetailMoney'");

    view=finder.findRequiredView(source, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals' and method 'click'");
    target.tvHeadIncomeDetailWithdrawals =finder.castView(view, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals'");
    // The unbinder keeps its own reference to the view, because unbind clears the target's field
    // but still needs the view to remove the listener.
    unbinder.withdrawalsView =view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap starts one
    // withdrawal screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });

    view=finder.findRequiredView(source,R.id.ndvIncomeDetailChild,"field 'ndvIncomeDetailChild'");
    target.ndvIncomeDetailChild =finder.castView(view, R.id.ndvIncomeDetailChild, "field 'ndvIncomeDetailChild'");

    view=finder.findRequiredView(source,R.id.xrvDataLayout,"field 'xrvDataLayout'");
    target.xrvDataLayout =finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");


    view=finder.findRequiredView(source,R.id.refreshLayout,"field 'refreshLayout'");
    target.refreshLayout =finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IncomeDetailChildFragment> implements Unbinder {
    private T target;

    View withdrawalsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHeadIncomeDetailTitle =null;
      target.tvHeadIncomeDetailMoney =null;
      // The listener is removed before the field is cleared, so the view no longer points at the
      // fragment through the anonymous class.
      withdrawalsView.setOnClickListener(null);
      target.tvHeadIncomeDetailWithdrawals =null;
      target.ndvIncomeDetailChild=null;
      target.xrvDataLayout=null;
      target.refreshLayout=null;
    }
  }
}
