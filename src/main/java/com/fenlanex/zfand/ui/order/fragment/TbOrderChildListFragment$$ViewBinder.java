/*
 * Binds the five views of TbOrderChildListFragment through a Butter Knife Finder and routes
 * debounced taps on the movable image to the fragment's click method. bind looks up each required
 * view by id, casts it into the matching target field, and returns an InnerUnbinder that remembers
 * the clicked view. unbind later clears those fields and detaches the listener, and may run only
 * once per binding.
 */
package com.fenlanex.zfand.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

// Generated code from Butter Knife. Do not modify!
public class TbOrderChildListFragment$$ViewBinder<T extends TbOrderChildListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
    target.mlShopOrderChild = finder.<MyLoading>castView(view, R.id.mlShopOrderChild, "field 'mlShopOrderChild'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.<XRecylcerView>castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
    target.ndvShopOrderChild = finder.<NoDataView>castView(view, R.id.ndvShopOrderChild, "field 'ndvShopOrderChild'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings; the same view object is then cast and given the listener.
    view = finder.findRequiredView(source, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView' and method 'click'");
    target.ivShopOrderMoveView = finder.<MoveImageView>castView(view, R.id.ivShopOrderMoveView, "field 'ivShopOrderMoveView'");
    // Kept in the unbinder so that unbind can still remove the listener after the target field has
    // been nulled.
    unbinder.ivShopOrderMoveViewClick = view;
    // DebouncingOnClickListener ignores further taps that arrive before the current click has been
    // handled, so a rapid double tap calls click once.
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

  protected static class InnerUnbinder<T extends TbOrderChildListFragment> implements Unbinder {
    private T target;

    View ivShopOrderMoveViewClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mlShopOrderChild = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.ndvShopOrderChild = null;

      // ivShopOrderMoveViewClick holds the same view as the field, so the listener is removed
      // before the field is cleared.
      ivShopOrderMoveViewClick.setOnClickListener(null);
      target.ivShopOrderMoveView = null;
    }
  }
}
