/*
 * Connects PrelevareWheelViewDialogFragment's wheel field and its two buttons to views found in a
 * source. bind stores the wheel in the target and gives both the cancel and confirm views a
 * debounced listener that calls target.click with the tapped view, so click tells them apart by
 * id. The returned InnerUnbinder keeps both button views so one unbind call can detach their
 * listeners.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.wheelviewdate.LoopView;

public class PrelevareWheelViewDialogFragment$$ViewBinder<T extends PrelevareWheelViewDialogFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
      view = (View) finder.findRequiredView(source, R.id.lvPrelevareWheel, "field 'lvPrelevareWheel'");
      target.lvPrelevareWheel = (LoopView) finder.castView(view, R.id.lvPrelevareWheel, "field 'lvPrelevareWheel'");
      // This view gets no field in the target, so after binding it can only be reached through the
      // unbinder.
      view = (View) finder.findRequiredView(source, R.id.tvPrelevareWheelCancel, "method 'click'");
      unbinder.cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tvPrelevareWheelDetermine, "method 'click'");
      unbinder.determineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PrelevareWheelViewDialogFragment> implements Unbinder {
        private T target;
        View cancelView;
        View determineView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second unbind, because target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
      target.lvPrelevareWheel = null;

          // Both buttons are detached here because neither has a field in the target that could be
          // cleared instead.
          cancelView.setOnClickListener(null);
          determineView.setOnClickListener(null);
        }
    }
}
