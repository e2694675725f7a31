/*
 * Connects PartnerOpenUpDialogFragment's annotated fields and its click handler to views found in
 * a source, and later undoes that link. bind looks up six required views by id and casts each into
 * its target field. It also gives the invitation view a debounced listener that forwards taps to
 * target.click. It returns an InnerUnbinder that keeps that view; calling unbind on it nulls the
 * fields and detaches the listener, and this works only once.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class PartnerOpenUpDialogFragment$$ViewBinder<T extends PartnerOpenUpDialogFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so the invitation view can be stored in it during binding and
        // then returned to the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
      view = (View) finder.findRequiredView(source, R.id.flPartnerOpenUpBg, "field 'flPartnerOpenUpBg'");
      target.flPartnerOpenUpBg = (FrameLayout) finder.castView(view, R.id.flPartnerOpenUpBg, "field 'flPartnerOpenUpBg'");
      view = (View) finder.findRequiredView(source, R.id.ivPartnerOpenUpBg, "field 'ivPartnerOpenUpBg'");
      target.ivPartnerOpenUpBg = (ImageView) finder.castView(view, R.id.ivPartnerOpenUpBg, "field 'ivPartnerOpenUpBg'");
      view = (View) finder.findRequiredView(source, R.id.ivPartnerPayOpenUpBg, "field 'ivPartnerPayOpenUpBg'");
      target.ivPartnerPayOpenUpBg = (ImageView) finder.castView(view, R.id.ivPartnerPayOpenUpBg, "field 'ivPartnerPayOpenUpBg'");
      view = (View) finder.findRequiredView(source, R.id.tvPartnerOpenUpText1, "field 'tvPartnerOpenUpText1'");
      target.tvPartnerOpenUpText1 = (TextView) finder.castView(view, R.id.tvPartnerOpenUpText1, "field 'tvPartnerOpenUpText1'");
      view = (View) finder.findRequiredView(source, R.id.tvPartnerOpenUpText2, "field 'tvPartnerOpenUpText2'");
      target.tvPartnerOpenUpText2 = (TextView) finder.castView(view, R.id.tvPartnerOpenUpText2, "field 'tvPartnerOpenUpText2'");
      // One view both fills a field and carries the click, so the description names both;
      // findRequiredView uses it in the error it raises when the id is missing.
      view = (View) finder.findRequiredView(source, R.id.tvPartnerOpenUpInvitation, "field 'tvPartnerOpenUpInvitation' and method 'click'");
      target.tvPartnerOpenUpInvitation = (TextView) finder.castView(view, R.id.tvPartnerOpenUpInvitation, "field 'tvPartnerOpenUpInvitation'");
      // Kept so unbind can still reach the view to remove its listener after the target's field
      // has been cleared.
      unbinder.invitationView = view;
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

    protected static class InnerUnbinder<T extends PartnerOpenUpDialogFragment> implements Unbinder {
        private T target;
        View invitationView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
      target.flPartnerOpenUpBg = null;
      target.ivPartnerOpenUpBg = null;
      target.ivPartnerPayOpenUpBg = null;
      target.tvPartnerOpenUpText1 = null;
      target.tvPartnerOpenUpText2 = null;

          // Detaching the listener drops the anonymous class's reference to the fragment, so the
          // view no longer holds on to it.
          invitationView.setOnClickListener(null);
          target.tvPartnerOpenUpInvitation = null;
        }
    }
}
