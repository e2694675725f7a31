/*
 * Looks up the four views of the card list screen in a source object through ButterKnife's Finder,
 * casts each into the matching field of the target activity, and returns an unbinder that later
 * nulls those same fields. The fields are usable only after bind returns, and the unbinder may be
 * used once.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

public class CardPackageActivity$$ViewBinder<T extends CardPackageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through a protected factory method, so a subclass binder can return
    // one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted string only names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.mldAcctCardPackage, "field 'mldAcctCardPackage'");
    target.mldAcctCardPackage = finder.castView(view, R.id.mldAcctCardPackage, "field 'mldAcctCardPackage'");
    view = finder.findRequiredView(source, R.id.ndvAcctCardPackage, "field 'ndvAcctCardPackage'");
    target.ndvAcctCardPackage = finder.castView(view, R.id.ndvAcctCardPackage, "field 'ndvAcctCardPackage'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardPackageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of doing nothing, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field so the activity stops holding its views after unbind.
     */
    protected void unbind(T target) {
      target.mldAcctCardPackage = null;
      target.ndvAcctCardPackage = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
    }
  }
}
