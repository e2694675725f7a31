/*
 * Drives the order tab inside a bare AppCompatActivity under Robolectric. Each test logs an
 * account in through Backend, adds OrderFragment to the activity's content view and reads the
 * platform pager. It then walks the status pages and order rows. The helpers page, list and rows
 * turn a pager index into its fragment, that fragment into its xrvDataLayout list, and that list
 * into the children that carry an order number. Because rows only sees children the RecyclerView
 * has laid out, every row lookup comes after a Backend.layout call.
 */
package com.fenlanex.zfand.brand;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.fenlanex.zfand.ui.order.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's Taobao, JD and PDD commission orders of the demo account. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    /** The seeded demo account, which has orders. */
    private static final String PHONE = "13800000000";

    /**
     * Set by openOrderTab and read by every helper that finds views or the delete dialog, so each
     * test calls openOrderTab before anything else.
     */
    private AppCompatActivity host;
    private ViewPager platforms;

    @Before
    public void setUp() {
        // Runs before each test, ahead of the login that openOrderTab performs.
        Backend.start();
    }

    /** The order tab as MainActivity hosts it (its fourth page), here on its own. */
    private void openOrderTab(String phone) {
        // The login comes before OrderFragment is created, so the fragment's loads run for this
        // phone.
        Backend.login(phone);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists once the looper is
        // idled and vpOrder is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment()).commitNow();
        // Runs the main-looper tasks queued while the fragment was set up, before vpOrder is read
        // from the host.
        shadowOf(Looper.getMainLooper()).idle();
        platforms = host.findViewById(R.id.vpOrder);
    }

    /** Status tabs filter, the list pages by 20, "buy again" opens the goods, delete removes the order. */
    @Test
    public void taobaoOrdersByStatusWithPagingDeleteAndBuyAgain() {
        openOrderTab(PHONE);
        // Backend.texts joins the texts of a view's tree with " | ", as the expected strings here
        // show.
        assertEquals("淘宝 | 京东 | 拼多多", Backend.texts(host.findViewById(R.id.tlOrder)));
        View taobao = page(platforms, 0).getView();
        XTabLayout statusTabs = taobao.findViewById(R.id.tlShopOrderJd);
        assertEquals("全部 | 待存入 | 已存入 | 已失效", Backend.texts(statusTabs));
        ViewPager statuses = taobao.findViewById(R.id.vpShopOrderTb);

        final RecyclerView all = list(page(statuses, 0));
        // The first load must fill exactly 20 rows before the list is laid out and scrolled.
        Backend.await("the first page of all orders", () -> Backend.rows(all) == 20);
        Backend.layout(all);
        // Scrolling far past the end reaches the bottom of the list and starts the next page's
        // load.
        all.scrollBy(0, 100000);
        // Going from 20 to 25 rows means the second page added 5 orders, so 全部 holds 25 in all.
        Backend.await("the second page", () -> Backend.rows(all) == 25);
        // Lets delayed main-looper tasks from the load-more run out before the status tab changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Tab index 3 is 已失效 in the tab texts checked above.
        statusTabs.getTabAt(3).select();
        final RecyclerView failed = list(page(statuses, 3));
        Backend.await("the failed orders", () -> Backend.rows(failed) > 0);
        final int before = Backend.rows(failed);
        // Fewer than the 25 rows under 全部 shows that the status filter removed some orders.
        assertTrue(before < 25);
        Backend.layout(failed);
        for (View row : rows(failed)) {
            assertEquals("已失效", ((TextView) row.findViewById(R.id.tvOrderChildStatus)).getText().toString());
        }
        View row = rows(failed).get(0);
        // The order number is kept so the check after the delete can show this exact order is
        // gone.
        String number = ((TextView) row.findViewById(R.id.tvOrderChildNumber)).getText().toString();
        row.findViewById(R.id.tvOrderChildOneMore).performClick();
        // Buy again on a Taobao order must start TbGoodsDetailActivity.
        Backend.next(TbGoodsDetailActivity.class);

        deleteFirstRow(failed);
        // The list must shrink by exactly one row, from before to before - 1.
        Backend.await("the list without the order", () -> Backend.rows(failed) == before - 1);
        Backend.layout(failed);
        for (View r : rows(failed)) {
            assertFalse(number.equals(((TextView) r.findViewById(R.id.tvOrderChildNumber)).getText().toString()));
        }
    }

    /** JD and PDD: their lists, "buy again" to their goods screens, delete through their own endpoints. */
    @Test
    public void jdAndPddOrdersDeleteAndBuyAgain() {
        openOrderTab(PHONE);
        // Pager index 1 is 京东 and index 2 is 拼多多, matching the tab texts in the first test.
        checkPlatform(1, "京东", JdGoodsDetailActivity.class, "jtk/order/del");
        checkPlatform(2, "拼多多", PddGoodsDetailActivity.class, "ddkorder/del");
    }

    /** An account without orders gets the no-orders view instead of the list. */
    @Test
    public void accountWithoutOrdersSeesEmptyView() {
        // This account has no orders, so the all-orders page of the Taobao platform shows its
        // empty view.
        openOrderTab("13900000006");
        final View taobao = page(platforms, 0).getView();
        View all = page((ViewPager) taobao.findViewById(R.id.vpShopOrderTb), 0).getView();
        Backend.await("the empty view", () -> all.findViewById(R.id.ndvShopOrderChild).getVisibility() == View.VISIBLE);
        // The list is hidden rather than shown empty while the no-orders view is visible.
        assertEquals(View.GONE, all.findViewById(R.id.xrvDataLayout).getVisibility());
        assertEquals("暂无订单", Backend.texts(all.findViewById(R.id.ndvShopOrderChild)));
    }

    /**
     * Selects a platform tab and waits for its list to fill. It checks the platform label on the
     * first row and that buy again opens goodsScreen. It then counts the logged POSTs to
     * deletePath before and after deleting the first row. The count must rise by exactly one while
     * the list loses one row, so the delete went through that platform's own endpoint.
     */
    private void checkPlatform(int index, String platform, Class<?> goodsScreen, String deletePath) {
        ((XTabLayout) host.findViewById(R.id.tlOrder)).getTabAt(index).select();
        final RecyclerView orders = list(page(platforms, index));
        Backend.await(platform + " orders", () -> Backend.rows(orders) > 0);
        final int before = Backend.rows(orders);
        Backend.layout(orders);
        View row = rows(orders).get(0);
        assertEquals(platform, ((TextView) row.findViewById(R.id.tvOrderChildPlatform)).getText().toString());
        row.findViewById(R.id.tvOrderChildOneMore).performClick();
        Backend.next(goodsScreen);
        int deletes = Backend.logged("POST /" + deletePath + " ");
        deleteFirstRow(orders);
        Backend.await(platform + " list without the order", () -> Backend.rows(orders) == before - 1);
        assertEquals(deletes + 1, Backend.logged("POST /" + deletePath + " "));
    }

    /**
     * Taps the first row's delete button, finds the LoginOutDialogFragment that the tap shows in
     * host, checks its prompt and confirms. Callers then wait for the row count to drop.
     */
    private void deleteFirstRow(RecyclerView list) {
        Backend.click(rows(list).get(0).findViewById(R.id.tvOrderChildDelete));
        LoginOutDialogFragment dialog = Backend.fragment(host, LoginOutDialogFragment.class);
        assertEquals("确定要删除吗？", ((TextView) dialog.getDialog().findViewById(R.id.tvLoginOutContent)).getText().toString());
        dialog.getDialog().findViewById(R.id.tvLoginOutConfirm).performClick();
    }

    /**
     * Relies on the adapter's getItem returning the fragment already attached to the pager, since
     * callers read its view.
     */
    private static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Requires the fragment's view to exist, so the page must already have been created by its
     * pager.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.xrvDataLayout);
    }

    /**
     * Keeps only laid-out children that contain tvOrderChildNumber, which leaves out other
     * children of the list such as a footer. Before layout it returns an empty list, and get(0) on
     * it then throws.
     */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvOrderChildNumber) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
