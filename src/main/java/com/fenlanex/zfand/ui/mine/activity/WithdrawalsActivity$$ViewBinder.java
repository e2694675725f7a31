/*
 * Connects the withdrawal screen's views and click handling at runtime. bind looks up each
 * required view in the source by id, casts it and stores it in the target's field, and attaches
 * the shared click method to four views through debouncing listeners. The returned InnerUnbinder
 * keeps those four clickable views so that unbind can detach their listeners and null the target's
 * fields. It can be used once, since a second unbind throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // wired. createUnbinder is protected, so a subclass can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsZfb, "field 'tvAcctWithdrawalsZfb'");
    target.tvAcctWithdrawalsZfb = finder.castView(view, R.id.tvAcctWithdrawalsZfb, "field 'tvAcctWithdrawalsZfb'");
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsPhoneNumber, "field 'tvAcctWithdrawalsPhoneNumber'");
    target.tvAcctWithdrawalsPhoneNumber = finder.castView(view, R.id.tvAcctWithdrawalsPhoneNumber, "field 'tvAcctWithdrawalsPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsAmountOfCash, "field 'tvAcctWithdrawalsAmountOfCash' and method 'click'");
    target.tvAcctWithdrawalsAmountOfCash = finder.castView(view, R.id.tvAcctWithdrawalsAmountOfCash, "field 'tvAcctWithdrawalsAmountOfCash'");
    // The view is kept on the unbinder because unbind needs the view itself to clear its listener;
    // nulling the target's field alone would not do that.
    unbinder.amountOfCashView = view;
    // All four listeners call the same target.click, which tells the views apart by id. The
    // debouncing base suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsBalance, "field 'tvAcctWithdrawalsBalance'");
    target.tvAcctWithdrawalsBalance = finder.castView(view, R.id.tvAcctWithdrawalsBalance, "field 'tvAcctWithdrawalsBalance'");
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsZfbReplace, "field 'tvAcctWithdrawalsZfbReplace'");
    target.tvAcctWithdrawalsZfbReplace = finder.castView(view, R.id.tvAcctWithdrawalsZfbReplace, "field 'tvAcctWithdrawalsZfbReplace'");
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsPhoneReplace, "field 'tvAcctWithdrawalsPhoneReplace'");
    target.tvAcctWithdrawalsPhoneReplace = finder.castView(view, R.id.tvAcctWithdrawalsPhoneReplace, "field 'tvAcctWithdrawalsPhoneReplace'");
    view = finder.findRequiredView(source, R.id.tvAcctWithdrawalsCommit, "field 'tvAcctWithdrawalsCommit' and method 'click'");
    target.tvAcctWithdrawalsCommit = finder.castView(view, R.id.tvAcctWithdrawalsCommit, "field 'tvAcctWithdrawalsCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // This view and the layout row below have no fields on the target and are bound only for their
    // click, so the unbinder holds the only reference to them.
    view = finder.findRequiredView(source, R.id.tvTitleRightText, "method 'click'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAcctWithdrawalsZfb, "method 'click'");
    unbinder.zfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawalsActivity> implements Unbinder {
    private T target;

    View amountOfCashView;

    View commitView;

    View titleRightView;

    View zfbLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as a guard: once it is cleared, a repeat unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the seven view fields and removes the four click listeners, so the views no longer
     * call back into the target after unbinding.
     */
    protected void unbind(T target) {
      target.tvAcctWithdrawalsZfb = null;
      target.tvAcctWithdrawalsPhoneNumber = null;
      amountOfCashView.setOnClickListener(null);
      target.tvAcctWithdrawalsAmountOfCash = null;
      target.tvAcctWithdrawalsBalance = null;
      target.tvAcctWithdrawalsZfbReplace = null;
      target.tvAcctWithdrawalsPhoneReplace = null;
      commitView.setOnClickListener(null);
      target.tvAcctWithdrawalsCommit = null;
      titleRightView.setOnClickListener(null);
      zfbLayoutView.setOnClickListener(null);
    }
  }
}
