/*
 * Binds a HomeFragment's views from a layout source, wires their clicks, and returns an unbinder
 * that undoes both. bind looks up each required view by id through the Finder and casts it into
 * the matching target field. For views that take a click, it also stores the view in the unbinder
 * and attaches a debounced listener that forwards to target.click. InnerUnbinder keeps those
 * stored views so unbind can detach the listeners and null the target fields. Unbinding works
 * once: a second call finds target cleared and throws.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenlanex.zfand.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is set. createUnbinder is the protected hook where a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method that needed the view, for that failure's message.
    view = finder.findRequiredView(source, R.id.ivHomeSao, "field 'ivHomeSao' and method 'click'");
    target.ivHomeSao = finder.castView(view, R.id.ivHomeSao, "field 'ivHomeSao'");
    unbinder.view2131230963 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on this icon
    // reaches click once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHomeShoppingCart, "field 'ivHomeShoppingCart' and method 'click'");
    target.ivHomeShoppingCart = finder.castView(view, R.id.ivHomeShoppingCart, "field 'ivHomeShoppingCart'");
    unbinder.view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The views from here through nvpHome are bound as fields only. They get no listener, so the
    // unbinder keeps no entry for them and unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.mlHome, "field 'mlHome'");
    target.mlHome = finder.castView(view, R.id.mlHome, "field 'mlHome'");
    view = finder.findRequiredView(source, R.id.rlHomeLogin, "field 'rlHomeLogin'");
    target.rlHomeLogin = finder.castView(view, R.id.rlHomeLogin, "field 'rlHomeLogin'");
    view = finder.findRequiredView(source, R.id.rpvHomeBanners, "field 'rpvHomeBanners'");
    target.rpvHomeBanners = finder.castView(view, R.id.rpvHomeBanners, "field 'rpvHomeBanners'");
    view = finder.findRequiredView(source, R.id.rcHomeIconList, "field 'rcHomeIconList'");
    target.rcHomeIconList = finder.castView(view, R.id.rcHomeIconList, "field 'rcHomeIconList'");
    view = finder.findRequiredView(source, R.id.rpvHomeAdverts, "field 'rpvHomeAdverts'");
    target.rpvHomeAdverts = finder.castView(view, R.id.rpvHomeAdverts, "field 'rpvHomeAdverts'");
    view = finder.findRequiredView(source, R.id.llHomeToLogin, "field 'llHomeToLogin'");
    target.llHomeToLogin = finder.castView(view, R.id.llHomeToLogin, "field 'llHomeToLogin'");
    view = finder.findRequiredView(source, R.id.llHomeAlreadyLogin, "field 'llHomeAlreadyLogin' and method 'click'");
    target.llHomeAlreadyLogin = finder.castView(view, R.id.llHomeAlreadyLogin, "field 'llHomeAlreadyLogin'");
    unbinder.view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHomeEarn, "field 'tvHomeEarn'");
    target.tvHomeEarn = finder.castView(view, R.id.tvHomeEarn, "field 'tvHomeEarn'");
    view = finder.findRequiredView(source, R.id.tvHomeTodayIncome, "field 'tvHomeTodayIncome'");
    target.tvHomeTodayIncome = finder.castView(view, R.id.tvHomeTodayIncome, "field 'tvHomeTodayIncome'");
    view = finder.findRequiredView(source, R.id.tvHomeAnnual, "field 'tvHomeAnnual'");
    target.tvHomeAnnual = finder.castView(view, R.id.tvHomeAnnual, "field 'tvHomeAnnual'");
    view = finder.findRequiredView(source, R.id.llHomeAlbum, "field 'llHomeAlbum'");
    target.llHomeAlbum = finder.castView(view, R.id.llHomeAlbum, "field 'llHomeAlbum'");
    view = finder.findRequiredView(source, R.id.ablHome, "field 'ablHome'");
    target.ablHome = finder.castView(view, R.id.ablHome, "field 'ablHome'");
    view = finder.findRequiredView(source, R.id.xtabHome, "field 'xtabHome'");
    target.xtabHome = finder.castView(view, R.id.xtabHome, "field 'xtabHome'");
    view = finder.findRequiredView(source, R.id.nvpHome, "field 'nvpHome'");
    target.nvpHome = finder.castView(view, R.id.nvpHome, "field 'nvpHome'");
    // tvHomeSearch and tvHomeToLogin have a click handler but no field on the fragment. The view
    // is kept only in the unbinder, which needs it later to remove the listener.
    view = finder.findRequiredView(source, R.id.tvHomeSearch, "method 'click'");
    unbinder.view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHomeToLogin, "method 'click'");
    unbinder.view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return a subclass of InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and every view whose listener bind attached. The view fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    /**
     * Each view field here is assigned in bind right after that view is looked up, and read back
     * in unbind(T) to clear its listener.
     */
    View view2131230963;

    View view2131230964;

    View view2131231046;

    View view2131231446;

    View view2131231448;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a one-shot flag: it is non-null from construction until the first
      // unbind. A repeat call therefore throws instead of touching a fragment that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored click listener and sets every bound field of the target to null. After
     * this the fragment holds no views from the old layout, and the views hold no listeners that
     * call back into it.
     */
    protected void unbind(T target) {
      view2131230963.setOnClickListener(null);
      target.ivHomeSao = null;
      view2131230964.setOnClickListener(null);
      target.ivHomeShoppingCart = null;
      target.refreshLayout = null;
      target.mlHome = null;
      target.rlHomeLogin = null;
      target.rpvHomeBanners = null;
      target.rcHomeIconList = null;
      target.rpvHomeAdverts = null;
      target.llHomeToLogin = null;
      view2131231046.setOnClickListener(null);
      target.llHomeAlreadyLogin = null;
      target.tvHomeEarn = null;
      target.tvHomeTodayIncome = null;
      target.tvHomeAnnual = null;
      target.llHomeAlbum = null;
      target.ablHome = null;
      target.xtabHome = null;
      target.nvpHome = null;
      view2131231446.setOnClickListener(null);
      view2131231448.setOnClickListener(null);
    }
  }
}
