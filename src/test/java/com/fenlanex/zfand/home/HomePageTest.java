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
import com.fenlanex.zfand.utils.ClickFilterUtils;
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

/** J1 home page, J2 home navigation and route rules, J3 red packet, J4 update prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Home.reset();
    }

    private View home() {
        return main.findViewById(R.id.ablHome).getRootView();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager tabs = (ViewPager) main.findViewById(R.id.nvpHome);
        Backend.await("home loaded", () -> tabs.getAdapter() != null && main.findViewById(R.id.rcHomeIconList).getVisibility() == View.VISIBLE);
        Home.layout(main);
        return main;
    }

    private static String titles(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return String.join(" | ", out);
    }

    private int homeRequests() {
        int n = 0;
        for (String line : Backend.start().log()) {
            n += line.startsWith("POST /shop/index ") ? 1 : 0;
        }
        return n;
    }

    /** Taps every page of a carousel and returns the screens started. */
    private Set<String> tapPages(int id) {
        ViewPager pager = ((RollPagerView) main.findViewById(id)).getViewPager();
        Set<String> started = new LinkedHashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Home.click(pager.getChildAt(i).findViewById(R.id.ivBanner));
            for (String c; (c = Home.nextClass()) != null; ) {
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
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcHomeIconList)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.llHomeAlbum)).getAdapter().getItemCount());
        assertTrue(Home.texts(main.findViewById(R.id.rcHomeIconList)).startsWith("淘宝 | 拼多多 | 京东"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llHomeToLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llHomeAlreadyLogin).getVisibility());
        // the update prompt of the server's newer version (not forced): closing it keeps it away
        AppUpdateDialogFragment update = Home.dialog(main, AppUpdateDialogFragment.class);
        assertNotNull(update);
        View dialog = update.getDialog().getWindow().getDecorView();
        assertEquals("v1.3.0", Home.text(dialog, R.id.tvAppUpdateVersionCode));
        Home.click(dialog.findViewById(R.id.ivAppUpdateClose));
        assertNull(Home.dialog(main, AppUpdateDialogFragment.class));

        int before = homeRequests();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.await("reload on pull", () -> homeRequests() == before + 1);
        Backend.await("reloaded", () -> Home.dialog(main, AppUpdateDialogFragment.class) == null);
        assertEquals("精选 | 女装 | 美食 | 家居", titles((ViewPager) main.findViewById(R.id.nvpHome)));
    }

    @Test
    public void topBarAndServerItemsNavigateLoggedOut() {
        start();
        Home.click(main.findViewById(R.id.ivHomeSao));
        assertEquals("HomeScanActivity", Home.nextClass());
        Home.click(main.findViewById(R.id.tvHomeSearch));
        Intent search = Home.next();
        assertEquals("", search.getStringExtra("search_key"));
        Home.click(main.findViewById(R.id.tvHomeToLogin));
        assertEquals("LoginActivity", Home.nextClass());
        Home.click(main.findViewById(R.id.ivHomeShoppingCart));   // Baichuan answers "not opened"
        Backend.await("cart failure", () -> true);
        assertTrue(Home.none());
        // banners: Taobao album A101 and a login-only route; adverts: album A102 and a web page
        assertEquals(new LinkedHashSet<>(Arrays.asList("TbkAlbumDetailActivity", "LoginActivity")), tapPages(R.id.rpvHomeBanners));
        assertEquals(new LinkedHashSet<>(Arrays.asList("TbkAlbumDetailActivity", "WebH5Activity")), tapPages(R.id.rpvHomeAdverts));
        // the Taobao channel icon needs login
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.rcHomeIconList);
        Home.click(icons.getChildAt(0));
        assertEquals("LoginActivity", Home.nextClass());
    }

    /** Puts server-style items into the icon grid and taps the one at index i, returning the started intent. */
    private Intent tapRoute(int action, String path) {
        tap(action, path);
        return Home.next();
    }

    private void tap(int action, String path) {
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.rcHomeIconList);
        HomeIconAdapter adapter = (HomeIconAdapter) icons.getAdapter();
        HomeBean.ZfPublicClass item = new Gson().fromJson("{\"action\":" + action + ",\"text\":\"t\",\"path\":\"" + path + "\"}",
                HomeBean.ZfPublicClass.class);
        adapter.addData(new ArrayList<>(Arrays.asList(item)));
        adapter.notifyDataSetChanged();
        Home.layout(main);
        Home.click(icons.getChildAt(0));
    }

    private static String cls(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void routeRulesOfServerItems() {
        Home.login("13700000020");
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llHomeAlreadyLogin).getVisibility());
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
        assertEquals("WebH5Activity", cls(tapRoute(1, Backend.start().baseUrl() + "help/guide")));
        assertEquals("IncomeDetailActivity", cls(tapRoute(0, "/app/fincl/detail?tab=1")));
        Intent fincl = tapRoute(0, "/app/fincl");
        assertEquals(102, fincl.getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals(101, tapRoute(0, "/app/welfare").getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals("TbChannelActivity", cls(tapRoute(0, "/app/tbk/index")));
        assertEquals("PddChannelActivity", cls(tapRoute(0, "app/ddk/index")));
        assertEquals("JdChannelActivity", cls(tapRoute(0, "/app/jtk/index")));
        tap(0, "");
        assertTrue(Home.none());
        tap(2, "/app/tbk/index");
        assertTrue(Home.none());
        tap(0, "/app/fincl/detail?tab=x");
        assertTrue(Home.none());   // a bad tab is caught
        Home.click(main.findViewById(R.id.llHomeAlreadyLogin));
        assertEquals(102, Home.next().getIntExtra(MainActivity.MAIN_INDEX, -1));
    }

    @Test
    public void feedSwitchRouteLoadsThatPlatformsTabs() {
        Home.login("13700000021");
        start();
        tap(0, "/app/index?p=ddk");
        assertTrue(Home.none());
        final ViewPager tabs = (ViewPager) main.findViewById(R.id.nvpHome);
        Backend.await("ddk feed", () -> titles(tabs).equals("推荐 | 水果 | 日用 | 母婴"));
        assertTrue(Backend.start().log().toString().contains("POST /shop/index {p=ddk"));
    }

    @Test
    public void newUserRedPacketIsReceivedOnce() {
        Home.login("13700000030");
        start();
        Backend.await("red packet", () -> Home.dialog(main, NewPeoplePackageDialogFragment.class) != null);
        View d = Home.dialog(main, NewPeoplePackageDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlNewPeople).getVisibility());
        assertEquals("x1", Home.text(d, R.id.tvExtractCount));
        Home.click(d.findViewById(R.id.rbNewPeoplePackageReceive));
        Backend.await("received", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("5.00元"));
        assertTrue(!d.findViewById(R.id.rbNewPeoplePackageReceive).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Backend.await("closed", () -> Home.dialog(main, NewPeoplePackageDialogFragment.class) == null);
    }

    @Test
    public void withdrawalRedPacketAndIncomePanelOfAnOldUser() throws InterruptedException {
        Home.login("13800000000");
        start();
        assertTrue(Home.text(main, R.id.tvHomeTodayIncome).matches("\\d+\\.\\d{3}"));
        assertTrue(Home.text(main, R.id.tvHomeAnnual).matches("[1-9]\\d*\\.\\d{2}"));
        Backend.await("red packet", () -> Home.dialog(main, NewPeoplePackageDialogFragment.class) != null);
        View d = Home.dialog(main, NewPeoplePackageDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlExtract).getVisibility());
        Thread.sleep(ClickFilterUtils.INTERVAL);   // the receive tap is debounced on the wall clock
        Home.click(d.findViewById(R.id.vExtract));
        Backend.await("received", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("20.00元"));
        assertNull(Home.dialog(main, NewPeoplePackageDialogFragment.class));
    }

    @Test
    public void forcedUpdateHidesCloseAndUpdateNowDownloadsTheApk() {
        start();
        AppUpdateDialogFragment prompt = Home.dialog(main, AppUpdateDialogFragment.class);
        prompt.dismiss();
        HomeBean.VersionData forced = new Gson().fromJson("{\"version\":\"1.3.0\",\"text\":\"必须更新\",\"forced\":\"1\",\"url\":\""
                + Backend.start().baseUrl() + "download/zfand-1.3.0.apk\"}", HomeBean.VersionData.class);
        main.getFragmentManager().beginTransaction().add(AppUpdateDialogFragment.newInstance(forced), "forced").commitNow();
        final View d = Home.dialog(main, AppUpdateDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, d.findViewById(R.id.ivAppUpdateClose).getVisibility());
        assertEquals("必须更新", Home.text(d, R.id.tvAppUpdateText));
        Home.click(d.findViewById(R.id.tvAppUpdate));
        assertEquals(View.GONE, d.findViewById(R.id.tvAppUpdate).getVisibility());
        final Intent[] install = new Intent[1];
        Backend.await("installer", () -> (install[0] = Home.next()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
    }
}
