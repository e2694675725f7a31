/*
 * Binds the seven views of the card detail screen from a source object into the target activity's
 * fields, and routes clicks on the share text view to the activity's click method. The returned
 * unbinder keeps a reference to the share view so that unbind can detach that listener and null
 * every field. unbind may be called only once.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class CardPackageDetailActivity$$ViewBinder<T extends CardPackageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.flAcctCardPackageDetail, "field 'flAcctCardPackageDetail'");
    target.flAcctCardPackageDetail = finder.castView(view, R.id.flAcctCardPackageDetail, "field 'flAcctCardPackageDetail'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageDetailTitle, "field 'tvAcctCardPackageDetailTitle'");
    target.tvAcctCardPackageDetailTitle = finder.castView(view, R.id.tvAcctCardPackageDetailTitle, "field 'tvAcctCardPackageDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageDetailNum, "field 'tvAcctCardPackageDetailNum'");
    target.tvAcctCardPackageDetailNum = finder.castView(view, R.id.tvAcctCardPackageDetailNum, "field 'tvAcctCardPackageDetailNum'");
    view = finder.findRequiredView(source, R.id.ivAcctCardPackageDetailImage, "field 'ivAcctCardPackageDetailImage'");
    target.ivAcctCardPackageDetailImage = finder.castView(view, R.id.ivAcctCardPackageDetailImage, "field 'ivAcctCardPackageDetailImage'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageDetailCount, "field 'tvAcctCardPackageDetailCount'");
    target.tvAcctCardPackageDetailCount = finder.castView(view, R.id.tvAcctCardPackageDetailCount, "field 'tvAcctCardPackageDetailCount'");
    // The message names both the field and the method, so a missing view reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageDetailShare, "field 'tvAcctCardPackageDetailShare' and method 'click'");
    target.tvAcctCardPackageDetailShare = finder.castView(view, R.id.tvAcctCardPackageDetailShare, "field 'tvAcctCardPackageDetailShare'");
    // The view is kept in the unbinder because the target's field is nulled during unbind, yet the
    // listener still has to be removed from the view itself.
    unbinder.shareView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset post,
    // so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is captured by this listener, so the view keeps calling into the activity until
        // unbind detaches it.
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageDetailText, "field 'tvAcctCardPackageDetailText'");
    target.tvAcctCardPackageDetailText = finder.castView(view, R.id.tvAcctCardPackageDetailText, "field 'tvAcctCardPackageDetailText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardPackageDetailActivity> implements Unbinder {
    private T target;

    /**
     * Assigned in bind right after the share view is found; unbind dereferences it without a null
     * check.
     */
    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flAcctCardPackageDetail = null;
      target.tvAcctCardPackageDetailTitle = null;
      target.tvAcctCardPackageDetailNum = null;
      target.ivAcctCardPackageDetailImage = null;
      target.tvAcctCardPackageDetailCount = null;

      // Removing the listener drops the anonymous class's reference to the target activity, along
      // with its click forwarding.
      shareView.setOnClickListener(null);
      target.tvAcctCardPackageDetailShare = null;
      target.tvAcctCardPackageDetailText = null;
    }
  }
}
