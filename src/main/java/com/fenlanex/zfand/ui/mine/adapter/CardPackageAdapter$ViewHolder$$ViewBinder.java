/*
 * Binds the six views of a card package row to the matching fields of a
 * CardPackageAdapter.ViewHolder and returns an unbinder that later sets those fields to null. bind
 * finds each id through the Finder, casts the view to the field's type and stores it in the
 * target. The unbinder returned here clears the same six fields, and it can be used only once.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class CardPackageAdapter$ViewHolder$$ViewBinder<T extends CardPackageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned only after all six fields have been set.
    CardPackageAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes the required lookup fail with an error that names the field in the
    // description string, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.flAcctCardPackage, "field 'flAcctCardPackage'");
    target.flAcctCardPackage = finder.castView(view, R.id.flAcctCardPackage, "field 'flAcctCardPackage'");
    view = finder.findRequiredView(source, R.id.ivAcctCardPackageHead, "field 'ivAcctCardPackageHead'");
    target.ivAcctCardPackageHead = finder.castView(view, R.id.ivAcctCardPackageHead, "field 'ivAcctCardPackageHead'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageNickName, "field 'tvAcctCardPackageNickName'");
    target.tvAcctCardPackageNickName = finder.castView(view, R.id.tvAcctCardPackageNickName, "field 'tvAcctCardPackageNickName'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageName, "field 'tvAcctCardPackageName'");
    target.tvAcctCardPackageName = finder.castView(view, R.id.tvAcctCardPackageName, "field 'tvAcctCardPackageName'");
    view = finder.findRequiredView(source, R.id.tvAcctCardPackageNum, "field 'tvAcctCardPackageNum'");
    target.tvAcctCardPackageNum = finder.castView(view, R.id.tvAcctCardPackageNum, "field 'tvAcctCardPackageNum'");
    view = finder.findRequiredView(source, R.id.ivAcctCardPackageImage, "field 'ivAcctCardPackageImage'");
    target.ivAcctCardPackageImage = finder.castView(view, R.id.ivAcctCardPackageImage, "field 'ivAcctCardPackageImage'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass can supply an unbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardPackageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling this again after a successful unbind throws, because the target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the holder be freed and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigns.
     */
    protected void unbind(T target) {
      target.flAcctCardPackage = null;
      target.ivAcctCardPackageHead = null;
      target.tvAcctCardPackageNickName = null;
      target.tvAcctCardPackageName = null;
      target.tvAcctCardPackageNum = null;
      target.ivAcctCardPackageImage = null;
    }
  }
}
