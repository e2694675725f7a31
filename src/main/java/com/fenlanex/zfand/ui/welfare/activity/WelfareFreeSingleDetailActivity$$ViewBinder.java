/*
 * Connects the detail screen's fields to views in its layout and routes clicks on four views to
 * the screen's single click(View) handler. bind looks up every view by id, assigns the
 * field-backed ones on the target and attaches debounced listeners, recording each clicked view in
 * an InnerUnbinder. The returned unbinder may be called once: it clears the target's fields and
 * detaches every listener it recorded.
 */
package com.fenlanex.zfand.ui.welfare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.UPMarqueeView;

public class WelfareFreeSingleDetailActivity$$ViewBinder<T extends com.fenlanex.zfand.ui.welfare.activity.WelfareFreeSingleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clicked view can be stored on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from the
    // source, so every view listed here must exist in the layout; castView then casts it to the
    // field's type.
    view = finder.findRequiredView(source, R.id.ivFreeSingleDetailImage, "field 'ivFreeSingleDetailImage'");
    target.ivFreeSingleDetailImage = finder.castView(view, R.id.ivFreeSingleDetailImage, "field 'ivFreeSingleDetailImage'");
    view = finder.findRequiredView(source, R.id.llFreeSingleDetail, "field 'llFreeSingleDetail'");
    target.llFreeSingleDetail = finder.castView(view, R.id.llFreeSingleDetail, "field 'llFreeSingleDetail'");
    view = finder.findRequiredView(source, R.id.llWelfareFreeSingleBottom, "field 'llWelfareFreeSingleBottom'");
    target.llWelfareFreeSingleBottom = finder.castView(view, R.id.llWelfareFreeSingleBottom, "field 'llWelfareFreeSingleBottom'");
    // This one view is both a field and a click target, so the same View is assigned to the
    // target, stored for unbinding and given a listener.
    view = finder.findRequiredView(source, R.id.rbFreeSingleDetail, "field 'rbFreeSingleDetail' and method 'click'");
    target.rbFreeSingleDetail = finder.castView(view, R.id.rbFreeSingleDetail, "field 'rbFreeSingleDetail'");
    unbinder.rbFreeSingleDetailView = view;
    // The debouncing listener drops rapid repeated clicks; every registered view forwards to the
    // same click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleDetailTitle, "field 'tvFreeSingleDetailTitle'");
    target.tvFreeSingleDetailTitle = finder.castView(view, R.id.tvFreeSingleDetailTitle, "field 'tvFreeSingleDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvSignUpTitleSize, "field 'tvSignUpTitleSize'");
    target.tvSignUpTitleSize = finder.castView(view, R.id.tvSignUpTitleSize, "field 'tvSignUpTitleSize'");
    view = finder.findRequiredView(source, R.id.umvSignUpList, "field 'umvSignUpList'");
    target.umvSignUpList = finder.castView(view, R.id.umvSignUpList, "field 'umvSignUpList'");
    // Views bound only for clicks get no field on the target, so the unbinder holds the only
    // reference this binder keeps to them.
    view = finder.findRequiredView(source, R.id.tvTitleRightText, "method 'click'");
    unbinder.tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWelfareFreeSingleShareFriends, "method 'click'");
    unbinder.tvWelfareFreeSingleShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWelfareFreeSingle, "method 'click'");
    unbinder.tvWelfareFreeSingleView = view;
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

  protected static class InnerUnbinder<T extends WelfareFreeSingleDetailActivity> implements Unbinder {
    private T target;

    /**
     * Views kept only so unbind can remove their click listeners.
     */
    View rbFreeSingleDetailView;

    View tvTitleRightTextView;

    View tvWelfareFreeSingleShareFriendsView;

    View tvWelfareFreeSingleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and removes each listener so the views no longer call back into the
     * target.
     */
    protected void unbind(T target) {
      target.ivFreeSingleDetailImage = null;
      target.llFreeSingleDetail = null;
      target.llWelfareFreeSingleBottom = null;
      rbFreeSingleDetailView.setOnClickListener(null);
      target.rbFreeSingleDetail = null;
      target.tvFreeSingleDetailTitle = null;
      target.tvSignUpTitleSize = null;
      target.umvSignUpList = null;
      tvTitleRightTextView.setOnClickListener(null);
      tvWelfareFreeSingleShareFriendsView.setOnClickListener(null);
      tvWelfareFreeSingleView.setOnClickListener(null);
    }
  }
}
