/*
 * Binds an InvitingRecordActivity's views. bind looks up each required view in source by id and
 * casts it into the matching field on target. It also gives the rule button a debouncing listener
 * that forwards to target.click. The returned InnerUnbinder keeps the target and the button view,
 * so unbind can later null the fields and detach the listener. The unbinder allows exactly one
 * unbind; a second call throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;

public class InvitingRecordActivity$$ViewBinder<T extends InvitingRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click-only view can be stored in it as
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordPeopleCount, "field 'tvInvitingRecordPeopleCount'");
    target.tvInvitingRecordPeopleCount = finder.castView(view, R.id.tvInvitingRecordPeopleCount, "field 'tvInvitingRecordPeopleCount'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordYqtc, "field 'tvInvitingRecordYqtc'");
    target.tvInvitingRecordYqtc = finder.castView(view, R.id.tvInvitingRecordYqtc, "field 'tvInvitingRecordYqtc'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordCktc, "field 'tvInvitingRecordCktc'");
    target.tvInvitingRecordCktc = finder.castView(view, R.id.tvInvitingRecordCktc, "field 'tvInvitingRecordCktc'");
    view = finder.findRequiredView(source, R.id.rvInvitingRecordList, "field 'rvInvitingRecordList'");
    target.rvInvitingRecordList = finder.castView(view, R.id.rvInvitingRecordList, "field 'rvInvitingRecordList'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordLoadMore, "field 'tvInvitingRecordLoadMore'");
    target.tvInvitingRecordLoadMore = finder.castView(view, R.id.tvInvitingRecordLoadMore, "field 'tvInvitingRecordLoadMore'");
    view = finder.findRequiredView(source, R.id.nsvInvitingRecord, "field 'nsvInvitingRecord'");
    target.nsvInvitingRecord = finder.castView(view, R.id.nsvInvitingRecord, "field 'nsvInvitingRecord'");
    // The rule button has no field on target, so the unbinder holds this view to remove the
    // listener later.
    view = finder.findRequiredView(source, R.id.btnInvitingRecordRule, "method 'click'");
    unbinder.btnInvitingRecordRule = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before doClick forwards to the
    // activity.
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

  protected static class InnerUnbinder<T extends InvitingRecordActivity> implements Unbinder {
    private T target;

    View btnInvitingRecordRule;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvInvitingRecordPeopleCount = null;
      target.tvInvitingRecordYqtc = null;
      target.tvInvitingRecordCktc = null;
      target.rvInvitingRecordList = null;
      target.tvInvitingRecordLoadMore = null;
      target.nsvInvitingRecord = null;

      // Removing the listener drops the anonymous listener's hold on target.
      btnInvitingRecordRule.setOnClickListener(null);
    }
  }
}
