/*
 * Connects a WelfareFragment to its layout: bind looks up each required view in the source by id,
 * casts it to the field's type and stores it on the fragment. It also routes the sign button's
 * clicks to the fragment's click method. The returned InnerUnbinder holds the fragment and the
 * sign button, and its unbind nulls each field bound here and removes that click listener, so bind
 * must come first and unbind may run only once.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.mlWelfare, "field 'mlWelfare'");
    target.mlWelfare = finder.castView(view, R.id.mlWelfare, "field 'mlWelfare'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ablWelfare, "field 'ablWelfare'");
    target.ablWelfare = finder.castView(view, R.id.ablWelfare, "field 'ablWelfare'");
    view = finder.findRequiredView(source, R.id.tvWelfareSignDays, "field 'tvWelfareSignDays'");
    target.tvWelfareSignDays = finder.castView(view, R.id.tvWelfareSignDays, "field 'tvWelfareSignDays'");
    view = finder.findRequiredView(source, R.id.rvWelfareSignList, "field 'rvWelfareSignList'");
    target.rvWelfareSignList = finder.castView(view, R.id.rvWelfareSignList, "field 'rvWelfareSignList'");
    view = finder.findRequiredView(source, R.id.tvWelfareSignMoney, "field 'tvWelfareSignMoney'");
    target.tvWelfareSignMoney = finder.castView(view, R.id.tvWelfareSignMoney, "field 'tvWelfareSignMoney'");
    // The description names the click method too, so a missing sign button reports that both the
    // field and its click handler could not be bound.
    view = finder.findRequiredView(source, R.id.tvWelfareSign, "field 'tvWelfareSign' and method 'click'");
    target.tvWelfareSign = finder.castView(view, R.id.tvWelfareSign, "field 'tvWelfareSign'");
    // The unbinder keeps its own reference to the button so unbind can detach the listener without
    // relying on the fragment's field.
    unbinder.tvWelfareSignView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the sign button
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvFreeSingleList, "field 'rvFreeSingleList'");
    target.rvFreeSingleList = finder.castView(view, R.id.rvFreeSingleList, "field 'rvFreeSingleList'");
    view = finder.findRequiredView(source, R.id.rvWelfareBurstingList, "field 'rvWelfareBurstingList'");
    target.rvWelfareBurstingList = finder.castView(view, R.id.rvWelfareBurstingList, "field 'rvWelfareBurstingList'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareFragment> implements Unbinder {
    private T target;

    View tvWelfareSignView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mlWelfare = null;
      target.refreshLayout = null;
      target.ablWelfare = null;
      target.tvWelfareSignDays = null;
      target.rvWelfareSignList = null;
      target.tvWelfareSignMoney = null;
      // The anonymous listener captures the fragment, so removing it stops the button from keeping
      // the fragment reachable.
      tvWelfareSignView.setOnClickListener(null);
      target.tvWelfareSign = null;
      target.rvFreeSingleList = null;
      target.rvWelfareBurstingList = null;
    }
  }
}
