/*
 * Links the activity's view fields and its click handler to views found by id. bind looks up each
 * required view in the source through the Finder and casts it into the matching field on the
 * target. For the three clickable ids, it also installs a debouncing listener that forwards to
 * target.click. The views that carry listeners are stored in an InnerUnbinder, which is returned
 * so the caller can later clear all fields and listeners. That unbinder may be used only once.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;

public class InvitingFriendsActivity$$ViewBinder<T extends InvitingFriendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InvitingFriendsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvInvitingFriendsDepositAccount, "field 'tvInvitingFriendsDepositAccount'");
    target.tvInvitingFriendsDepositAccount = finder.castView(view, R.id.tvInvitingFriendsDepositAccount, "field 'tvInvitingFriendsDepositAccount'");
    view = finder.findRequiredView(source, R.id.tvInvitingFriendsPeopleCount, "field 'tvInvitingFriendsPeopleCount'");
    target.tvInvitingFriendsPeopleCount = finder.castView(view, R.id.tvInvitingFriendsPeopleCount, "field 'tvInvitingFriendsPeopleCount'");
    // This view is both stored in a field and clickable, so its description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tvInvitingFriendsDownloadQrCode, "field 'tvInvitingFriendsDownloadQrCode' and method 'click'");
    target.tvInvitingFriendsDownloadQrCode = finder.castView(view, R.id.tvInvitingFriendsDownloadQrCode, "field 'tvInvitingFriendsDownloadQrCode'");
    // The unbinder keeps its own reference so it can remove the listener after the target's field
    // has been nulled.
    unbinder.viewTvInvitingFriendsDownloadQrCode = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches target.click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRulesList, "field 'rvRulesList'");
    target.rvRulesList = finder.castView(view, R.id.rvRulesList, "field 'rvRulesList'");
    // The share button has no field on the activity, so the unbinder holds the only reference
    // needed to detach its listener.
    view = finder.findRequiredView(source, R.id.btnInvitingFriendsShare, "method 'click'");
    unbinder.viewBtnInvitingFriendsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInvitingFriendsQueryRecord, "method 'click'");
    unbinder.viewTvInvitingFriendsQueryRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected so a subclass binder can return its own unbinder subclass.
   */
  protected InvitingFriendsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InvitingFriendsActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvitingFriendsActivity> implements Unbinder {
    private T target;

    View viewTvInvitingFriendsDownloadQrCode;

    View viewBtnInvitingFriendsShare;

    View viewTvInvitingFriendsQueryRecord;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches the three listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvInvitingFriendsDepositAccount = null;
      target.tvInvitingFriendsPeopleCount = null;
      viewTvInvitingFriendsDownloadQrCode.setOnClickListener(null);
      target.tvInvitingFriendsDownloadQrCode = null;
      target.rvRulesList = null;
      viewBtnInvitingFriendsShare.setOnClickListener(null);
      viewTvInvitingFriendsQueryRecord.setOnClickListener(null);
    }
  }
}
