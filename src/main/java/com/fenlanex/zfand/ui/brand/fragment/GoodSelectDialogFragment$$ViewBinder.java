/*
 * Binds the option dialog's views to the fields of a GoodSelectDialogFragment and routes clicks on
 * rlSelect to its click method. Each required view is looked up in the source, cast to its field's
 * type where needed, and assigned in turn. The returned InnerUnbinder holds rlSelect so its
 * listener can be removed. Unbinding clears all ten fields and may happen only once per bind.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.FlowLayout;
import com.fenlanex.zfand.widget.GoodsNumberView;

public class GoodSelectDialogFragment$$ViewBinder<T extends GoodSelectDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.ivSelectImage, "field 'ivSelectImage'");
    target.ivSelectImage = finder.castView(view, R.id.ivSelectImage, "field 'ivSelectImage'");
    view = finder.findRequiredView(source, R.id.tvSelectSize, "field 'tvSelectSize'");
    target.tvSelectSize = finder.castView(view, R.id.tvSelectSize, "field 'tvSelectSize'");
    view = finder.findRequiredView(source, R.id.tvSelectPrice, "field 'tvSelectPrice'");
    target.tvSelectPrice = finder.castView(view, R.id.tvSelectPrice, "field 'tvSelectPrice'");
    // viewSelect1 and viewSelect2 are plain View fields, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.viewSelect1, "field 'viewSelect1'");
    target.viewSelect1 = view;
    view = finder.findRequiredView(source, R.id.viewSelect2, "field 'viewSelect2'");
    target.viewSelect2 = view;
    view = finder.findRequiredView(source, R.id.tvSelectAttribute1Name, "field 'tvSelectAttribute1Name'");
    target.tvSelectAttribute1Name = finder.castView(view, R.id.tvSelectAttribute1Name, "field 'tvSelectAttribute1Name'");
    view = finder.findRequiredView(source, R.id.tvSelectAttribute2Name, "field 'tvSelectAttribute2Name'");
    target.tvSelectAttribute2Name = finder.castView(view, R.id.tvSelectAttribute2Name, "field 'tvSelectAttribute2Name'");
    view = finder.findRequiredView(source, R.id.rvSelectAttribute1, "field 'rvSelectAttribute1'");
    target.rvSelectAttribute1 = finder.castView(view, R.id.rvSelectAttribute1, "field 'rvSelectAttribute1'");
    // Despite its list-like name, this field is typed FlowLayout, so the view in the layout must
    // be a FlowLayout or castView fails.
    view = finder.findRequiredView(source, R.id.rvSelectAttribute2, "field 'rvSelectAttribute2'");
    target.rvSelectAttribute2 = finder.castView(view, R.id.rvSelectAttribute2, "field 'rvSelectAttribute2'");
    view = finder.findRequiredView(source, R.id.gnvSelectNumber, "field 'gnvSelectNumber'");
    target.gnvSelectNumber = finder.castView(view, R.id.gnvSelectNumber, "field 'gnvSelectNumber'");
    // rlSelect is bound only for its click, so it is kept on the unbinder rather than on the
    // fragment.
    view = finder.findRequiredView(source, R.id.rlSelect, "method 'click'");
    unbinder.rlSelect = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, then forwards to the fragment's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodSelectDialogFragment> implements Unbinder {
    private T target;

    /**
     * Kept here only so unbind can detach its click listener.
     */
    View rlSelect;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of nulling the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same ten fields bind assigned, then remove the listener from the stored
     * rlSelect view.
     */
    protected void unbind(T target) {
      target.ivSelectImage = null;
      target.tvSelectSize = null;
      target.tvSelectPrice = null;
      target.viewSelect1 = null;
      target.viewSelect2 = null;
      target.tvSelectAttribute1Name = null;
      target.tvSelectAttribute2Name = null;
      target.rvSelectAttribute1 = null;
      target.rvSelectAttribute2 = null;
      target.gnvSelectNumber = null;

      rlSelect.setOnClickListener(null);
    }
  }
}
