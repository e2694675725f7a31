/*
 * ButterKnife view binder for ShareActivity. bind assigns six view fields by id and attaches
 * debouncing click listeners to the back button and the two share icons; each listener forwards
 * the tapped view to the activity's click method. The three clickable views are kept on the
 * unbinder, because two of them have no field on the activity. That lets unbind detach their
 * listeners as well as null the fields; a second unbind throws.
 */
package com.fenlanex.zfand.ui.fincl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    // The back button is both a field and a click target, so one lookup serves both, and its view
    // is saved for later listener removal.
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBback' and method 'click'");
    target.ivLeftBback = finder.castView(view, R.id.iv_left_back, "field 'ivLeftBback'");
    unbinder.leftBackView = view;
    // ButterKnife's debouncing listener passes one tap and ignores further taps that arrive before
    // it resets, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSharePosterLayout, "field 'rlSharePosterLayout'");
    target.rlSharePosterLayout = finder.castView(view, R.id.rlSharePosterLayout, "field 'rlSharePosterLayout'");
    view = finder.findRequiredView(source, R.id.tvShareText2, "field 'tvShareText2'");
    target.tvShareText2 = finder.castView(view, R.id.tvShareText2, "field 'tvShareText2'");
    view = finder.findRequiredView(source, R.id.ivShareQeCode, "field 'ivShareQeCode'");
    target.ivShareQeCode = finder.castView(view, R.id.ivShareQeCode, "field 'ivShareQeCode'");
    // Method-only binding: the activity has no field for this view, so it is reachable later only
    // through pyqView.
    view = finder.findRequiredView(source, R.id.ivSharePyq, "method 'click'");
    unbinder.pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShareWx, "method 'click'");
    unbinder.wxView = view;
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

  protected static class InnerUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View leftBackView;

    View pyqView;

    View wxView;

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
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      // Listeners are removed through the saved views, because the activity fields are being
      // nulled and the share icons never had fields.
      leftBackView.setOnClickListener(null);
      target.ivLeftBback = null;
      target.rlSharePosterLayout = null;
      target.tvShareText2 = null;
      target.ivShareQeCode = null;
      pyqView.setOnClickListener(null);
      wxView.setOnClickListener(null);
    }
  }
}
