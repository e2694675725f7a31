/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on six views
 * to the fragment's click method. bind looks up each view by id, casts it and stores it on the
 * target. It also keeps each clickable view in an InnerUnbinder. A later unbind() clears the
 * target's view fields and removes those click listeners, and it works only once per bind.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.UPMarqueeView;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

/**
 * Implements ButterKnife's ViewBinder for MineFragment and any subclass of it.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be recorded in it
    // as soon as it is found. createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nsvMine, "field 'nsvMine'");
    target.nsvMine = finder.castView(view, R.id.nsvMine, "field 'nsvMine'");
    view = finder.findRequiredView(source, R.id.tvMineUserId, "field 'tvMineUserId'");
    target.tvMineUserId = finder.castView(view, R.id.tvMineUserId, "field 'tvMineUserId'");
    view = finder.findRequiredView(source, R.id.tvMineNickname, "field 'tvMineNickname'");
    target.tvMineNickname = finder.castView(view, R.id.tvMineNickname, "field 'tvMineNickname'");
    view = finder.findRequiredView(source, R.id.tvMineBalance, "field 'tvMineBalance'");
    target.tvMineBalance = finder.castView(view, R.id.tvMineBalance, "field 'tvMineBalance'");
    // The description names both the field and the click method because this single view serves
    // both.
    view = finder.findRequiredView(source, R.id.ivMineHead, "field 'ivMineHead' and method 'click'");
    target.ivMineHead = finder.castView(view, R.id.ivMineHead, "field 'ivMineHead'");
    // Only views that get a listener are kept in the unbinder, so that unbind can detach the
    // listener even after the target's field is cleared.
    unbinder.ivMineHeadView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cvMinePartner, "field 'cvMinePartner'");
    target.cvMinePartner = finder.castView(view, R.id.cvMinePartner, "field 'cvMinePartner'");
    view = finder.findRequiredView(source, R.id.umvMinePartnerList, "field 'umvMinePartnerList'");
    target.umvMinePartnerList = finder.castView(view, R.id.umvMinePartnerList, "field 'umvMinePartnerList'");
    view = finder.findRequiredView(source, R.id.rvPersonalCenter, "field 'rvPersonalCenter'");
    target.rvPersonalCenter = finder.castView(view, R.id.rvPersonalCenter, "field 'rvPersonalCenter'");
    view = finder.findRequiredView(source, R.id.rvServiceCenter, "field 'rvServiceCenter'");
    target.rvServiceCenter = finder.castView(view, R.id.rvServiceCenter, "field 'rvServiceCenter'");
    // This view is bound only for its click, so no target field is assigned.
    view = finder.findRequiredView(source, R.id.ivMineSetting, "method 'click'");
    unbinder.ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMineWithdrawals, "method 'click'");
    unbinder.tvMineWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMineXiaoxi, "method 'click'");
    unbinder.ivMineXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMinePartnerImage, "method 'click'");
    unbinder.ivMinePartnerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMineCopy, "method 'click'");
    unbinder.tvMineCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the six views that received listeners; a null target marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View ivMineHeadView;

    View ivMineSettingView;

    View tvMineWithdrawalsView;

    View ivMineXiaoxiView;

    View ivMinePartnerImageView;

    View tvMineCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of clearing again, because target is set to null after
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field of the target to null and removes the listener from each of the six
     * clickable views; this drops the references the fragment and its listeners hold to the views.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.nsvMine = null;
      target.tvMineUserId = null;
      target.tvMineNickname = null;
      target.tvMineBalance = null;
      ivMineHeadView.setOnClickListener(null);
      target.ivMineHead = null;
      target.cvMinePartner = null;
      target.umvMinePartnerList = null;
      target.rvPersonalCenter = null;
      target.rvServiceCenter = null;
      ivMineSettingView.setOnClickListener(null);
      tvMineWithdrawalsView.setOnClickListener(null);
      ivMineXiaoxiView.setOnClickListener(null);
      ivMinePartnerImageView.setOnClickListener(null);
      tvMineCopyView.setOnClickListener(null);
    }
  }
}
