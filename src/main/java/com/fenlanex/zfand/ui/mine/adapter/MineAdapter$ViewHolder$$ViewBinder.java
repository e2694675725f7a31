/*
 * Connects a MineAdapter.ViewHolder to the image view and text view in its row layout, and later
 * releases them. bind finds each view by id in the source, casts it to the type of its field,
 * stores it on the holder and returns an unbinder for that holder. The first unbind call nulls
 * both fields; a second call throws.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class MineAdapter$ViewHolder$$ViewBinder<T extends MineAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // findRequiredView fails with the quoted description if the layout lacks this id, so the error
    // points at the missing field.
    view = finder.findRequiredView(source, R.id.ivItem_mine_myHead, "field 'ivItem_mine_myHead'");
    // castView converts the found view to ImageView and names the field in its error if the cast
    // fails.
    target.ivItem_mine_myHead = finder.castView(view, R.id.ivItem_mine_myHead, "field 'ivItem_mine_myHead'");

    view = finder.findRequiredView(source, R.id.tvItem_mine_myName, "field 'tvItem_mine_myName'");
    target.tvItem_mine_myName = finder.castView(view, R.id.tvItem_mine_myName, "field 'tvItem_mine_myName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call is rejected here instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set.
     */
    protected void unbind(T target) {
      target.ivItem_mine_myHead = null;
      target.tvItem_mine_myName = null;
    }
  }
}
