/*
 * Binds the payment dialog's views into the target fragment's fields, routes taps on the pay
 * button and the back icon to the fragment's click method, and undoes all of this on unbind. bind
 * looks up each required view in source and casts it into the matching field. It also keeps the
 * two clickable views in an InnerUnbinder so their listeners can be detached later. The returned
 * unbinder is single-use: the first unbind nulls its target, and any later call throws.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class ChoicePayDialogFragment$$ViewBinder<T extends ChoicePayDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvChoicePayPrice, "field 'tvChoicePayPrice'");
    target.tvChoicePayPrice = finder.castView(view, R.id.tvChoicePayPrice, "field 'tvChoicePayPrice'");
    view = finder.findRequiredView(source, R.id.rbtChoicePayWx, "field 'rbtChoicePayWx'");
    target.rbtChoicePayWx = finder.castView(view, R.id.rbtChoicePayWx, "field 'rbtChoicePayWx'");
    view = finder.findRequiredView(source, R.id.rbtChoicePayZfb, "field 'rbtChoicePayZfb'");
    target.rbtChoicePayZfb = finder.castView(view, R.id.rbtChoicePayZfb, "field 'rbtChoicePayZfb'");
    // The description names both the field and the method because this one view is stored on the
    // target and also gets the click listener.
    view = finder.findRequiredView(source, R.id.tvChoiceImmediatelyPay, "field 'tvChoiceImmediatelyPay' and method 'click'");
    target.tvChoiceImmediatelyPay = finder.castView(view, R.id.tvChoiceImmediatelyPay, "field 'tvChoiceImmediatelyPay'");
    // The view is kept in the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    unbinder.tvChoiceImmediatelyPayView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back icon has no field on the target; the unbinder's reference is the only handle used
    // to clear its listener.
    view = finder.findRequiredView(source, R.id.ivChoiceBack, "method 'click'");
    unbinder.ivChoiceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoicePayDialogFragment> implements Unbinder {
    private T target;

    View tvChoiceImmediatelyPayView;

    View ivChoiceBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice; target is nulled below once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvChoicePayPrice = null;
      target.rbtChoicePayWx = null;
      target.rbtChoicePayZfb = null;
      // Listeners are cleared through the stored views rather than target fields, because the back
      // icon was never stored on the target.
      tvChoiceImmediatelyPayView.setOnClickListener(null);
      target.tvChoiceImmediatelyPay = null;
      ivChoiceBackView.setOnClickListener(null);
    }
  }
}
