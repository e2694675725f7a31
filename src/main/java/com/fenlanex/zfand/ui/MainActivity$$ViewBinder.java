/*
 * Binds MainActivity's pager and five tab buttons from a view source into the activity's fields.
 * Each button's clicks are routed to the activity's click method through a debouncing listener.
 * bind returns an InnerUnbinder that keeps the button views so that unbind can detach those
 * listeners later. unbind may run only once, because a second call throws.
 */
package com.fenlanex.zfand.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class MainActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.MainActivity> implements ViewBinder<T> {
  // findRequiredView fails when an id is absent from source, so the layout must hold all six ids.
  // The string argument names the field in that failure message.
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mainVp, "field 'mainVp'");
    target.mainVp = finder.castView(view, R.id.mainVp, "field 'mainVp'");
    view = finder.findRequiredView(source, R.id.rbtMakePurchase, "field 'rbtMakePurchase' and method 'click'");
    target.rbtMakePurchase = finder.castView(view, R.id.rbtMakePurchase, "field 'rbtMakePurchase'");
    // Keeps the raw view rather than relying on the typed field. unbind nulls the activity's field
    // first but still needs the view to clear its listener.
    unbinder.rbtMakePurchaseView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of taps does not call
    // target.click several times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtWelfare, "field 'rbtWelfare' and method 'click'");
    target.rbtWelfare = finder.castView(view, R.id.rbtWelfare, "field 'rbtWelfare'");
    unbinder.rbtWelfareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtMakeMoney, "field 'rbtMakeMoney' and method 'click'");
    target.rbtMakeMoney = finder.castView(view, R.id.rbtMakeMoney, "field 'rbtMakeMoney'");
    unbinder.rbtMakeMoneyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtOrder, "field 'rbtOrder' and method 'click'");
    target.rbtOrder = finder.castView(view, R.id.rbtOrder, "field 'rbtOrder'");
    unbinder.rbtOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtMy, "field 'rbtMy' and method 'click'");
    target.rbtMy = finder.castView(view, R.id.rbtMy, "field 'rbtMy'");
    unbinder.rbtMyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  // Overridable factory, so a subclass binder can supply its own InnerUnbinder subclass.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.MainActivity> implements Unbinder {
    private T target;

    View rbtMakePurchaseView;

    View rbtWelfareView;

    View rbtMakeMoneyView;

    View rbtOrderView;

    View rbtMyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields and listeners in bind order. Listeners are removed through the stored views
     * because target's button fields are nulled just before.
     */
    protected void unbind(T target) {
      target.mainVp = null;
      target.rbtMakePurchase = null;
      rbtMakePurchaseView.setOnClickListener(null);
      target.rbtWelfare = null;
      rbtWelfareView.setOnClickListener(null);
      target.rbtMakeMoney = null;
      rbtMakeMoneyView.setOnClickListener(null);
      target.rbtOrder = null;
      rbtOrderView.setOnClickListener(null);
      target.rbtMy = null;
      rbtMyView.setOnClickListener(null);
    }
  }
}
