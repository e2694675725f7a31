/*
 * Wires the views of a SearchActivity layout into the activity's fields and sends their clicks to
 * its click method, finding each view by resource id through ButterKnife's Finder. bind runs once
 * per target. It finds every required view and casts it into the matching field. For clickable
 * views it also attaches a debouncing listener and records the view in an InnerUnbinder. That
 * unbinder is the only state carried between binding and unbinding: its unbind removes the
 * listeners and nulls the fields, and it may be called only once.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.ClearableEditText;
import com.fenlanex.zfand.widget.FlowLayout;
import com.fenlanex.zfand.widget.NoScrollViewPager;

/**
 * Bound to any SearchActivity subtype T, so the same lookups serve subclasses that inherit these
 * fields.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  /**
   * Fails through the Finder if any listed id is missing or its view has the wrong type, so the
   * layout must contain every one of them. The third argument of each lookup is the description
   * used in that error.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvHomeSearch, "field 'tvHomeSearch' and method 'click'");
    target.tvHomeSearch = (TextView) finder.castView(view, R.id.tvHomeSearch, "field 'tvHomeSearch'");
    // Kept in the unbinder because unbind nulls tvHomeSearch, yet the listener still has to be
    // removed from the view itself.
    unbinder.tvHomeSearchView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so rapid
    // repeated taps produce a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Field-only bindings like this one get no listener and are not tracked by the unbinder;
    // unbind only nulls their field.
    view = (View) finder.findRequiredView(source, R.id.flHomeSearch, "field 'flHomeSearch'");
    target.flHomeSearch = (FrameLayout) finder.castView(view, R.id.flHomeSearch, "field 'flHomeSearch'");
    view = (View) finder.findRequiredView(source, R.id.etHomeSearchContent, "field 'etHomeSearchContent'");
    target.etHomeSearchContent = (ClearableEditText) finder.castView(view, R.id.etHomeSearchContent, "field 'etHomeSearchContent'");
    view = (View) finder.findRequiredView(source, R.id.flHomeSearchHot, "field 'flHomeSearchHot'");
    target.flHomeSearchHot = (FlowLayout) finder.castView(view, R.id.flHomeSearchHot, "field 'flHomeSearchHot'");
    view = (View) finder.findRequiredView(source, R.id.rvHomeSearchHistoryList, "field 'rvHomeSearchHistoryList'");
    target.rvHomeSearchHistoryList = (FlowLayout) finder.castView(view, R.id.rvHomeSearchHistoryList, "field 'rvHomeSearchHistoryList'");
    view = (View) finder.findRequiredView(source, R.id.llHomeSearchClearHistoryLayout, "field 'llHomeSearchClearHistoryLayout'");
    target.llHomeSearchClearHistoryLayout = (LinearLayout) finder.castView(view, R.id.llHomeSearchClearHistoryLayout, "field 'llHomeSearchClearHistoryLayout'");
    view = (View) finder.findRequiredView(source, R.id.llHomeSearchHotHistory, "field 'llHomeSearchHotHistory'");
    target.llHomeSearchHotHistory = (LinearLayout) finder.castView(view, R.id.llHomeSearchHotHistory, "field 'llHomeSearchHotHistory'");
    view = (View) finder.findRequiredView(source, R.id.llHomeSearchResult, "field 'llHomeSearchResult'");
    target.llHomeSearchResult = (LinearLayout) finder.castView(view, R.id.llHomeSearchResult, "field 'llHomeSearchResult'");
    view = (View) finder.findRequiredView(source, R.id.xtabHomeSearch, "field 'xtabHomeSearch'");
    target.xtabHomeSearch = (XTabLayout) finder.castView(view, R.id.xtabHomeSearch, "field 'xtabHomeSearch'");
    // The four sort buttons share one click method, and SearchActivity.click tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchComprehensive, "field 'rbHomeSearchComprehensive' and method 'click'");
    target.rbHomeSearchComprehensive = (RadioButton) finder.castView(view, R.id.rbHomeSearchComprehensive, "field 'rbHomeSearchComprehensive'");
    unbinder.rbHomeSearchComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchSalesVolume, "field 'rbHomeSearchSalesVolume' and method 'click'");
    target.rbHomeSearchSalesVolume = (RadioButton) finder.castView(view, R.id.rbHomeSearchSalesVolume, "field 'rbHomeSearchSalesVolume'");
    unbinder.rbHomeSearchSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchNewest, "field 'rbHomeSearchNewest' and method 'click'");
    target.rbHomeSearchNewest = (RadioButton) finder.castView(view, R.id.rbHomeSearchNewest, "field 'rbHomeSearchNewest'");
    unbinder.rbHomeSearchNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchPrice, "field 'rbHomeSearchPrice' and method 'click'");
    target.rbHomeSearchPrice = (RadioButton) finder.castView(view, R.id.rbHomeSearchPrice, "field 'rbHomeSearchPrice'");
    unbinder.rbHomeSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two price-direction buttons are bound as fields only, so tapping them never reaches
    // click; the activity checks them itself.
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchTop, "field 'rbHomeSearchTop'");
    target.rbHomeSearchTop = (RadioButton) finder.castView(view, R.id.rbHomeSearchTop, "field 'rbHomeSearchTop'");
    view = (View) finder.findRequiredView(source, R.id.rbHomeSearchBottom, "field 'rbHomeSearchBottom'");
    target.rbHomeSearchBottom = (RadioButton) finder.castView(view, R.id.rbHomeSearchBottom, "field 'rbHomeSearchBottom'");
    view = (View) finder.findRequiredView(source, R.id.nvpHomeSearch, "field 'nvpHomeSearch'");
    target.nvpHomeSearch = (NoScrollViewPager) finder.castView(view, R.id.nvpHomeSearch, "field 'nvpHomeSearch'");
    // Bound for its click only: the activity has no field for this view, so the unbinder's
    // reference is the only one kept.
    view = (View) finder.findRequiredView(source, R.id.tvHomeSearchClearHistory, "method 'click'");
    unbinder.tvHomeSearchClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvHomeCenter, "method 'click'");
    unbinder.tvHomeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The returned unbinder holds the target and the seven clickable views until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind has to undo: the target and every view that received a listener.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View tvHomeSearchView;

    View rbHomeSearchComprehensiveView;

    View rbHomeSearchSalesVolumeView;

    View rbHomeSearchNewestView;

    View rbHomeSearchPriceView;

    View tvHomeSearchClearHistoryView;

    View tvHomeCenterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException instead of touching fields that are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the related field, so no click reaches the activity
     * afterwards. An override that skips this call leaves the listeners attached.
     */
    protected void unbind(T target) {
      tvHomeSearchView.setOnClickListener(null);
      target.tvHomeSearch = null;
      target.flHomeSearch = null;
      target.etHomeSearchContent = null;
      target.flHomeSearchHot = null;
      target.rvHomeSearchHistoryList = null;
      target.llHomeSearchClearHistoryLayout = null;
      target.llHomeSearchHotHistory = null;
      target.llHomeSearchResult = null;
      target.xtabHomeSearch = null;
      rbHomeSearchComprehensiveView.setOnClickListener(null);
      target.rbHomeSearchComprehensive = null;
      rbHomeSearchSalesVolumeView.setOnClickListener(null);
      target.rbHomeSearchSalesVolume = null;
      rbHomeSearchNewestView.setOnClickListener(null);
      target.rbHomeSearchNewest = null;
      rbHomeSearchPriceView.setOnClickListener(null);
      target.rbHomeSearchPrice = null;
      target.rbHomeSearchTop = null;
      target.rbHomeSearchBottom = null;
      target.nvpHomeSearch = null;
      tvHomeSearchClearHistoryView.setOnClickListener(null);
      tvHomeCenterView.setOnClickListener(null);
    }
  }
}
