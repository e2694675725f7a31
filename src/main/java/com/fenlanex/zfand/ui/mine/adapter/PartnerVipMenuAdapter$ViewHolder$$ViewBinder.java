/*
 * Connects a PartnerVipMenuAdapter.ViewHolder to the image view and text view in its row layout,
 * and later releases them. bind finds each view by id in the source, casts it to the type of its
 * field, stores it on the holder and returns an unbinder for that holder. The first unbind call
 * nulls both fields; any later call throws.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class PartnerVipMenuAdapter$ViewHolder$$ViewBinder<T extends PartnerVipMenuAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // findRequiredView fails with the quoted description when the layout lacks this id, so the
    // error names the missing field.
    view = finder.findRequiredView(source, R.id.ivPartnerVipMenu, "field 'ivPartnerVipMenu'");
    // castView converts the found view to ImageView, and its error names the field if the view has
    // another type.
    target.ivPartnerVipMenu = finder.castView(view, R.id.ivPartnerVipMenu, "field 'ivPartnerVipMenu'");

    view = finder.findRequiredView(source, R.id.tvPartnerVipItem, "field 'tvPartnerVipItem'");
    target.tvPartnerVipItem = finder.castView(view, R.id.tvPartnerVipItem, "field 'tvPartnerVipItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerVipMenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call is rejected here rather than
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ivPartnerVipMenu = null;
      target.tvPartnerVipItem = null;
    }
  }
}
