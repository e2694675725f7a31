/*
 * Robolectric tests of MainActivity's home tab against the backend feed: tab titles, banners, icon
 * grid, login panels, the update prompt, pull-to-refresh, route rules of server items and the red
 * packet dialogs. start() builds the activity into the shared field main, waits for the feed, and
 * lays out the window so pager and grid children exist for clicks. Routes are tested by injecting
 * a Gson-built item into the icon grid adapter, tapping child 0 and reading Backend.next().
 * Backend.none() asserts that nothing was started.
 */
package com.fenlanex.zfand.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.home.adapter.HomeIconAdapter;
import com.fenlanex.zfand.ui.home.fragment.AppUpdateDialogFragment;
import com.fenlanex.zfand.ui.home.fragment.NewPeoplePackageDialogFragment;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page, home navigation and route rules, red packet, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Set by start(); the helpers below read it, so each test must call start() before using them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Returns the root of the view tree that holds the home app bar.
     */
    private View home() {
        return main.findViewById(R.id.ablHome).getRootView();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager tabs = main.findViewById(R.id.nvpHome);
        // An adapter on the tab pager means the feed has arrived; a visible icon grid means its
        // data has been bound.
        Backend.await("home loaded", () -> tabs.getAdapter() != null && main.findViewById(R.id.rcHomeIconList).getVisibility() == View.VISIBLE);
        // The layout pass gives views their sizes and creates RecyclerView children; without it
        // getChildAt in the taps below would find nothing.
        Backend.layout(main.getWindow().getDecorView());
        return main;
    }

    /**
     * Joins page titles as "a | b | c", the form the asserts compare against.
     */
    private static String titles(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return String.join(" | ", out);
    }

    /** Taps every page of a carousel and returns the screens started. */
    private Set<String> tapPages(int id) {
        ViewPager pager = ((RollPagerView) main.findViewById(id)).getViewPager();
        Set<String> started = new LinkedHashSet<>();
        // Walks the child views the pager has created, each holding an ivBanner image.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Backend.click(pager.getChildAt(i).findViewById(R.id.ivBanner));
            // Drains every intent started by one tap before the next tap; the set collapses
            // screens reached by more than one page.
            for (String c; (c = Backend.nextClass()) != null; ) {
                started.add(c);
            }
        }
        return started;
    }

    @Test
    public void homePageShowsServerFeedAndRefreshes() {
        start();
        assertEquals("精选 | 女装 | 美食 | 家居", titles((ViewPager) main.findViewById(R.id.nvpHome)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rpvHomeBanners).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rpvHomeAdverts).getVisibility());
        // Five server icons and two albums, with the first three icon labels in grid order.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcHomeIconList)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.llHomeAlbum)).getAdapter().getItemCount());
        assertTrue(Backend.texts(main.findViewById(R.id.rcHomeIconList)).startsWith("淘宝 | 拼多多 | 京东"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llHomeToLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llHomeAlreadyLogin).getVisibility());
        // the update prompt of the server's newer version (not forced): closing it keeps it away
        AppUpdateDialogFragment update = Backend.fragment(main, AppUpdateDialogFragment.class);
        assertNotNull(update);
        View dialog = update.getDialog().getWindow().getDecorView();
        assertEquals("v1.3.0", Backend.text(dialog, R.id.tvAppUpdateVersionCode));
        Backend.click(dialog.findViewById(R.id.ivAppUpdateClose));
        assertNull(Backend.fragment(main, AppUpdateDialogFragment.class));

        // Counts feed requests in the backend log before the refresh, so the wait below can expect
        // exactly one more.
        int before = Backend.logged("POST /shop/index ");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.await("reload on pull", () -> Backend.logged("POST /shop/index ") == before + 1);
        Backend.await("reloaded", () -> Backend.fragment(main, AppUpdateDialogFragment.class) == null);
        // The reloaded feed yields the same four tab titles.
        assertEquals("精选 | 女装 | 美食 | 家居", titles((ViewPager) main.findViewById(R.id.nvpHome)));
    }

    @Test
    public void topBarAndServerItemsNavigateLoggedOut() {
        start();
        Backend.click(main.findViewById(R.id.ivHomeSao));
        assertEquals("HomeScanActivity", Backend.nextClass());
        Backend.click(main.findViewById(R.id.tvHomeSearch));
        Intent search = Backend.next();
        assertEquals("", search.getStringExtra("search_key"));
        Backend.click(main.findViewById(R.id.tvHomeToLogin));
        assertEquals("LoginActivity", Backend.nextClass());
        Backend.click(main.findViewById(R.id.ivHomeShoppingCart));   // Baichuan answers "not opened"
        Backend.await("cart failure", () -> true);
        assertTrue(Backend.none());
        // banners: Taobao album A101 and a login-only route; adverts: album A102 and a web page
        assertEquals(new LinkedHashSet<>(Arrays.asList("TbkAlbumDetailActivity", "LoginActivity")), tapPages(R.id.rpvHomeBanners));
        assertEquals(new LinkedHashSet<>(Arrays.asList("TbkAlbumDetailActivity", "WebH5Activity")), tapPages(R.id.rpvHomeAdverts));
        // the Taobao channel icon needs login
        RecyclerView icons = main.findViewById(R.id.rcHomeIconList);
        // The first icon is the tbk channel; while logged out it routes to login.
        Backend.click(icons.getChildAt(0));
        assertEquals("LoginActivity", Backend.nextClass());
    }

    /** Puts server-style items into the icon grid and taps the one at index i, returning the started intent. */
    private Intent tapRoute(int action, String path) {
        // Returns whatever intent the tap started, or null if there was none.
        tap(action, path);
        return Backend.next();
    }

    private void tap(int action, String path) {
        RecyclerView icons = main.findViewById(R.id.rcHomeIconList);
        HomeIconAdapter adapter = (HomeIconAdapter) icons.getAdapter();
        // Builds the item through Gson using the server's field names action, text and path. The
        // path is pasted unescaped, so it must not contain quotes.
        HomeBean.ZfPublicClass item = new Gson().fromJson("{\"action\":" + action + ",\"text\":\"t\",\"path\":\"" + path + "\"}",
                HomeBean.ZfPublicClass.class);
        // Child 0 is tapped afterwards, so the test relies on the injected item being bound there
        // once the layout has run.
        adapter.addData(new ArrayList<>(Arrays.asList(item)));
        adapter.notifyDataSetChanged();
        Backend.layout(main.getWindow().getDecorView());
        Backend.click(icons.getChildAt(0));
    }

    private static String cls(Intent intent) {
        // Keeps only the text after the last dot of the short class name; a null intent gives
        // null, so the assert fails on the value.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void routeRulesOfServerItems() {
        Backend.login("13700000020");
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llHomeAlreadyLogin).getVisibility());
        // Action 0 routes by path, with or without a leading slash, as in "app/ddk/index" below.
        // Only the id extra is checked here.
        Intent tb = tapRoute(0, "tbk/item?id=561000101&pic=http://x/p.png");
        assertEquals("TbGoodsDetailActivity", cls(tb));
        assertEquals("561000101", tb.getStringExtra("good_id_key"));
        assertEquals("PddGoodsDetailActivity", cls(tapRoute(0, "/ddk/item?id=73200101")));
        assertEquals("JdGoodsDetailActivity", cls(tapRoute(0, "/jtk/item?id=10040101")));
        assertEquals("PddAlbumDetailActivity", cls(tapRoute(0, "/ddk/album?id=P201")));
        assertEquals("JdAlbumDetailActivity", cls(tapRoute(0, "/jtk/album?id=J301")));
        Intent search = tapRoute(0, "/app/search?key=T恤&p=jtk");
        assertEquals("T恤", search.getStringExtra("search_key"));
        assertEquals("jtk", search.getStringExtra("search_goods_type"));
        assertEquals("WebH5Activity", cls(tapRoute(0, "/app/web?url=http://127.0.0.1/help/guide")));
        // Action 1 treats the path as a full URL and opens it in the web page.
        assertEquals("WebH5Activity", cls(tapRoute(1, Backend.start().baseUrl() + "help/guide")));
        assertEquals("IncomeDetailActivity", cls(tapRoute(0, "/app/fincl/detail?tab=1")));
        Intent fincl = tapRoute(0, "/app/fincl");
        // The fincl and welfare routes switch MainActivity tabs through MAIN_INDEX 102 and 101
        // instead of opening another screen class.
        assertEquals(102, fincl.getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals(101, tapRoute(0, "/app/welfare").getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals("TbChannelActivity", cls(tapRoute(0, "/app/tbk/index")));
        assertEquals("PddChannelActivity", cls(tapRoute(0, "app/ddk/index")));
        assertEquals("JdChannelActivity", cls(tapRoute(0, "/app/jtk/index")));
        // An empty path, an unknown action 2 and a non-numeric tab each start nothing.
        tap(0, "");
        assertTrue(Backend.none());
        tap(2, "/app/tbk/index");
        assertTrue(Backend.none());
        tap(0, "/app/fincl/detail?tab=x");
        assertTrue(Backend.none());   // a bad tab is caught
        Backend.click(main.findViewById(R.id.llHomeAlreadyLogin));
        // The logged-in panel opens the tab with index 102, the same as the /app/fincl route.
        assertEquals(102, Backend.next().getIntExtra(MainActivity.MAIN_INDEX, -1));
    }

    @Test
    public void feedSwitchRouteLoadsThatPlatformsTabs() {
        Backend.login("13700000021");
        start();
        // This route starts no screen; it reloads the feed with p=ddk, which shows as new tab
        // titles and a logged request body starting "{p=ddk".
        tap(0, "/app/index?p=ddk");
        assertTrue(Backend.none());
        final ViewPager tabs = main.findViewById(R.id.nvpHome);
        Backend.await("ddk feed", () -> titles(tabs).equals("推荐 | 水果 | 日用 | 母婴"));
        assertTrue(Backend.logged("POST /shop/index {p=ddk") > 0);
    }

    @Test
    public void newUserRedPacketIsReceivedOnce() {
        Backend.login("13700000030");
        start();
        Backend.await("red packet", () -> Backend.fragment(main, NewPeoplePackageDialogFragment.class) != null);
        View d = Backend.fragment(main, NewPeoplePackageDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlNewPeople).getVisibility());
        // A new user sees the new-people panel with the count x1. Receiving toasts 5.00元 and
        // disables the button.
        assertEquals("x1", Backend.text(d, R.id.tvExtractCount));
        Backend.click(d.findViewById(R.id.rbNewPeoplePackageReceive));
        Backend.await("received", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("5.00元"));
        assertTrue(!d.findViewById(R.id.rbNewPeoplePackageReceive).isEnabled());
        // Advances the main looper clock 2.1 s; the dialog is expected to close on its own within
        // that delay after receiving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Backend.await("closed", () -> Backend.fragment(main, NewPeoplePackageDialogFragment.class) == null);
    }

    @Test
    public void withdrawalRedPacketAndIncomePanelOfAnOldUser() {
        Backend.login("13800000000");
        start();
        // Today's income is shown with three decimals; the annual figure has two decimals and a
        // nonzero leading digit.
        assertTrue(Backend.text(main, R.id.tvHomeTodayIncome).matches("\\d+\\.\\d{3}"));
        assertTrue(Backend.text(main, R.id.tvHomeAnnual).matches("[1-9]\\d*\\.\\d{2}"));
        Backend.await("red packet", () -> Backend.fragment(main, NewPeoplePackageDialogFragment.class) != null);
        View d = Backend.fragment(main, NewPeoplePackageDialogFragment.class).getDialog().getWindow().getDecorView();
        // A user with the 138 number gets the extract panel instead. Tapping it credits 20.00元 and
        // closes the dialog at once, with no delay.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlExtract).getVisibility());
        Backend.click(d.findViewById(R.id.vExtract));
        Backend.await("received", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("20.00元"));
        assertNull(Backend.fragment(main, NewPeoplePackageDialogFragment.class));
    }

    @Test
    public void forcedUpdateHidesCloseAndUpdateNowDownloadsTheApk() {
        start();
        AppUpdateDialogFragment prompt = Backend.fragment(main, AppUpdateDialogFragment.class);
        // Dismisses the server's non-forced prompt so the lookup below finds only the forced one.
        prompt.dismiss();
        // forced is the string "1", and the url points at an APK on the backend's download path.
        HomeBean.VersionData forced = new Gson().fromJson("{\"version\":\"1.3.0\",\"text\":\"必须更新\",\"forced\":\"1\",\"url\":\""
                + Backend.start().baseUrl() + "download/zfand-1.3.0.apk\"}", HomeBean.VersionData.class);
        // commitNow adds the fragment synchronously, so its dialog views exist on the next line.
        main.getFragmentManager().beginTransaction().add(AppUpdateDialogFragment.newInstance(forced), "forced").commitNow();
        final View d = Backend.fragment(main, AppUpdateDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, d.findViewById(R.id.ivAppUpdateClose).getVisibility());
        assertEquals("必须更新", Backend.text(d, R.id.tvAppUpdateText));
        Backend.click(d.findViewById(R.id.tvAppUpdate));
        // The button hides once tapped; the installer intent follows only after the download,
        // hence the wait.
        assertEquals(View.GONE, d.findViewById(R.id.tvAppUpdate).getVisibility());
        final Intent[] install = new Intent[1];
        Backend.await("installer", () -> (install[0] = Backend.next()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data is a local file; a nonzero length shows the downloaded APK was
        // written.
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
    }
}
