/*
 * Looks up TestRecyActivity's empty-state view, list and refresh layout in a view source and
 * assigns them to its fields, without attaching any listeners. The returned InnerUnbinder nulls
 * those three fields once. A second unbind throws because its target has already been cleared.
 */
package com.fenlanex.zfand.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class TestRecyActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.TestRecyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is missing, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.ndvTest, "field 'ndvTest'");
    target.ndvTest = finder.castView(view, R.id.ndvTest, "field 'ndvTest'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.TestRecyActivity> implements Unbinder {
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

    /**
     * bind set no listeners, so only the fields need clearing here.
     */
    protected void unbind(T target) {
      target.ndvTest = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
    }
  }
}
