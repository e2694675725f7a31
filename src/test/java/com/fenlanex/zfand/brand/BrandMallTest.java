/*
 * Covers the brand mall under Robolectric against the test backend's seeded data: the brand hall
 * reached from a home banner, a goods detail with its spec dialog, the cart, order confirmation
 * with an address picked from the address list, and the order and after-sale routes. Screens open
 * through their static starters, ARouter or a started intent and are picked up with Backend.open
 * or launch, and loads are waited on through Backend.await, often against the backend's request
 * log or a view's visibility. Some checks need real sizes, so views are laid out by hand and the
 * main looper is idled to run posted work and timers. Three tests log in the seeded demo account,
 * the empty-cart test another number, and the rest stay logged out, which the refused-cart test
 * relies on.
 */
package com.fenlanex.zfand.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.brand.activity.AfterSaleActivity;
import com.fenlanex.zfand.ui.brand.activity.BrandGoodsDetailActivity;
import com.fenlanex.zfand.ui.brand.activity.BrandHallActivity;
import com.fenlanex.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.fenlanex.zfand.ui.brand.activity.OrderActivity;
import com.fenlanex.zfand.ui.brand.activity.ShopCartActivity;
import com.fenlanex.zfand.ui.brand.fragment.BrandFragment;
import com.fenlanex.zfand.ui.brand.fragment.GoodSelectDialogFragment;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.mine.model.impl.AddressModelImpl;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brand mall: brand page in the brand hall, goods detail with its spec dialog, cart, confirm order, brand orders. */
@RunWith(RobolectricTestRunner.class)
public class BrandMallTest {

    /** The seeded demo account. */
    private static final String PHONE = "13800000000";

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The home page's brand banner opens the brand hall, which hosts the brand page: date strip, both brand lists, countdown; pull reloads. */
    @Test
    public void brandHallShowsBrandPageAndReloadsOnPull() {
        Backend.login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page counts as loaded once its icon list is visible, and laying out the window
        // gives the banner pager children to click.
        Backend.await("home loaded", () -> main.findViewById(R.id.rcHomeIconList).getVisibility() == View.VISIBLE);
        Backend.layout(main.getWindow().getDecorView());
        ViewPager banners = ((RollPagerView) main.findViewById(R.id.rpvHomeBanners)).getViewPager();
        Intent started = null;
        // Clicks each laid-out banner until one starts the brand hall; started is null at first,
        // so isHall is false and the loop runs while any banner is left.
        for (int i = 0; i < banners.getChildCount() && !isHall(started); i++) {
            Backend.click(banners.getChildAt(i).findViewById(R.id.ivBanner));
            started = Backend.next();
        }
        assertTrue("no banner opens the brand hall", isHall(started));
        // Exhibit requests made before the hall opens, so the waits below expect exactly one more
        // on the first load and two more after the pull.
        final int before = Backend.logged("POST /shk/exhibit ");
        BrandHallActivity hall = Backend.launch(BrandHallActivity.class, started).get();
        BrandFragment page = (BrandFragment) hall.getSupportFragmentManager().findFragmentById(R.id.fmBrandHall);
        View v = page.getView();
        Backend.await("shk_exhibit on the first load", () -> Backend.logged("POST /shk/exhibit ") == before + 1);
        RecyclerView dates = v.findViewById(R.id.rvBrandDate);
        RecyclerView horizontal = v.findViewById(R.id.rvBrandHorizontal);
        RecyclerView vertical = v.findViewById(R.id.rvBrandVertical);
        assertEquals(5, dates.getAdapter().getItemCount());
        assertEquals("08:00 | 抢购中", Backend.texts(dates.getChildAt(0)));
        assertEquals("08:00 | 即将开始", Backend.texts(dates.getChildAt(1)));
        assertEquals(3, horizontal.getAdapter().getItemCount());
        // This counts laid-out children, not adapter items, so it depends on the layout the hall
        // got.
        assertEquals(6, vertical.getChildCount());
        assertTrue(Backend.texts(vertical.getChildAt(0)), Backend.texts(vertical.getChildAt(0)).contains("测试标题1"));
        assertTrue(Backend.texts(vertical.getChildAt(0)).contains("已抢完"));
        assertTrue(Backend.texts(vertical.getChildAt(1)).contains("立即抢购"));
        View countDown = v.findViewById(R.id.cdvBrandCountDown);
        // The countdown's separate text views are joined by Backend.texts; from 20:00, idling the
        // main looper 90 seconds brings it to 18:30, so only the minutes are checked and the
        // seconds are left open.
        assertEquals("00 | : | 20 | : | 00", Backend.texts(countDown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(Backend.texts(countDown), Backend.texts(countDown).startsWith("00 | : | 18 | : | "));

        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        // autoRefresh runs the same load as a pull; the request count rises by one and the refresh
        // has ended once its answer is in.
        refresh.autoRefresh();
        Backend.await("shk_exhibit on the pull", () -> Backend.logged("POST /shk/exhibit ") == before + 2);
        assertFalse(refresh.isRefreshing());

        vertical.getChildAt(2).findViewById(R.id.rlBrandVertical).performClick();
        Intent detail = Backend.next(BrandGoodsDetailActivity.class);
        // The third vertical row opens item 4849, which the detail screen receives as the pitemId
        // extra.
        assertEquals("4849", detail.getStringExtra("pitemId"));
        v.findViewById(R.id.ivBrandCart).performClick();
        Backend.next(ShopCartActivity.class);
    }

    private static boolean isHall(Intent intent) {
        // A null intent is not the hall, which covers the loop's first check before any click.
        return intent != null && BrandHallActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** The goods from shk_item by its route, then the spec dialog built from it. */
    @Test
    public void goodsDetailLoadsItemAndShowsSpecDialog() {
        BrandGoodsDetailActivity detail = openDetail("4849");
        // The detail opens logged out through its static starter, and the title becomes non-empty
        // once the item has loaded.
        Backend.await("the goods title", () -> Backend.text(detail, R.id.tvBrandDetailTitle).length() > 0);
        assertEquals("意式轻奢羊毛围巾", Backend.text(detail, R.id.tvBrandDetailTitle));
        assertEquals("原价¥299.00", Backend.text(detail, R.id.tvBrandDetailPrice));
        assertEquals("¥159.00", Backend.text(detail, R.id.tvBrandDetailVoucherPrice));
        assertEquals("分享赚¥15.90", Backend.text(detail, R.id.tvBrandDetailShareFee));
        assertEquals("1/3", Backend.text(detail, R.id.tvBrandDetailNumber));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvBrandImages)).getAdapter().getItemCount());

        Backend.click(detail, R.id.tvBrandDetailSave);
        // The spec dialog is looked up by its tag in the platform fragment manager, not the
        // support one.
        GoodSelectDialogFragment dialog = (GoodSelectDialogFragment) detail.getFragmentManager().findFragmentByTag("GoodSelectDialogFragment");
        View content = dialog.getDialog().getWindow().getDecorView();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("¥159.00", ((TextView) content.findViewById(R.id.tvSelectPrice)).getText().toString());
        assertEquals("请选择 颜色 尺码", ((TextView) content.findViewById(R.id.tvSelectSize)).getText().toString());
        RecyclerView spec1 = content.findViewById(R.id.rvSelectAttribute1);
        // Measuring the content 1080 wide and up to 1920 high, then laying it out at that size,
        // gives the spec lists laid-out children to read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        assertEquals("驼色 | 灰色 | 藏青", Backend.texts(spec1));
        TextView inStock = spec1.getChildAt(0).findViewById(R.id.tvSpecAttribute);
        TextView soldOut = spec1.getChildAt(2).findViewById(R.id.tvSpecAttribute);
        // The third colour has no stock: it is disabled and drawn in a different text colour from
        // the first.
        assertFalse("no stock, no pick", soldOut.isEnabled());
        assertTrue(inStock.isEnabled());
        assertTrue("an out-of-stock spec is drawn apart from the others",
                soldOut.getCurrentTextColor() != inStock.getCurrentTextColor());
        assertEquals("均码", Backend.texts(content.findViewById(R.id.rvSelectAttribute2)));
        Backend.click(content.findViewById(R.id.rlSelect));
        // Tapping the outer area dismisses the dialog, and its fragment is removed.
        assertNull(detail.getFragmentManager().findFragmentByTag("GoodSelectDialogFragment"));
    }

    /** The cart of shk_cart_list; selection, quantities and the total; manage mode deletes the selected line. */
    @Test
    public void cartSelectsCountsAndTotals() {
        Backend.login(PHONE);
        BrandGoodsDetailActivity detail = openDetail("4849");
        detail.findViewById(R.id.ivBrandDetailCart).performClick();
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        ExpandableListView list = cart.findViewById(R.id.elvShopCartList);
        // The cart needs one group and three laid-out children: the group header and two lines.
        Backend.await("the cart lines", () -> list.getExpandableListAdapter().getGroupCount() == 1 && list.getChildCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("冬季围巾专场", Backend.texts(list.getChildAt(0)));
        assertTrue(Backend.texts(list.getChildAt(2)), Backend.texts(list.getChildAt(2)).contains("灰色 均码"));
        TextView total = cart.findViewById(R.id.tvShopCartCountPrice);
        TextView buy = cart.findViewById(R.id.tvShopCartBuy);
        // Nothing is selected at first, so the total is zero and buy is disabled.
        assertEquals("合计:¥0.00", total.getText().toString());
        assertFalse(buy.isEnabled());

        cart.findViewById(R.id.ivShopCartSelectAll).performClick();
        // Idles the looper and lays out again so the checks see the rows and total after the
        // click.
        relayout(cart);
        assertEquals("合计:¥477.00", total.getText().toString());
        assertTrue(buy.isEnabled());
        assertEquals(R.mipmap.ic_brand_cart_checked, drawableOf(cart.findViewById(R.id.ivShopCartSelectAll)));

        list.getChildAt(2).findViewById(R.id.tvViewAdd).performClick();
        // Adding one unit to the line at index 2 raises the total by 159.00 (636.00 minus 477.00).
        assertEquals("合计:¥636.00", total.getText().toString());
        list.getChildAt(1).findViewById(R.id.ivShopCartChildCheck).performClick();
        relayout(cart);
        // Unchecking the line at index 1 takes 159.00 off, leaving 477.00, and clears both the
        // select-all and the group checks.
        assertEquals("合计:¥477.00", total.getText().toString());
        assertEquals(R.mipmap.ic_brand_cart_unchecked, drawableOf(cart.findViewById(R.id.ivShopCartSelectAll)));
        assertEquals(R.mipmap.ic_brand_cart_unchecked, drawableOf(list.getChildAt(0).findViewById(R.id.ivShopCartGroupCheck)));

        buy.performClick();
        // Buy with a selection starts the confirm order screen.
        Backend.next(ConfirmOrderActivity.class);
        // The title's right text switches to manage mode, where the buy button reads as delete.
        cart.findViewById(R.id.tvTitleRightText).performClick();
        assertEquals("删除", buy.getText().toString());
        buy.performClick();
        relayout(cart);
        // Delete removes the selected line at index 2, leaving the header and the other line with
        // nothing selected, so the total returns to zero.
        assertEquals(2, list.getChildCount());
        assertTrue(Backend.texts(list.getChildAt(1)).contains("驼色 均码"));
        assertEquals("合计:¥0.00", total.getText().toString());
        assertTrue("delete starts no screen", Backend.none());
    }

    /** An empty cart shows the empty-cart view instead of the list. */
    @Test
    public void emptyCartShowsEmptyView() {
        // This number's cart holds nothing on the backend, so the cart shows its empty view.
        Backend.login("13900000006");
        ShopCartActivity.toShopCart();
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        View empty = cart.findViewById(R.id.ndvShopCart);
        Backend.await("the empty cart", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.elvShopCartList).getVisibility());
        assertEquals("购物车还是空的", Backend.texts(empty));
        // Refresh has ended, so the empty view is the final state, not a load in progress.
        assertFalse(((SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    /** A cart the server refuses (no login: 997) opens the login and shows the load error, not an empty page. */
    @Test
    public void refusedCartShowsLoadError() {
        ShopCartActivity.toShopCart();
        ShopCartActivity cart = Backend.open(ShopCartActivity.class);
        // Logged out, the refused cart load starts the login page.
        Backend.next(LoginActivity.class);
        View error = cart.findViewById(R.id.ndvShopCart);
        Backend.await("the load error", () -> error.getVisibility() == View.VISIBLE);
        // The cart's no-data view shows the load-error text, and the refresh has stopped.
        assertEquals("加载失败，请重试", Backend.texts(error));
        assertFalse(((SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    /** Buy without an address gives the hint; the address picked on the address screen shows; pay radios. */
    @Test
    public void confirmOrderShowsPickedAddress() {
        Backend.login(PHONE);
        ConfirmOrderActivity.toConfirmOrder();
        // toConfirmOrder only starts the screen; the recorded intent is launched through a
        // controller so the test can pause and resume it around the address pick.
        ActivityController<ConfirmOrderActivity> controller = Backend.launch(ConfirmOrderActivity.class, Backend.next(ConfirmOrderActivity.class));
        ConfirmOrderActivity confirm = controller.get();
        assertEquals("确认订单", Backend.text(confirm, R.id.tvTitleCenterTitle));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.llConfirmOrderNoAddress).getVisibility());
        confirm.findViewById(R.id.tvConfirmOrderBuy).performClick();
        // With no address saved the no-address block shows, and buying only gives this hint.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        final List<String> saved = new ArrayList<>();
        // The address is saved straight through the app's model rather than the editor; every
        // callback adds to saved, so the wait ends on success, failure or error alike.
        new AddressModelImpl().savaAddress(ApiConstants.address_sava, "", "王小明", "13800000000", "浙江省", "杭州市", "西湖区",
                "文三路1号", new OnMinePublicInterface<String>() {
                    public void onSuccess(String bean) { saved.add(bean); }
                    public void onFailure() { saved.add("failure"); }
                    public void onError(String message) { saved.add(message); }
                });
        Backend.await("the address saved", () -> !saved.isEmpty());

        confirm.findViewById(R.id.flConfirmOrderAddress).performClick();
        Intent pick = Backend.next(AddressActivity.class);
        // Tapping the address area opens the address list in select mode.
        assertTrue(pick.getBooleanExtra(AddressActivity.IS_SELECT_ADDRESS, false));
        // Pausing the confirm screen while the list runs and resuming it after the pick mirrors
        // leaving and coming back, and on coming back the confirm screen shows the picked address.
        controller.pause();
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        final RecyclerView rows = addresses.findViewById(R.id.xrvDataLayout);
        Backend.await("the address rows", () -> {
            // The list is laid out on each poll because findViewById only finds a row once it is a
            // laid-out child.
            Backend.layout(rows);
            return rows.findViewById(R.id.llItemAcctAddress) != null;
        });
        rows.findViewById(R.id.llItemAcctAddress).performClick();
        assertTrue(addresses.isFinishing());
        controller.resume();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.llConfirmOrderAddress).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.llConfirmOrderNoAddress).getVisibility());
        // Contacts show name and phone with a space; the address joins province, city, district
        // and detail with single spaces.
        assertEquals("王小明 13800000000", Backend.text(confirm, R.id.tvConfirmOrderContacts));
        assertEquals("浙江省 杭州市 西湖区 文三路1号", Backend.text(confirm, R.id.tvConfirmOrderDetailAddress));

        RadioButton wx = confirm.findViewById(R.id.rbtConfirmOrderWx);
        RadioButton zfb = confirm.findViewById(R.id.rbtConfirmOrderZfb);
        // WeChat pay starts checked, and the two radios act as one group, so checking the other
        // unchecks it.
        assertTrue(wx.isChecked());
        zfb.performClick();
        assertTrue(zfb.isChecked());
        assertFalse(wx.isChecked());
    }

    /** Brand orders and after-sale open by their routes with their title and tabs. */
    @Test
    public void brandOrderAndAfterSaleOpenByRoute() {
        ARouter.getInstance().build("/app/brand/order").navigation();
        OrderActivity orders = Backend.open(OrderActivity.class);
        assertEquals("我的订单", Backend.text(orders, R.id.tvTitleCenterTitle));
        // Tab labels are read in order and joined by Backend.texts.
        assertEquals("全部 | 待付款 | 待发货 | 待收货", Backend.texts(orders.findViewById(R.id.xtbBrandOrder)));

        ARouter.getInstance().build("/app/brand/after_sale").navigation();
        AfterSaleActivity afterSale = Backend.open(AfterSaleActivity.class);
        assertEquals("退款/售后", Backend.text(afterSale, R.id.tvTitleCenterTitle));
    }

    // ---------------------------------------------------------------- support

    private static BrandGoodsDetailActivity openDetail(String pitemId) {
        BrandGoodsDetailActivity.toBrandGoodsDetail(pitemId);
        // The detail is picked up from the intent its static starter sent.
        return Backend.open(BrandGoodsDetailActivity.class);
    }

    private static void relayout(Activity activity) {
        // Runs pending main-looper work first so changes a click posted are applied, then lays out
        // so the rows show them.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.layout(activity.getWindow().getDecorView());
    }

    private static int drawableOf(View image) {
        // Resource id the ImageView's drawable was made from, read through Robolectric's shadow,
        // so checks compare against mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
