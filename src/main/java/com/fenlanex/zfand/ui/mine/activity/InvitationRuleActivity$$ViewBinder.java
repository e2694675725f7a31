/*
 * Binds InvitationRuleActivity's one RecyclerView field to the view with id rvRulesList, and
 * returns an unbinder that sets that field back to null. bind attaches no click listeners, so the
 * unbinder holds only the activity and can be used once.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class InvitationRuleActivity$$ViewBinder<T extends InvitationRuleActivity>
  implements ViewBinder<T>
{

  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rvRulesList, "field 'rvRulesList'");
    target.rvRulesList = finder.castView(view, R.id.rvRulesList, "field 'rvRulesList'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<T>(paramT);
  }


  protected static class InnerUnbinder<T extends InvitationRuleActivity>
    implements Unbinder
  {
    private T target;


    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      // A second call finds the target null and throws.
      if(this.target == null) throw new IllegalStateException("Bindings already cleared.");

      T target = this.target;
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target)
    {
      target.rvRulesList = null;
    }
  }

}
