/*
 * Binds the single image view of a TbGoodsDetailImageAdapter.ViewHolder by resource id and returns
 * an Unbinder for it. bind requires the view and casts it to ImageView. The InnerUnbinder keeps
 * the target until its one unbind call nulls the field; a second call throws because the target
 * has been forgotten.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class TbGoodsDetailImageAdapter$ViewHolder$$ViewBinder<T extends TbGoodsDetailImageAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
    target.ivEarnsGoodsDetailImage = finder.castView(view, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbGoodsDetailImageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivEarnsGoodsDetailImage = null;
    }
  }
}
