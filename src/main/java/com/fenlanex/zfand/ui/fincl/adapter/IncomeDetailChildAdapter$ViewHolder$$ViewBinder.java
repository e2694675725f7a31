/*
 * Binds the four text views of an IncomeDetailChildAdapter.ViewHolder from its item view and
 * returns an unbinder that later clears them. bind looks up each view by id, casts it to the
 * holder field's type and assigns it. The quoted field name is used in the error message when a
 * view is missing or has the wrong type.
 */
package com.fenlanex.zfand.ui.fincl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class IncomeDetailChildAdapter$ViewHolder$$ViewBinder<T extends IncomeDetailChildAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that it holds the target, which unbind needs to clear the same
    // four fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildName, "field 'tvIncomeDetailChildName'");
    target.tvIncomeDetailChildName = finder.castView(view, R.id.tvIncomeDetailChildName, "field 'tvIncomeDetailChildName'");
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildTime, "field 'tvIncomeDetailChildTime'");
    target.tvIncomeDetailChildTime = finder.castView(view, R.id.tvIncomeDetailChildTime, "field 'tvIncomeDetailChildTime'");
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildMoney, "field 'tvIncomeDetailChildMoney'");
    target.tvIncomeDetailChildMoney = finder.castView(view, R.id.tvIncomeDetailChildMoney, "field 'tvIncomeDetailChildMoney'");

    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildTheYear, "field 'tvIncomeDetailChildTheYear'");
    target.tvIncomeDetailChildTheYear =finder.castView(view,R.id.tvIncomeDetailChildTheYear, "field 'tvIncomeDetailChildTheYear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IncomeDetailChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target below makes a second unbind call throw here instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear extra fields and then call this one.
     */
    protected void unbind(T target) {
      target.tvIncomeDetailChildName = null;
      target.tvIncomeDetailChildTime = null;
      target.tvIncomeDetailChildMoney = null;
      target.tvIncomeDetailChildTheYear = null;
    }
  }
}
