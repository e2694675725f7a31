/*
 * Binds the views of OrderTbFragment's layout to its fields and wires the floating image's click
 * to the fragment's click method. bind looks up each view by id, casts it to the field's type and
 * stores it on the target, then returns an unbinder that later clears those fields. The unbinder
 * keeps its own reference to the clickable view, because the fragment field is nulled during
 * unbind while its listener still has to be removed.
 */
package com.fenlanex.zfand.ui.order.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;

public class OrderTbFragment$$ViewBinder<T extends OrderTbFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source, so all five of these views must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.vtvShopOrder, "field 'vtvShopOrder'");
    target.vtvShopOrder = finder.castView(view, R.id.vtvShopOrder, "field 'vtvShopOrder'");
    view = finder.findRequiredView(source, R.id.tlShopOrderJd, "field 'tlShopOrderJd'");
    target.tlShopOrderJd = finder.castView(view, R.id.tlShopOrderJd, "field 'tlShopOrderJd'");
    view = finder.findRequiredView(source, R.id.ivShopOrderTb, "field 'ivShopOrderTb' and method 'click'");
    target.ivShopOrderTb = finder.castView(view, R.id.ivShopOrderTb, "field 'ivShopOrderTb'");
    unbinder.ivShopOrderTbView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment's click
    // method, so a double tap opens the order page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flShopOrderTb, "field 'flShopOrderTb'");
    target.flShopOrderTb = finder.castView(view, R.id.flShopOrderTb, "field 'flShopOrderTb'");
    view = finder.findRequiredView(source, R.id.vpShopOrderTb, "field 'vpShopOrderTb'");
    target.vpShopOrderTb = finder.castView(view, R.id.vpShopOrderTb, "field 'vpShopOrderTb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderTbFragment> implements Unbinder {
    private T target;

    View ivShopOrderTbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vtvShopOrder = null;
      target.tlShopOrderJd = null;
      // The listener is removed through the saved view, since the anonymous listener captures the
      // fragment and would otherwise keep it reachable from the view.
      ivShopOrderTbView.setOnClickListener(null);
      target.ivShopOrderTb = null;
      target.flShopOrderTb = null;
      target.vpShopOrderTb = null;
    }
  }
}
