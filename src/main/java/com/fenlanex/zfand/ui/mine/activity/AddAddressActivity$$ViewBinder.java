/*
 * Binds AddAddressActivity's five view fields from a layout and routes clicks on the region and
 * save views to the activity's click method. It returns an unbinder that reverses all of this.
 * bind looks each view up by id through the Finder and casts it into the target field. For the two
 * clickable views it also stores the view in the unbinder, so unbind can detach their listeners
 * later. Unbinding nulls every bound field and clears both listeners, and it can be done only
 * once.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etAcctAddressConsignee, "field 'etAcctAddressConsignee'");
    target.etAcctAddressConsignee = finder.castView(view, R.id.etAcctAddressConsignee, "field 'etAcctAddressConsignee'");
    view = finder.findRequiredView(source, R.id.etAcctAddressPhone, "field 'etAcctAddressPhone'");
    target.etAcctAddressPhone = finder.castView(view, R.id.etAcctAddressPhone, "field 'etAcctAddressPhone'");
    view = finder.findRequiredView(source, R.id.tvAcctAddressRegional, "field 'tvAcctAddressRegional' and method 'click'");
    target.tvAcctAddressRegional = finder.castView(view, R.id.tvAcctAddressRegional, "field 'tvAcctAddressRegional'");
    unbinder.regionalView = view;
    // Both listeners call the same click(view), which tells the region view from the save view by
    // switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etAcctAddressDetailed, "field 'etAcctAddressDetailed'");
    target.etAcctAddressDetailed = finder.castView(view, R.id.etAcctAddressDetailed, "field 'etAcctAddressDetailed'");
    view = finder.findRequiredView(source, R.id.tvAcctAddressSave, "field 'tvAcctAddressSave' and method 'click'");
    target.tvAcctAddressSave = finder.castView(view, R.id.tvAcctAddressSave, "field 'tvAcctAddressSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the two views that carry listeners; a null target marks bindings that are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
    private T target;

    View regionalView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etAcctAddressConsignee = null;
      target.etAcctAddressPhone = null;
      // Listeners are cleared through the stored views because the target's view fields are being
      // nulled and each anonymous listener holds the target.
      regionalView.setOnClickListener(null);
      target.tvAcctAddressRegional = null;
      target.etAcctAddressDetailed = null;
      saveView.setOnClickListener(null);
      target.tvAcctAddressSave = null;
    }
  }
}
