/*
 * Binds the one image view of a PddGoodsDetailImageAdapter.ViewHolder through ButterKnife. bind
 * looks the required id up in the source, casts the view and stores it on the holder, then returns
 * an InnerUnbinder that keeps the holder. Later, unbind clears that field and drops the holder, so
 * it can run only once.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class PddGoodsDetailImageAdapter$ViewHolder$$ViewBinder<T extends PddGoodsDetailImageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is not in the source, so
    // the inflated layout must contain this id.
    view = finder.findRequiredView(source, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
    target.ivEarnsGoodsDetailImage = finder.castView(view, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PddGoodsDetailImageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call reaches this check and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivEarnsGoodsDetailImage = null;
    }
  }
}
