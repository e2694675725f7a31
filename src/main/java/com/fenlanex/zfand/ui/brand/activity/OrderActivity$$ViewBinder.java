/*
 * Binds the order screen's tab bar and view pager into the activity's fields and returns an
 * unbinder that clears them. No click listeners are attached, so unbinding only nulls those two
 * fields, and a second unbind call throws IllegalStateException.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required; if either is absent from the layout, binding fails with the field
    // named in the message.
    view = finder.findRequiredView(source, R.id.xtbBrandOrder, "field 'xtbBrandOrder'");
    target.xtbBrandOrder = finder.castView(view, R.id.xtbBrandOrder, "field 'xtbBrandOrder'");
    view = finder.findRequiredView(source, R.id.vpBrandOrder, "field 'vpBrandOrder'");
    target.vpBrandOrder = finder.castView(view, R.id.vpBrandOrder, "field 'vpBrandOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference makes any later unbind call hit the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.xtbBrandOrder = null;
      target.vpBrandOrder = null;
    }
  }
}
