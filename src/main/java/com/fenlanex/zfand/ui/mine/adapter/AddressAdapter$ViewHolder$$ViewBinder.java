/*
 * Binds the seven views of an address list row to the matching fields of an
 * AddressAdapter.ViewHolder and returns an unbinder that later sets them to null. bind looks up
 * each id in the source through the Finder, casts the view to the field's type and assigns it. It
 * then hands back the InnerUnbinder it created before the lookups. Unbinding clears the same seven
 * fields, and it may run only once per binding.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the target, but it is returned only after
    // every field has been assigned.
    AddressAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is the required kind, so a row layout that lacks one of these ids stops binding
    // with an error rather than leaving the field null. The description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.llItemAcctAddress, "field 'llItemAcctAddress'");
    target.llItemAcctAddress = finder.castView(view, R.id.llItemAcctAddress, "field 'llItemAcctAddress'");
    view = finder.findRequiredView(source, R.id.tvItemAcctAddressName, "field 'tvItemAcctAddressName'");
    target.tvItemAcctAddressName = finder.castView(view, R.id.tvItemAcctAddressName, "field 'tvItemAcctAddressName'");
    view = finder.findRequiredView(source, R.id.tvItemAcctAddressPhone, "field 'tvItemAcctAddressPhone'");
    target.tvItemAcctAddressPhone = finder.castView(view, R.id.tvItemAcctAddressPhone, "field 'tvItemAcctAddressPhone'");
    view = finder.findRequiredView(source, R.id.tvItemAcctAddress, "field 'tvItemAcctAddress'");
    target.tvItemAcctAddress = finder.castView(view, R.id.tvItemAcctAddress, "field 'tvItemAcctAddress'");
    view = finder.findRequiredView(source, R.id.rbItemAcctAddressDefault, "field 'rbItemAcctAddressDefault'");
    target.rbItemAcctAddressDefault = finder.castView(view, R.id.rbItemAcctAddressDefault, "field 'rbItemAcctAddressDefault'");
    view = finder.findRequiredView(source, R.id.tvItemAcctAddressEdit, "field 'tvItemAcctAddressEdit'");
    target.tvItemAcctAddressEdit = finder.castView(view, R.id.tvItemAcctAddressEdit, "field 'tvItemAcctAddressEdit'");
    view = finder.findRequiredView(source, R.id.tvItemAcctAddressDelete, "field 'tvItemAcctAddressDelete'");
    target.tvItemAcctAddressDelete = finder.castView(view, R.id.tvItemAcctAddressDelete, "field 'tvItemAcctAddressDelete'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be freed and marks this unbinder as spent.
      target = null;
    }

    /**
     * This must clear the same fields that bind assigns, so no row view stays referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.llItemAcctAddress = null;
      target.tvItemAcctAddressName = null;
      target.tvItemAcctAddressPhone = null;
      target.tvItemAcctAddress = null;
      target.rbItemAcctAddressDefault = null;
      target.tvItemAcctAddressEdit = null;
      target.tvItemAcctAddressDelete = null;
    }
  }
}
