/*
 * ButterKnife view binder for IncomeDetailActivity. bind finds the tab layout and the view pager
 * by id in the source, fails if either is missing, and assigns them to the activity's fields. It
 * returns an unbinder that holds the activity; unbind nulls both fields and drops that reference,
 * so a second call throws instead of clearing again.
 */
package com.fenlanex.zfand.ui.fincl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;

public class IncomeDetailActivity$$ViewBinder<T extends IncomeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tlIncomeDetail, "field 'tlIncomeDetail'");
    target.tlIncomeDetail = finder.castView(view, R.id.tlIncomeDetail, "field 'tlIncomeDetail'");
    view = finder.findRequiredView(source, R.id.vpIncomeDetail, "field 'vpIncomeDetail'");
    target.vpIncomeDetail = finder.castView(view, R.id.vpIncomeDetail, "field 'vpIncomeDetail'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IncomeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlIncomeDetail = null;
      target.vpIncomeDetail = null;
    }
  }
}
