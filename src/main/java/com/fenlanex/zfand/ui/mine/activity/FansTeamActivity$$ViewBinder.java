/*
 * Connects FansTeamActivity's view fields and its click handler to the views of its layout, and
 * later releases them. bind looks up each required view by id and casts it into the matching
 * activity field. It then puts debounced click listeners on the back and share views, and both
 * listeners forward to the activity's click method. It returns an InnerUnbinder that holds the
 * activity and those two clickable views. Calling unbind once clears the fields and listeners, and
 * a second call throws.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

public class FansTeamActivity$$ViewBinder<T extends FansTeamActivity>
  implements ViewBinder<T>
{

  /**
   * Each findRequiredView call throws when the layout has no view with that id, and its message
   * names the field or method. A missing id therefore fails here rather than later as a null
   * field.
   */
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvFansTeamTotalIncome, "field 'tvFansTeamTotalIncome'");
    target.tvFansTeamTotalIncome = finder.castView(view, R.id.tvFansTeamTotalIncome, "field 'tvFansTeamTotalIncome'");
    view = finder.findRequiredView(source, R.id.tvFansTeamOrderQuantity, "field 'tvFansTeamOrderQuantity'");
    target.tvFansTeamOrderQuantity = ((TextView)finder.castView(view, R.id.tvFansTeamOrderQuantity, "field 'tvFansTeamOrderQuantity'"));
    view = finder.findRequiredView(source, R.id.xtbFansTeam, "field 'xtbFansTeam'");
    target.xtbFansTeam = finder.castView(view, R.id.xtbFansTeam, "field 'xtbFansTeam'");
    view = finder.findRequiredView(source, R.id.nvpFansTeam, "field 'nvpFansTeam'");
    target.nvpFansTeam = finder.castView(view, R.id.nvpFansTeam, "field 'nvpFansTeam'");
    // The back and share views are not fields of the activity, so the unbinder keeps its own
    // references to them in order to remove their listeners later.
    view = finder.findRequiredView(source, R.id.ivFansTeamBack, "method 'click'");
    unbinder.ivFansTeamBackView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {

      // Repeat clicks in quick succession are dropped by the debouncing listener; the click that
      // gets through goes to the single click method, which tells the two views apart by id.
      public void doClick(View p0)
      {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFansTeamShare, "method 'click'");
    unbinder.tvFansTeamShareView = view;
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


  protected static class InnerUnbinder<T extends FansTeamActivity>
    implements Unbinder
  {

  private T target;
  View ivFansTeamBackView;
  View tvFansTeamShareView;

  protected InnerUnbinder(T target)
  {
    this.target = target;
  }

  /**
   * Works only once: the target is set to null after its bindings are released, so a second call
   * finds it null and throws.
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
    target.refreshLayout = null;
    target.tvFansTeamTotalIncome = null;
    target.tvFansTeamOrderQuantity = null;
    target.xtbFansTeam = null;
    target.nvpFansTeam = null;

    ivFansTeamBackView.setOnClickListener(null);
    tvFansTeamShareView.setOnClickListener(null);
  }
  }

}
