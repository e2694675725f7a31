/*
 * Connects MakeMoneyFragment's layout to its fields and its click handler. bind looks up each
 * required view in source, stores seven of them in the fragment's fields, and attaches a debounced
 * listener to twelve more, all of which forward to target.click. The returned InnerUnbinder keeps
 * the twelve clicked views so that unbind can later clear the fragment's fields and detach every
 * listener. bind must run once per view hierarchy before the fragment reads its fields, and each
 * returned unbinder may be unbound only once.
 */
package com.fenlanex.zfand.ui.fincl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

/**
 * Generic over T so that a subclass of MakeMoneyFragment can be bound with the same lookups and
 * the same listeners.
 */
public class MakeMoneyFragment$$ViewBinder<T extends MakeMoneyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as it is
    // found. If a later lookup throws, this partly filled unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that names the description string when the id is
    // absent, so a layout missing any of these views stops binding instead of leaving a null
    // field. castView then casts the view to the field's declared type, here SmartRefreshLayout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvMakeMoneyIncome, "field 'tvMakeMoneyIncome'");
    target.tvMakeMoneyIncome = finder.castView(view, R.id.tvMakeMoneyIncome, "field 'tvMakeMoneyIncome'");
    view = finder.findRequiredView(source, R.id.tvMakeMoneyNhll, "field 'tvMakeMoneyNhll'");
    target.tvMakeMoneyNhll = finder.castView(view, R.id.tvMakeMoneyNhll, "field 'tvMakeMoneyNhll'");
    view = finder.findRequiredView(source, R.id.tvMakeMoneyLjsy, "field 'tvMakeMoneyLjsy'");
    target.tvMakeMoneyLjsy = finder.castView(view, R.id.tvMakeMoneyLjsy, "field 'tvMakeMoneyLjsy'");
    view = finder.findRequiredView(source, R.id.tvMakeMoneyZgck, "field 'tvMakeMoneyZgck'");
    target.tvMakeMoneyZgck = finder.castView(view, R.id.tvMakeMoneyZgck, "field 'tvMakeMoneyZgck'");
    view = finder.findRequiredView(source, R.id.tvMakeMoneyKyye, "field 'tvMakeMoneyKyye'");
    target.tvMakeMoneyKyye = finder.castView(view, R.id.tvMakeMoneyKyye, "field 'tvMakeMoneyKyye'");
    // The notice view is cast to VerticalTextview, the type setListData and the lifecycle methods
    // rely on.
    view = finder.findRequiredView(source, R.id.vtvMakeMoney, "field 'vtvMakeMoney'");
    target.vtvMakeMoney = finder.castView(view, R.id.vtvMakeMoney, "field 'vtvMakeMoney'");
    // The description reads method 'click' because this view is used only as a click source and
    // has no fragment field. The unbinder keeps it so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tvMakeMoneySmszg, "method 'click'");
    unbinder.tvMakeMoneySmszgView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its reset runs, so a quick
    // double tap reaches click once. The anonymous class captures target, which is why the
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneyZgzmw, "method 'click'");
    unbinder.tvMakeMoneyZgzmwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneySyjs, "method 'click'");
    unbinder.tvMakeMoneySyjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneyDetailed, "method 'click'");
    unbinder.tvMakeMoneyDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneyWithdrawals, "method 'click'");
    unbinder.tvMakeMoneyWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llMakeMoneyShare, "method 'click'");
    unbinder.llMakeMoneyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The red-envelope, share-poster and share-link views are wired the same way. What a click
    // does for them depends only on the id switch in target.click.
    view = finder.findRequiredView(source, R.id.tvMakeMoneyRedEnvelopes, "method 'click'");
    unbinder.tvMakeMoneyRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneySharePoster, "method 'click'");
    unbinder.tvMakeMoneySharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMakeMoneyShareLink, "method 'click'");
    unbinder.tvMakeMoneyShareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llMakeMoneyLjsy, "method 'click'");
    unbinder.llMakeMoneyLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llMakeMoneyZgck, "method 'click'");
    unbinder.llMakeMoneyZgckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llMakeMoneyKyye, "method 'click'");
    unbinder.llMakeMoneyKyyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The caller keeps this unbinder and calls unbind when the fragment's views are destroyed.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder that overrides
   * unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. The View fields are package-visible so that bind, in the
   * enclosing class, can assign them directly.
   */
  protected static class InnerUnbinder<T extends MakeMoneyFragment> implements Unbinder {
    private T target;

    View tvMakeMoneySmszgView;

    View tvMakeMoneyZgzmwView;

    View tvMakeMoneySyjsView;

    View tvMakeMoneyDetailedView;

    View tvMakeMoneyWithdrawalsView;

    View llMakeMoneyShareView;

    View tvMakeMoneyRedEnvelopesView;

    View tvMakeMoneySharePosterView;

    View tvMakeMoneyShareLinkView;

    View llMakeMoneyLjsyView;

    View llMakeMoneyZgckView;

    View llMakeMoneyKyyeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag. It is nulled after the first unbind, so a second call
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven fields so the fragment holds no views after its hierarchy goes away.
     * Removing the twelve click listeners also drops each anonymous listener's reference to the
     * fragment.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvMakeMoneyIncome = null;
      target.tvMakeMoneyNhll = null;
      target.tvMakeMoneyLjsy = null;
      target.tvMakeMoneyZgck = null;
      target.tvMakeMoneyKyye = null;
      target.vtvMakeMoney = null;

      tvMakeMoneySmszgView.setOnClickListener(null);
      tvMakeMoneyZgzmwView.setOnClickListener(null);
      tvMakeMoneySyjsView.setOnClickListener(null);
      tvMakeMoneyDetailedView.setOnClickListener(null);
      tvMakeMoneyWithdrawalsView.setOnClickListener(null);
      llMakeMoneyShareView.setOnClickListener(null);
      tvMakeMoneyRedEnvelopesView.setOnClickListener(null);
      tvMakeMoneySharePosterView.setOnClickListener(null);
      tvMakeMoneyShareLinkView.setOnClickListener(null);
      llMakeMoneyLjsyView.setOnClickListener(null);
      llMakeMoneyZgckView.setOnClickListener(null);
      llMakeMoneyKyyeView.setOnClickListener(null);
    }
  }
}
