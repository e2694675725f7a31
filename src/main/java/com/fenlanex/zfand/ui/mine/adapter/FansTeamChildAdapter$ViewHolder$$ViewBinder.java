/*
 * Connects the fans-team row's four views to a FansTeamChildAdapter.ViewHolder and releases them
 * again. bind finds each view by id, casts it to its field type, stores it and returns an
 * InnerUnbinder. That unbinder's unbind nulls the same four fields and refuses a second call.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class FansTeamChildAdapter$ViewHolder$$ViewBinder<T extends FansTeamChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view of the wrong type, makes the lookup fail with the quoted field name
    // in its message, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.ivItemFansTeamChildHead, "field 'ivItemFansTeamChildHead'");
    target.ivItemFansTeamChildHead = finder.castView(view, R.id.ivItemFansTeamChildHead, "field 'ivItemFansTeamChildHead'");
    view = finder.findRequiredView(source, R.id.tvItemFansTeamChildName, "field 'tvItemFansTeamChildName'");
    target.tvItemFansTeamChildName = finder.castView(view, R.id.tvItemFansTeamChildName, "field 'tvItemFansTeamChildName'");
    view = finder.findRequiredView(source, R.id.tvItemFansTeamChildOrderQuantity, "field 'tvItemFansTeamChildOrderQuantity'");
    target.tvItemFansTeamChildOrderQuantity = finder.castView(view, R.id.tvItemFansTeamChildOrderQuantity, "field 'tvItemFansTeamChildOrderQuantity'");
    view = finder.findRequiredView(source, R.id.tvItemFansTeamChildContributionIncome, "field 'tvItemFansTeamChildContributionIncome'");
    target.tvItemFansTeamChildContributionIncome = finder.castView(view, R.id.tvItemFansTeamChildContributionIncome, "field 'tvItemFansTeamChildContributionIncome'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FansTeamChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so it also serves as the already-unbound
      // marker.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list exactly the fields that bind sets.
     */
    protected void unbind(T target) {
      target.ivItemFansTeamChildHead = null;
      target.tvItemFansTeamChildName = null;
      target.tvItemFansTeamChildOrderQuantity = null;
      target.tvItemFansTeamChildContributionIncome = null;
    }
  }
}
