/*
 * Opens channel, search and album screens through their static launchers or an ARouter path, takes
 * the started screen with Backend.open or Backend.launch, and polls with Backend.awaitClock until
 * lists fill. Views are found by walking the window's view tree, because pagers keep a
 * neighbouring page alive with the same ids. list picks the shown RecyclerView on its pager's
 * current page that holds more than a footer row, and near finds a control on that same page.
 * rows, firstRow and loadMore all go through list, so each call looks the view up afresh after
 * reloads.
 */
package com.fenlanex.zfand.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.home.activity.JdChannelActivity;
import com.fenlanex.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddChannelActivity;
import com.fenlanex.zfand.ui.home.activity.SearchActivity;
import com.fenlanex.zfand.ui.home.activity.TbChannelActivity;
import com.fenlanex.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Hot goods paging and sorting, channel screens, search, album detail. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest {

    @Before
    public void setUp() {
        // Runs before each test so the screens' requests are answered.
        Backend.start();
    }

    /**
     * The shown list with this id holding rows (XRecylcerView adds a footer row), on its pager's current page:
     * the pager keeps the next page too, and that page's rows may come in first.
     */
    private static RecyclerView list(Activity a, int id) {
        List<RecyclerView> out = new ArrayList<>();
        // Starts from the decor view so lists in every pager page, shown or not, are collected.
        find(a.getWindow().getDecorView(), id, out);
        for (RecyclerView r : out) {
            // An item count above one skips a list that holds only its footer. The first list
            // passing all four checks wins.
            if (r.isShown() && onCurrentPage(r) && r.getAdapter() != null && r.getAdapter().getItemCount() > 1) {
                return r;
            }
        }
        // No list qualifies yet while loading, which rows turns into 0 and firstRow into "".
        return null;
    }

    /**
     * Walks up from the view through its parents. Wherever an ancestor sits directly in a
     * ViewPager, the pager's private layout "position" field is read by reflection and compared
     * with the current item. Example: a list inside page 1 while the pager shows page 0 gives
     * false, and a view with no ViewPager above it gives true.
     */
    private static boolean onCurrentPage(View v) {
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager
                    && (int) Backend.field(v.getLayoutParams(), "position") != ((ViewPager) v.getParent()).getCurrentItem()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Depth-first search that stops at a matching RecyclerView, so lists nested inside a match are
     * not collected.
     */
    private static void find(View v, int id, List<RecyclerView> out) {
        if (v.getId() == id && v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The view with this id in the same page as the list (the pager keeps the next page too). */
    private static View near(View list, int id) {
        // The first ancestor whose subtree holds the id is the nearest one, so a control on the
        // list's own page is found before one on a neighbouring page.
        View v = list;
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static int rows(Activity a, int id) {
        RecyclerView r = list(a, id);
        return r == null ? 0 : Backend.rows(r);
    }

    private static String firstRow(Activity a, int id) {
        RecyclerView r = list(a, id);
        if (r != null) {
            // Scrolls to the top before the layout, so that child 0 is the first row rather than
            // whatever was on screen.
            r.scrollToPosition(0);
        }
        Backend.layout(a.getWindow().getDecorView());
        // Gives "" when no list or no laid-out child exists yet, which keeps the awaitClock
        // conditions false instead of throwing.
        return r == null || r.getChildCount() == 0 ? "" : Backend.texts(r.getChildAt(0));
    }

    private static void loadMore(Activity a, int id) {
        RecyclerView r = list(a, id);
        // The last adapter position is the footer, so this brings the end of the list into view.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        Backend.layout(a.getWindow().getDecorView());
        // Reports the idle scroll state by hand after the layout, since no real scroll ends here
        // to do it.
        r.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static String tabs(Activity a, int pager) {
        ViewPager p = a.findViewById(pager);
        List<String> out = new ArrayList<>();
        // Reads the page titles from the adapter; with no adapter yet the loop does not run and
        // the result is "".
        for (int i = 0; p.getAdapter() != null && i < p.getAdapter().getCount(); i++) {
            out.add(String.valueOf(p.getAdapter().getPageTitle(i)));
        }
        return String.join(" | ", out);
    }

    @Test
    public void pddChannelPagesAndSortsHotGoods() {
        // The route starts PddChannelActivity, which Backend.open then takes.
        ARouter.getInstance().build("/app/ddk/index").navigation();
        final PddChannelActivity a = Backend.open(PddChannelActivity.class);
        // Both the channel tabs and the first page of exactly 20 hot goods must be in place before
        // the checks.
        Backend.awaitClock("channel", () -> tabs(a, R.id.nvpChannel).length() > 0 && rows(a, R.id.rvPddHotList) == 20);
        assertEquals("推荐 | 水果 | 日用 | 母婴", tabs(a, R.id.nvpChannel));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvChannelAlbum)).getAdapter().getItemCount());
        // Page 2 takes the list from 20 to 40 rows.
        loadMore(a, R.id.rvPddHotList);
        Backend.awaitClock("page 2", () -> rows(a, R.id.rvPddHotList) == 40);
        // the sort is tapped once the load-more has finished
        Backend.awaitClock("loaded", () -> !((XRecylcerView) list(a, R.id.rvPddHotList)).isLoadData());
        // near keeps the tap on the sort button of the current page, not on the kept neighbouring
        // page.
        Backend.click(near(list(a, R.id.rvPddHotList), R.id.rbPddHotGoodsPrice));
        Backend.awaitClock("price high first", () -> firstRow(a, R.id.rvPddHotList).contains("婴儿纸尿裤L码 便携款"));
        // A new sort reloads from the first page, so the 40 rows drop back to 20.
        assertEquals(20, rows(a, R.id.rvPddHotList));
        // A second tap on the same price button turns the order around.
        Backend.click(near(list(a, R.id.rvPddHotList), R.id.rbPddHotGoodsPrice));
        Backend.awaitClock("price low first", () -> firstRow(a, R.id.rvPddHotList).contains("加厚垃圾袋 经典款"));
        // only the arrow of the sort's direction stays lit
        assertTrue(((RadioButton) near(list(a, R.id.rvPddHotList), R.id.rbPddHotGoodsPriceBottom)).isChecked());
        assertFalse(((RadioButton) near(list(a, R.id.rvPddHotList), R.id.rbPddHotGoodsPriceTop)).isChecked());
        Backend.click(a.findViewById(R.id.ivTitleRightImage));
        // The search icon passes the channel's goods type on to the next screen.
        assertEquals("ddk", Backend.next().getStringExtra("search_goods_type"));
    }

    @Test
    public void taobaoAndJdChannelsShowTheirFeeds() {
        TbChannelActivity.toTbChannel();
        final TbChannelActivity tb = Backend.open(TbChannelActivity.class);
        // The Taobao feed loads 72 rows before the sales-volume sort is tapped.
        Backend.awaitClock("tb channel", () -> rows(tb, R.id.rvHotList) == 72);
        assertEquals("精选 | 女装 | 美食 | 家居", tabs(tb, R.id.nvpChannel));
        Backend.click(near(list(tb, R.id.rvHotList), R.id.rbHotGoodsSalesVolume));
        Backend.awaitClock("best sellers first", () -> firstRow(tb, R.id.rvHotList).contains("手撕面包早餐 经典款"));

        JdChannelActivity.toJdChannel();
        final JdChannelActivity jd = Backend.open(JdChannelActivity.class);
        // The JD channel's first page has 20 rows.
        Backend.awaitClock("jd channel", () -> rows(jd, R.id.rvJdHotList) == 20);
        assertEquals("好货 | 数码 | 家电 | 个护", tabs(jd, R.id.nvpChannel));
        assertTrue(firstRow(jd, R.id.rvJdHotList).contains("蓝牙降噪耳机 经典款"));
        Backend.click(list(jd, R.id.rvJdHotList).getChildAt(0));
        // A tap on a JD row opens the JD goods screen.
        assertEquals("JdGoodsDetailActivity", Backend.nextClass());
    }

    @Test
    public void searchByKeywordKeepsHistoryAndSorts() {
        // Opened with no keyword, so the hot words and the search box show first.
        SearchActivity.toHomeSearch("", "tbk");
        final SearchActivity a = Backend.open(SearchActivity.class);
        Backend.awaitClock("hot words", () -> Backend.texts(a.findViewById(R.id.flHomeSearchHot)).startsWith("T恤 | 零食"));
        EditText box = a.findViewById(R.id.etHomeSearchContent);
        // an empty keyword does not search
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A condition that is true at once, used only to let pending work run before the checks.
        Backend.awaitClock("idle", () -> true);
        assertEquals(View.GONE, a.findViewById(R.id.llHomeSearchResult).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llHomeSearchClearHistoryLayout).getVisibility());

        box.setText("连衣裙");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The keyword search fills 6 rows, and the word becomes the only history entry.
        Backend.awaitClock("results", () -> rows(a, R.id.xrvDataLayout) == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHomeSearchResult).getVisibility());
        assertEquals("连衣裙", Backend.texts(a.findViewById(R.id.rvHomeSearchHistoryList)));
        // The platform tab strip stays hidden for this search.
        assertEquals(View.GONE, a.findViewById(R.id.xtabHomeSearch).getVisibility());
        Backend.click(a.findViewById(R.id.rbHomeSearchPrice));
        // The first price tap puts the dearest item first.
        Backend.awaitClock("dearest first", () -> firstRow(a, R.id.xrvDataLayout).contains("碎花雪纺连衣裙 便携款"));
        Backend.click(a.findViewById(R.id.rbHomeSearchPrice));
        // The second tap lights the lower arrow and turns off the upper one.
        assertTrue(((RadioButton) a.findViewById(R.id.rbHomeSearchBottom)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.rbHomeSearchTop)).isChecked());
        Backend.awaitClock("cheapest first", () -> !firstRow(a, R.id.xrvDataLayout).contains("碎花雪纺连衣裙 便携款"));

        // a tapped hot word searches and joins the history once
        Backend.click(((ViewGroup) a.findViewById(R.id.flHomeSearchHot)).getChildAt(0));
        Backend.click(((ViewGroup) a.findViewById(R.id.flHomeSearchHot)).getChildAt(0));
        Backend.awaitClock("T恤 results", () -> firstRow(a, R.id.xrvDataLayout).contains("T恤"));
        // The replace treats both orders of the two words as the same, so only the contents of the
        // history are checked.
        assertEquals("T恤 | 连衣裙", Backend.texts(a.findViewById(R.id.rvHomeSearchHistoryList)).replace("连衣裙 | T恤", "T恤 | 连衣裙"));
        // a touch of the box shows the history again; 清空 takes its chips off the screen
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Backend.awaitClock("history shown", () -> a.findViewById(R.id.rvHomeSearchHistoryList).isShown());
        Backend.click(a.findViewById(R.id.tvHomeSearchClearHistory));
        Backend.awaitClock("cleared", () -> a.findViewById(R.id.llHomeSearchClearHistoryLayout).getVisibility() == View.GONE);
        assertFalse(a.findViewById(R.id.rvHomeSearchHistoryList).isShown());
    }

    @Test
    public void searchOpenedWithAKeyShowsItsResults() {
        // Opened with a keyword, so results come without pressing enter and the hot-words panel
        // stays hidden.
        SearchActivity.toHomeSearch("耳机", "jtk");
        final SearchActivity a = Backend.open(SearchActivity.class);
        Backend.awaitClock("results", () -> rows(a, R.id.xrvDataLayout) == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHomeSearchResult).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llHomeSearchHotHistory).getVisibility());
        assertEquals("耳机", Backend.texts(a.findViewById(R.id.rvHomeSearchHistoryList)));
        // Opening the same keyword again must still leave a single history entry.
        SearchActivity.toHomeSearch("耳机", "jtk");
        final SearchActivity b = Backend.open(SearchActivity.class);
        Backend.awaitClock("results again", () -> rows(b, R.id.xrvDataLayout) == 6);
        assertEquals("耳机", Backend.texts(b.findViewById(R.id.rvHomeSearchHistoryList)));
        Backend.click(list(b, R.id.xrvDataLayout).getChildAt(0));
        // A tap on a row of the JD search opens the JD goods screen.
        assertEquals("JdGoodsDetailActivity", Backend.nextClass());
    }

    @Test
    public void albumDetailsPageAndFavourite() {
        TbkAlbumDetailActivity.toTbkAlbumDetail("A101");
        final TbkAlbumDetailActivity tb = Backend.open(TbkAlbumDetailActivity.class);
        Backend.awaitClock("tb album", () -> rows(tb, R.id.xrvDataLayout) == 25);   // 24 goods and the header
        assertEquals("夏日女装上新", Backend.text(tb, R.id.tvTitleCenterTitle));

        // The PDD album part runs with this account logged in.
        Backend.login("13700000040");
        PddAlbumDetailActivity.toPddAlbumDetail("P201");
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<PddAlbumDetailActivity> c = Backend.launch(PddAlbumDetailActivity.class, Backend.next(PddAlbumDetailActivity.class));
        final PddAlbumDetailActivity pdd = c.get();
        // The first page shows 21 rows before page 2 is loaded.
        Backend.awaitClock("pdd album", () -> rows(pdd, R.id.xrvDataLayout) == 21);
        assertEquals("产地直发水果", Backend.text(pdd, R.id.tvTitleCenterTitle));
        loadMore(pdd, R.id.xrvDataLayout);
        // Page 2 takes the list from 21 to 25 rows.
        Backend.awaitClock("page 2", () -> rows(pdd, R.id.xrvDataLayout) == 25);
        Backend.click(pdd.findViewById(R.id.ivTbkAlbumDetailCollection));
        // Waits until the favourite-add request appears in the server's log.
        Backend.awaitClock("collected", () -> Backend.logged("POST /favorite/add") > 0);
        Backend.click(pdd.findViewById(R.id.ivTbkAlbumDetailCollectionList));
        assertEquals("CollectionActivity", Backend.nextClass());
        // back from the favourites the album reloads from page 1 instead of adding page 2 again
        c.pause().resume();
        // The count returns to 21, not 25, showing the resume reload replaced the list instead of
        // adding to it.
        Backend.awaitClock("page 1 again", () -> rows(pdd, R.id.xrvDataLayout) == 21);
    }
}
