/*
 * Covers three list screens of the mine section: favourites, the fans team and the
 * inviting-friends pages. Data is either seeded through the app's own model or taken from the
 * seeded account 13800000000, and each screen is opened through ARouter or a static starter. Pager
 * pages are reached by pageList through the fragment tag that FragmentPagerAdapter assigns, paging
 * is driven by scrolling far past the end and waiting on row counts, and counts taken from the
 * Backend request log show whether a scroll sent another request.
 */
package com.fenlanex.zfand.services;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.mine.activity.CollectionActivity;
import com.fenlanex.zfand.ui.mine.activity.FansTeamActivity;
import com.fenlanex.zfand.ui.mine.activity.InvitationRuleActivity;
import com.fenlanex.zfand.ui.mine.activity.InvitingFriendsActivity;
import com.fenlanex.zfand.ui.mine.activity.InvitingRecordActivity;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collection, fans team, invite friends. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Looks up the RecyclerView of one ViewPager page by the tag FragmentPagerAdapter gives it,
     * "android:switcher:<pager id>:<position>". It returns null while that fragment is not yet
     * added or has no view, so callers check it inside Backend.await.
     */
    private static RecyclerView pageList(FragmentActivity a, int pager, int page) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page);
        return f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.xrvDataLayout);
    }

    /** Favourites per tab, paged by 20; cancelling one through the confirm dialog reloads the list without it. */
    @Test
    public void collectionPagesPerTabAndCancelRemovesTheRow() {
        Backend.login("13700000041");
        // Counts successful adds only; onError and onFail do nothing, so a failed add shows up
        // only as the wait for 22 never being met.
        AtomicInteger added = new AtomicInteger();
        OnHomeInterface<Integer> counter = new OnHomeInterface<Integer>() {
            public void onSuccess(Integer code) { added.incrementAndGet(); }
            public void onError(String error) { }
            public void onFail() { }
        };
        // 21 goods ids, 561000100 to 561000120, one more than the page size of 20, so the last one
        // needs a second page.
        for (int i = 0; i < 21; i++) {
            new CollectionModelImpl().toCollection(ApiConstants.favorite_add, "1", "1", String.valueOf(561000100 + i), counter);
        }
        // A single favourite of type "2", the one row expected later on the album page.
        new CollectionModelImpl().toCollection(ApiConstants.favorite_add, "2", "1", "A101", counter);
        // 21 goods plus 1 album give the 22 callbacks.
        Backend.await("the favourites", () -> added.get() == 22);

        ARouter.getInstance().build("/app/mine/collection").navigation();
        CollectionActivity collection = Backend.open(CollectionActivity.class);
        // The page fragment is created lazily, so the null check and the full first page of 20
        // rows are awaited together.
        Backend.await("the goods page", () -> pageList(collection, R.id.nvpCollection, 0) != null
                && Backend.rows(pageList(collection, R.id.nvpCollection, 0)) == 20);
        RecyclerView goods = pageList(collection, R.id.nvpCollection, 0);
        // Scrolling 100000 pixels reaches the end of the list and starts load more; with the
        // second page in, 20 + 1 = 21 rows.
        goods.scrollBy(0, 100000);
        Backend.await("the second page", () -> Backend.rows(goods) == 21);
        // Advances the main looper by the list's own loadMoreTime, so that delay has run out
        // before the list is scrolled back to the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(((XRecylcerView) goods).loadMoreTime));

        goods.scrollToPosition(0);
        // After scrollToPosition the holder for row 0 exists only once layout has run, hence the
        // wait.
        Backend.await("the first row", () -> goods.findViewHolderForAdapterPosition(0) != null);
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        // The title is kept so the check below can tell that exactly this row disappeared.
        String title = ((TextView) first.findViewById(R.id.tvCollectionGoodsTitle)).getText().toString();
        // The long press is consumed, so lifting the finger opens no goods detail as well.
        assertTrue(first.findViewById(R.id.rlCollectionGoods).performLongClick());
        // The long press shows a confirm dialog tagged LoginOutDialogFragment; its confirm sends
        // the cancel.
        Backend.dialog(collection, "LoginOutDialogFragment").findViewById(R.id.tvLoginOutConfirm).performClick();
        // 21 - 1 = 20 rows and the kept title absent show that the list was reloaded, not just
        // left as it was.
        Backend.await("the list without the cancelled row", () -> Backend.rows(goods) == 20
                && !Backend.texts(goods).contains(title));

        // The album radio button turns the pager to page 1, whose single row is checked below.
        Backend.click(collection.findViewById(R.id.rbtCollectionAlbum));
        Backend.await("the album page", () -> pageList(collection, R.id.nvpCollection, 1) != null
                && Backend.rows(pageList(collection, R.id.nvpCollection, 1)) == 1);
        assertTrue(Backend.texts(pageList(collection, R.id.nvpCollection, 1)).contains("夏日女装上新"));
    }

    /** The team totals and the two tabs: direct invitees, and the invitees' invitees paged by PAGESIZE to their end. */
    @Test
    public void fansTeamShowsTotalsAndBothTabs() {
        Backend.login("13800000000");
        FansTeamActivity.toFansTeam();
        FansTeamActivity fans = Backend.open(FansTeamActivity.class);
        // Page 0 holds all 6 direct invitees, and page 1 starts with one full page of PAGESIZE
        // rows.
        Backend.await("both fan pages", () -> pageList(fans, R.id.nvpFansTeam, 0) != null && pageList(fans, R.id.nvpFansTeam, 1) != null
                && Backend.rows(pageList(fans, R.id.nvpFansTeam, 0)) == 6
                && Backend.rows(pageList(fans, R.id.nvpFansTeam, 1)) == ConstantsUtils.PAGESIZE);
        // The totals arrive separately from the lists, so the label prefix is awaited before the
        // whole text is compared.
        Backend.await("the team totals", () -> Backend.text(fans, R.id.tvFansTeamOrderQuantity).startsWith("订单总量"));
        assertEquals("订单总量：28 笔", Backend.text(fans, R.id.tvFansTeamOrderQuantity));
        ((XTabLayout) fans.findViewById(R.id.xtbFansTeam)).getTabAt(1).select();
        // Page 1 of the pager is the invitees' invitees, cast to XRecylcerView for its loading
        // state.
        XRecylcerView friends = (XRecylcerView) pageList(fans, R.id.nvpFansTeam, 1);
        String first = Backend.texts(friends);
        // The joined texts are the assertion message, so a failure prints what the first page did
        // show; the third name must only come later.
        assertTrue(first, first.contains("大刘") && first.contains("小陈") && !first.contains("小李"));

        friends.scrollBy(0, 100000);
        // The second page brings the list to 25 rows in total.
        Backend.await("the second friend page", () -> Backend.rows(friends) == 25);
        // Waits until the list reports it is no longer loading, so the next scroll can start a new
        // load.
        Backend.awaitClock("the load-more end", () -> !friends.isLoadData());
        friends.scrollBy(0, 100000);
        // The third request returns no rows, and the list must still leave its loading state.
        Backend.awaitClock("the empty third page", () -> !friends.isLoadData());
        Backend.quiet();
        // Number of friend-fans requests once the list is idle, the baseline for the scroll below.
        int requests = Backend.logged("/partner/frendFans ");
        // A scroll after the empty page: the request count, the 25 rows and the no-more-data
        // footer must all stay as they are.
        friends.scrollBy(0, 100000);
        Backend.quiet();
        String last = Backend.texts(friends);
        assertTrue(last, last.endsWith(fans.getString(R.string.widget_no_more_data)));
        assertEquals(25, Backend.rows(friends));
        assertEquals(requests, Backend.logged("/partner/frendFans "));
        // Scrolled to the end, the rows on screen show a second-page name and no longer the first
        // one.
        assertTrue(last, last.contains("老马") && !last.contains("大刘"));
    }

    /**
     * The invite page (count, QR code saved to the gallery), the share poster (QR image,
     * WeChat share without WeChat), the inviting record with its end of data, and the rules.
     */
    @Test
    public void inviteFriendsRecordPosterAndRules() throws Exception {
        Backend.login("13800000000");
        ARouter.getInstance().build("/app/mine/share").navigation();
        InvitingFriendsActivity invite = Backend.open(InvitingFriendsActivity.class);
        // The index answer for this account reports 6 invitees.
        Backend.await("the invite index", () -> Backend.text(invite, R.id.tvInvitingFriendsPeopleCount).equals("6"));
        // The deposit text is parsed as a number and must be at least 10.
        assertTrue(Double.parseDouble(Backend.text(invite, R.id.tvInvitingFriendsDepositAccount)) >= 10.0);
        View download = invite.findViewById(R.id.tvInvitingFriendsDownloadQrCode);
        // The click is repeated inside the wait until the button disables itself, so a click made
        // before the QR code address arrived does not fail the test.
        Backend.await("the QR code address", () -> {
            Backend.click(download);
            return !download.isEnabled();
        });
        Backend.await("the saved QR code", () -> "二维码已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The button is still disabled after the save.
        assertFalse(download.isEnabled());

        Backend.click(invite.findViewById(R.id.btnInvitingFriendsShare));
        ShareActivity share = Backend.open(ShareActivity.class);
        // Deleted first, so exists() afterwards shows that the WeChat tap wrote this poster file
        // itself.
        File poster = new File(ConstantsUtils.SHARE_PATH, ConstantsUtils.IMAGE_NAME);
        poster.delete();
        // Robolectric has no WeChat package installed, so the tap ends in the not-installed toast
        // once the poster is saved.
        Backend.click(share.findViewById(R.id.ivShareWx));
        assertTrue(poster.exists());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // The invite activity is still alive below the share screen, so its record link can be
        // clicked.
        Backend.click(invite.findViewById(R.id.tvInvitingFriendsQueryRecord));
        InvitingRecordActivity record = Backend.open(InvitingRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rvInvitingRecordList);
        // The adapter may be attached only together with the answer, hence the null check; its 6
        // rows match the 6 invitees.
        Backend.await("the contributors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        assertEquals("10.00", Backend.text(record, R.id.tvInvitingRecordYqtc));
        assertTrue(Backend.text(record, R.id.tvInvitingRecordPeopleCount).contains("6"));
        NestedScrollView scroll = record.findViewById(R.id.nsvInvitingRecord);
        // The scroll view is measured and laid out by hand at 1080 by 400 pixels so it has a real
        // height to scroll in.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 400);
        // Scrolls to the bottom: content height minus view height, for example 1500 - 400 = 1100,
        // which triggers the load-more and its end text.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Backend.await("the end of the record", () -> Backend.text(record, R.id.tvInvitingRecordLoadMore).equals("没有更多数据了"));
        // Still 6 rows: reaching the end of data added nothing.
        assertEquals(6, rows.getAdapter().getItemCount());

        Backend.click(record.findViewById(R.id.btnInvitingRecordRule));
        InvitationRuleActivity rules = Backend.open(InvitationRuleActivity.class);
        RecyclerView ruleList = rules.findViewById(R.id.rvRulesList);
        // Checked without a wait, so the 7 rules must be in the adapter as soon as the screen has
        // opened.
        assertEquals(7, ruleList.getAdapter().getItemCount());
    }
}
