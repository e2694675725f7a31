/*
 * Wires the views of a UserInfoActivity layout into its fields and sends their clicks to its click
 * method, then undoes that wiring on request. bind looks up each view by resource id through the
 * Finder and casts it into the matching target field. For clickable views it also installs a
 * debouncing listener that forwards the tapped view to target.click. The returned InnerUnbinder
 * keeps the activity and every view that got a listener, so unbind can later detach those
 * listeners and null the fields; unbind may run once per bind.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.linearlayout.AcctPersonalCanterView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded in it as it
    // is bound; a subclass can override createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field so the error points at the binding that broke.
    view = finder.findRequiredView(source, R.id.apcvHead, "field 'apcvHead'");
    target.apcvHead = finder.castView(view, R.id.apcvHead, "field 'apcvHead'");
    view = finder.findRequiredView(source, R.id.apcvName, "field 'apcvName'");
    target.apcvName = finder.castView(view, R.id.apcvName, "field 'apcvName'");
    view = finder.findRequiredView(source, R.id.apcvId, "field 'apcvId'");
    target.apcvId = finder.castView(view, R.id.apcvId, "field 'apcvId'");
    view = finder.findRequiredView(source, R.id.apcvWxCode, "field 'apcvWxCode'");
    target.apcvWxCode = finder.castView(view, R.id.apcvWxCode, "field 'apcvWxCode'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.apcvBindPhone, "field 'apcvBindPhone' and method 'click'");
    target.apcvBindPhone = finder.castView(view, R.id.apcvBindPhone, "field 'apcvBindPhone'");
    // The view is kept on the unbinder and not read back from the target, because unbind nulls the
    // target field but still needs the view to remove its listener.
    unbinder.apcvBindPhoneView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvTbsq, "field 'apcvTbsq' and method 'click'");
    target.apcvTbsq = finder.castView(view, R.id.apcvTbsq, "field 'apcvTbsq'");
    unbinder.apcvTbsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvAddress, "field 'apcvAddress' and method 'click'");
    target.apcvAddress = finder.castView(view, R.id.apcvAddress, "field 'apcvAddress'");
    unbinder.apcvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The version row is bound as a field only and gets no listener, so tapping it reaches no
    // handler here.
    view = finder.findRequiredView(source, R.id.apcvVersionUpdate, "field 'apcvVersionUpdate'");
    target.apcvVersionUpdate = finder.castView(view, R.id.apcvVersionUpdate, "field 'apcvVersionUpdate'");
    view = finder.findRequiredView(source, R.id.apcvClearCache, "field 'apcvClearCache' and method 'click'");
    target.apcvClearCache = finder.castView(view, R.id.apcvClearCache, "field 'apcvClearCache'");
    unbinder.apcvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvUserLicenseAgreement, "field 'apcvUserLicenseAgreement' and method 'click'");
    target.apcvUserLicenseAgreement = finder.castView(view, R.id.apcvUserLicenseAgreement, "field 'apcvUserLicenseAgreement'");
    unbinder.apcvUserLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The logout button is bound for its click alone: it has no target field, so only the unbinder
    // holds a reference to the view.
    view = finder.findRequiredView(source, R.id.tvLoginOut, "method 'click'");
    unbinder.tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the six views that received click listeners.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View apcvBindPhoneView;

    View apcvTbsqView;

    View apcvAddressView;

    View apcvClearCacheView;

    View apcvUserLicenseAgreementView;

    View tvLoginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set in the constructor and cleared after the first
      // unbind, so a second call throws here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // It is cleared only after unbind(target) returns, so an exception in that step leaves the
      // bindings still marked as live.
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, and every bound field is nulled so the
     * activity stops referencing its views; tvLoginOut has only its listener removed because it
     * has no field.
     */
    protected void unbind(T target) {
      target.apcvHead = null;
      target.apcvName = null;
      target.apcvId = null;
      target.apcvWxCode = null;
      apcvBindPhoneView.setOnClickListener(null);
      target.apcvBindPhone = null;
      apcvTbsqView.setOnClickListener(null);
      target.apcvTbsq = null;
      apcvAddressView.setOnClickListener(null);
      target.apcvAddress = null;
      target.apcvVersionUpdate = null;
      apcvClearCacheView.setOnClickListener(null);
      target.apcvClearCache = null;
      apcvUserLicenseAgreementView.setOnClickListener(null);
      target.apcvUserLicenseAgreement = null;
      tvLoginOutView.setOnClickListener(null);
    }
  }
}
