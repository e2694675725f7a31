/*
 * Connects an InvitingRulesAdapter.ViewHolder to the two views in its row layout, and later
 * releases them. bind finds a plain view and a text view by id in the source, stores them on the
 * holder and returns an unbinder tied to that holder. The first unbind call nulls both fields; a
 * second call throws.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class InvitingRulesAdapter$ViewHolder$$ViewBinder<T extends InvitingRulesAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // without this view fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.vItemInvitingRules, "field 'vItemInvitingRules'");
    target.vItemInvitingRules = view;

    view = finder.findRequiredView(source, R.id.tvItemInvitingRules, "field 'tvItemInvitingRules'");
    // castView converts the found view to the TextView type of the field, and names the field in
    // its error if the cast fails.
    target.tvItemInvitingRules = finder.castView(view, R.id.tvItemInvitingRules, "field 'tvItemInvitingRules'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvitingRulesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call stops here instead of touching
      // a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set; an override that adds fields to bind would need
     * to clear them here too.
     */
    protected void unbind(T target) {
      target.vItemInvitingRules = null;
      target.tvItemInvitingRules = null;
    }
  }
}
