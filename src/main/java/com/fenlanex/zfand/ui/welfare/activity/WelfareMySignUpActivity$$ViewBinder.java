/*
 * Binds the sign-up list screen's two required views, the recycler and the pull-to-refresh layout,
 * into its fields. No view gets a click listener, so the unbinder holds only the target and, on
 * its first unbind, nulls both fields; a second unbind throws IllegalStateException because target
 * is then null.
 */
package com.fenlanex.zfand.ui.welfare.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class WelfareMySignUpActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.welfare.activity.WelfareMySignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view must be present in the layout, or findRequiredView throws with the quoted field
    // name in its message.
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareMySignUpActivity> implements Unbinder {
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
      target.xrvDataLayout = null;
      target.refreshLayout = null;
    }
  }
}
