/*
 * Binds the views of the reward dialog and routes clicks on four of them to the fragment's click
 * method. bind assigns five fields from required ids, and the receive button is both a field and a
 * click target. The InnerUnbinder keeps its own references to the four clickable views so that
 * unbind can remove their listeners after the target's fields have been nulled.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class NewPeoplePackageDialogFragment$$ViewBinder<T extends NewPeoplePackageDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlNewPeople, "field 'rlNewPeople'");
    target.rlNewPeople = finder.castView(view, R.id.rlNewPeople, "field 'rlNewPeople'");
    view = finder.findRequiredView(source, R.id.rlExtract, "field 'rlExtract'");
    target.rlExtract = finder.castView(view, R.id.rlExtract, "field 'rlExtract'");
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.rbNewPeoplePackageReceive, "field 'rbNewPeoplePackageReceive' and method 'click'");
    target.rbNewPeoplePackageReceive = finder.castView(view, R.id.rbNewPeoplePackageReceive, "field 'rbNewPeoplePackageReceive'");
    // Stored on the unbinder because unbind must clear this listener even though it also nulls the
    // target field.
    unbinder.rbNewPeoplePackageReceive = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards it
    // to click with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivExtractBigImage, "field 'ivExtractBigImage'");
    target.ivExtractBigImage = finder.castView(view, R.id.ivExtractBigImage, "field 'ivExtractBigImage'");
    view = finder.findRequiredView(source, R.id.tvExtractCount, "field 'tvExtractCount'");
    target.tvExtractCount = finder.castView(view, R.id.tvExtractCount, "field 'tvExtractCount'");
    // The close icon has no field; only the unbinder keeps the view so that its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.ivNewPeoplePackageClose, "method 'click'");
    unbinder.ivNewPeoplePackageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivExtractClose, "method 'click'");
    unbinder.ivExtractClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vExtract, "method 'click'");
    unbinder.vExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewPeoplePackageDialogFragment> implements Unbinder {
    private T target;

    /**
     * Each of these four views is kept only so unbind can detach its click listener, which stops
     * later clicks from reaching the old target.
     */
    View rbNewPeoplePackageReceive;

    View ivNewPeoplePackageClose;

    View ivExtractClose;

    View vExtract;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of touching views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlNewPeople = null;
      target.rlExtract = null;
      // Listeners are removed through the unbinder's own references, so removal does not depend on
      // the target's fields.
      rbNewPeoplePackageReceive.setOnClickListener(null);
      target.rbNewPeoplePackageReceive = null;
      target.ivExtractBigImage = null;
      target.tvExtractCount = null;
      ivNewPeoplePackageClose.setOnClickListener(null);
      ivExtractClose.setOnClickListener(null);
      vExtract.setOnClickListener(null);
    }
  }
}
