/*
 * Connects the address dialog's fields to its layout views and routes four clickable views to the
 * dialog's click method. bind finds each view by id and assigns the fields. For the clickable
 * views it installs a debouncing listener and keeps the view on the unbinder. unbind later nulls
 * the fields, removes those listeners, and may run only once.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class FreeSingleAddressDialogFragment$$ViewBinder<T extends FreeSingleAddressDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llFreeSingleAddressNot, "field 'llFreeSingleAddressNot'");
    target.llFreeSingleAddressNot = finder.castView(view, R.id.llFreeSingleAddressNot, "field 'llFreeSingleAddressNot'");
    // This view is both a field and a click source, so the description names both. The view is
    // also kept on the unbinder so unbind can remove its listener without going through the
    // fragment's field.
    view = finder.findRequiredView(source, R.id.llFreeSingleAddress, "field 'llFreeSingleAddress' and method 'click'");
    target.llFreeSingleAddress = finder.castView(view, R.id.llFreeSingleAddress, "field 'llFreeSingleAddress'");
    unbinder.llFreeSingleAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches click once. Every listener here passes the tapped
    // view, and click tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressText, "field 'tvFreeSingleAddressText'");
    target.tvFreeSingleAddressText = finder.castView(view, R.id.tvFreeSingleAddressText, "field 'tvFreeSingleAddressText'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressTitle, "field 'tvFreeSingleAddressTitle'");
    target.tvFreeSingleAddressTitle = finder.castView(view, R.id.tvFreeSingleAddressTitle, "field 'tvFreeSingleAddressTitle'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressContent, "field 'tvFreeSingleAddressContent'");
    target.tvFreeSingleAddressContent = finder.castView(view, R.id.tvFreeSingleAddressContent, "field 'tvFreeSingleAddressContent'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressSignUp, "field 'tvFreeSingleAddressSignUp' and method 'click'");
    target.tvFreeSingleAddressSignUp = finder.castView(view, R.id.tvFreeSingleAddressSignUp, "field 'tvFreeSingleAddressSignUp'");
    unbinder.tvFreeSingleAddressSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Close and save have no field on the fragment; the unbinder's reference is the only way
    // unbind can reach them.
    view = finder.findRequiredView(source, R.id.ivFreeSingleAddressClose, "method 'click'");
    unbinder.ivFreeSingleAddressCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressSave, "method 'click'");
    unbinder.tvFreeSingleAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass may override createUnbinder to return an InnerUnbinder subtype; bind fills its view
   * fields either way.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FreeSingleAddressDialogFragment> implements Unbinder {
    private T target;

    View llFreeSingleAddressView;

    View tvFreeSingleAddressSignUpView;

    View ivFreeSingleAddressCloseView;

    View tvFreeSingleAddressSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llFreeSingleAddressNot = null;
      // Listeners are removed so the views stop calling into the fragment once its fields are
      // cleared.
      llFreeSingleAddressView.setOnClickListener(null);
      target.llFreeSingleAddress = null;
      target.tvFreeSingleAddressText = null;
      target.tvFreeSingleAddressTitle = null;
      target.tvFreeSingleAddressContent = null;
      tvFreeSingleAddressSignUpView.setOnClickListener(null);
      target.tvFreeSingleAddressSignUp = null;
      ivFreeSingleAddressCloseView.setOnClickListener(null);
      tvFreeSingleAddressSaveView.setOnClickListener(null);
    }
  }
}
