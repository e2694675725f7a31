/*
 * Connects FeedbackActivity's two input fields and its commit button to views in its layout. The
 * commit button is bound both as a field and as a debounced click target that forwards to the
 * activity's click method. The returned InnerUnbinder keeps the activity and the button's view so
 * that unbind can clear the fields and remove the listener, and it can be called once only.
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

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
  implements ViewBinder<T>
{

  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.etAcctFeedbackContent, "field 'etAcctFeedbackContent'");
    target.etAcctFeedbackContent = finder.castView(view, R.id.etAcctFeedbackContent, "field 'etAcctFeedbackContent'");
    view = finder.findRequiredView(source, R.id.etAcctFeedbackPhone, "field 'etAcctFeedbackPhone'");
    target.etAcctFeedbackPhone = ((TextView)finder.castView(view, R.id.etAcctFeedbackPhone, "field 'etAcctFeedbackPhone'"));
    // This view is both a field and a click target, so it is stored in the unbinder as well as in
    // the activity field.
    view = finder.findRequiredView(source, R.id.tvAcctFeedbackCommit, "field 'tvAcctFeedbackCommit' and method 'click'");
    target.tvAcctFeedbackCommit = finder.castView(view, R.id.tvAcctFeedbackCommit, "field 'tvAcctFeedbackCommit'");
    unbinder.tvAcctFeedbackCommitView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View p0)
      {
        target.click(p0);
      }
    });
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<T>(paramT);
  }


  protected static class InnerUnbinder<T extends FeedbackActivity>
    implements Unbinder
  {
    private T target;
    View tvAcctFeedbackCommitView;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    /**
     * Throws on a second call, because the target is set to null once it has been released.
     */
    public final void unbind()
    {
      if(this.target == null) throw new IllegalStateException("Bindings already cleared.");

      T target = this.target;
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target)
    {
      target.etAcctFeedbackContent = null;
      target.etAcctFeedbackPhone = null;

      // The listener is removed through the unbinder's own reference to the view, and the activity
      // field is cleared next.
      tvAcctFeedbackCommitView.setOnClickListener(null);
      target.tvAcctFeedbackCommit = null;
    }
  }

}
