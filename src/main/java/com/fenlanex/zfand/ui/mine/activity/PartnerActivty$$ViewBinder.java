/*
 * Binds the partner screen's views from the layout into the activity's fields and routes five
 * clickable views to the activity's click(View) method. bind runs once per activity instance and
 * returns an InnerUnbinder that keeps the target and the clickable views. Calling unbind on that
 * object clears every bound field and detaches every click listener. A second unbind call throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

// Generated code from Butter Knife. Do not modify!
public class PartnerActivty$$ViewBinder<T extends com.fenlanex.zfand.ui.mine.activity.PartnerActivty> implements ViewBinder<T> {
  /**
   * Each field follows the same two steps: look the view up by id in source, then cast it to the
   * field's type. The String given to each call only labels errors, so it should keep naming the
   * right field or method. Steps run in declaration order, so the first missing or mistyped view
   * stops binding and leaves later fields unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In Butter Knife, findRequiredView throws IllegalStateException when the id is absent from
    // source. castView throws when the view is not an AVLoadingIndicatorView, so a layout change
    // shows up here rather than as a later null or cast error.
    view = finder.findRequiredView(source, R.id.aviPartnerDialog, "field 'aviPartnerDialog'");
    target.aviPartnerDialog = (AVLoadingIndicatorView) finder.castView(view, R.id.aviPartnerDialog, "field 'aviPartnerDialog'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.flPartner, "field 'flPartner'");
    target.flPartner = (FrameLayout) finder.castView(view, R.id.flPartner, "field 'flPartner'");
    view = finder.findRequiredView(source, R.id.ivPartnerHead, "field 'ivPartnerHead'");
    target.ivPartnerHead = (ImageView) finder.castView(view, R.id.ivPartnerHead, "field 'ivPartnerHead'");
    view = finder.findRequiredView(source, R.id.tvPartnerName, "field 'tvPartnerName'");
    target.tvPartnerName = (TextView) finder.castView(view, R.id.tvPartnerName, "field 'tvPartnerName'");
    view = finder.findRequiredView(source, R.id.tvPartnerLevel, "field 'tvPartnerLevel'");
    target.tvPartnerLevel = (TextView) finder.castView(view, R.id.tvPartnerLevel, "field 'tvPartnerLevel'");
    view = finder.findRequiredView(source, R.id.tvPartnerTodaysDeposit, "field 'tvPartnerTodaysDeposit'");
    target.tvPartnerTodaysDeposit = (RiseNumberTextView) finder.castView(view, R.id.tvPartnerTodaysDeposit, "field 'tvPartnerTodaysDeposit'");
    view = finder.findRequiredView(source, R.id.tvPartnerTodayOrder, "field 'tvPartnerTodayOrder'");
    target.tvPartnerTodayOrder = (RiseNumberTextView) finder.castView(view, R.id.tvPartnerTodayOrder, "field 'tvPartnerTodayOrder'");
    view = finder.findRequiredView(source, R.id.tvPartnerFansNumber, "field 'tvPartnerFansNumber'");
    target.tvPartnerFansNumber = (RiseNumberTextView) finder.castView(view, R.id.tvPartnerFansNumber, "field 'tvPartnerFansNumber'");
    view = finder.findRequiredView(source, R.id.tvPartnerFansDescribe, "field 'tvPartnerFansDescribe'");
    target.tvPartnerFansDescribe = (VerticalTextview) finder.castView(view, R.id.tvPartnerFansDescribe, "field 'tvPartnerFansDescribe'");
    view = finder.findRequiredView(source, R.id.rvPartnerMenu, "field 'rvPartnerMenu'");
    target.rvPartnerMenu = (RecyclerView) finder.castView(view, R.id.rvPartnerMenu, "field 'rvPartnerMenu'");
    view = finder.findRequiredView(source, R.id.tvPartnerWithdPrice, "field 'tvPartnerWithdPrice'");
    target.tvPartnerWithdPrice = (TextView) finder.castView(view, R.id.tvPartnerWithdPrice, "field 'tvPartnerWithdPrice'");
    view = finder.findRequiredView(source, R.id.tvPartnerFxzck, "field 'tvPartnerFxzck'");
    target.tvPartnerFxzck = (TextView) finder.castView(view, R.id.tvPartnerFxzck, "field 'tvPartnerFxzck'");
    view = finder.findRequiredView(source, R.id.tvPartnerZgck, "field 'tvPartnerZgck'");
    target.tvPartnerZgck = (TextView) finder.castView(view, R.id.tvPartnerZgck, "field 'tvPartnerZgck'");
    view = finder.findRequiredView(source, R.id.tvPartnerFscktc, "field 'tvPartnerFscktc'");
    target.tvPartnerFscktc = (TextView) finder.castView(view, R.id.tvPartnerFscktc, "field 'tvPartnerFscktc'");
    view = finder.findRequiredView(source, R.id.tvPartnerTotalDeposit, "field 'tvPartnerTotalDeposit'");
    target.tvPartnerTotalDeposit = (TextView) finder.castView(view, R.id.tvPartnerTotalDeposit, "field 'tvPartnerTotalDeposit'");
    view = finder.findRequiredView(source, R.id.tvPartnerTotalIncome, "field 'tvPartnerTotalIncome'");
    target.tvPartnerTotalIncome = (TextView) finder.castView(view, R.id.tvPartnerTotalIncome, "field 'tvPartnerTotalIncome'");
    view = finder.findRequiredView(source, R.id.tvPartnerMyFans, "field 'tvPartnerMyFans'");
    target.tvPartnerMyFans = (TextView) finder.castView(view, R.id.tvPartnerMyFans, "field 'tvPartnerMyFans'");
    view = finder.findRequiredView(source, R.id.tvPartnerFriendFans, "field 'tvPartnerFriendFans'");
    target.tvPartnerFriendFans = (TextView) finder.castView(view, R.id.tvPartnerFriendFans, "field 'tvPartnerFriendFans'");
    view = finder.findRequiredView(source, R.id.flNoPartner, "field 'flNoPartner'");
    target.flNoPartner = (FrameLayout) finder.castView(view, R.id.flNoPartner, "field 'flNoPartner'");
    view = finder.findRequiredView(source, R.id.llPartnerCondition, "field 'llPartnerCondition'");
    target.llPartnerCondition = (LinearLayout) finder.castView(view, R.id.llPartnerCondition, "field 'llPartnerCondition'");
    view = finder.findRequiredView(source, R.id.llPartnerBottom, "field 'llPartnerBottom'");
    target.llPartnerBottom = (LinearLayout) finder.castView(view, R.id.llPartnerBottom, "field 'llPartnerBottom'");
    view = finder.findRequiredView(source, R.id.tvPartnerPeopleNumber, "field 'tvPartnerPeopleNumber'");
    target.tvPartnerPeopleNumber = (TextView) finder.castView(view, R.id.tvPartnerPeopleNumber, "field 'tvPartnerPeopleNumber'");
    view = finder.findRequiredView(source, R.id.tvPartnerPayOpen, "field 'tvPartnerPayOpen'");
    target.tvPartnerPayOpen = (TextView) finder.castView(view, R.id.tvPartnerPayOpen, "field 'tvPartnerPayOpen'");
    // vPartner is declared as a plain View, so no castView step is needed and any view type under
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.vPartner, "field 'vPartner'");
    target.vPartner = view;
    // This id is both a field and a click source, so the label names both uses for the error
    // message.
    view = finder.findRequiredView(source, R.id.tvPartnerInvitationOpen, "field 'tvPartnerInvitationOpen' and method 'click'");
    target.tvPartnerInvitationOpen = (TextView) finder.castView(view, R.id.tvPartnerInvitationOpen, "field 'tvPartnerInvitationOpen'");
    // The unbinder keeps its own reference so unbind can remove the listener after the activity
    // field is cleared.
    unbinder.invitationOpenView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable runs, so a fast double tap reaches click once. Every listener here calls the same
    // target.click, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button has no field on the activity. The unbinder's backView is the only reference
    // kept for clearing its listener.
    view = finder.findRequiredView(source, R.id.ivPartnerBack, "method 'click'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPartnerInvitingFriends, "method 'click'");
    unbinder.invitingFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPartnerWithdrawals, "method 'click'");
    unbinder.withdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPartnerFansTeam, "method 'click'");
    unbinder.fansTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The returned unbinder holds target until unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass with extra
   * fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the five click-source views between bind and unbind. All five view
   * fields are assigned in bind before it returns.
   */
  protected static class InnerUnbinder<T extends com.fenlanex.zfand.ui.mine.activity.PartnerActivty> implements Unbinder {
    /**
     * Set to null by unbind(), which marks the bindings as cleared.
     */
    private T target;

    /**
     * The remaining view fields are package-private so bind can fill them directly after
     * construction.
     */
    View backView;

    View fansTeamView;

    View invitationOpenView;

    View invitingFriendsView;

    View withdrawalsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the state is rejected instead of being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound activity field, then detaches every click listener that bind installed. A
     * subclass can override this to clear more, and unbind() passes it the target before dropping
     * the reference.
     */
    protected void unbind(T target) {
      target.aviPartnerDialog = null;
      target.refreshLayout = null;
      target.flPartner = null;
      target.ivPartnerHead = null;
      target.tvPartnerName = null;
      target.tvPartnerLevel = null;
      target.tvPartnerTodaysDeposit = null;
      target.tvPartnerTodayOrder = null;
      target.tvPartnerFansNumber = null;
      target.tvPartnerFansDescribe = null;
      target.rvPartnerMenu = null;
      target.tvPartnerWithdPrice = null;
      target.tvPartnerFxzck = null;
      target.tvPartnerZgck = null;
      target.tvPartnerFscktc = null;
      target.tvPartnerTotalDeposit = null;
      target.tvPartnerTotalIncome = null;
      target.tvPartnerMyFans = null;
      target.tvPartnerFriendFans = null;
      target.flNoPartner = null;
      target.llPartnerCondition = null;
      target.llPartnerBottom = null;
      target.tvPartnerPeopleNumber = null;
      target.tvPartnerPayOpen = null;
      target.vPartner = null;
      // The listener is removed through the unbinder's stored view, because the matching activity
      // field is nulled on the next line.
      invitationOpenView.setOnClickListener(null);
      target.tvPartnerInvitationOpen = null;

      // These four views exist only in the unbinder, so this is the only place their listeners are
      // removed.
      backView.setOnClickListener(null);
      invitingFriendsView.setOnClickListener(null);
      withdrawalsView.setOnClickListener(null);
      fansTeamView.setOnClickListener(null);
    }
  }
}
