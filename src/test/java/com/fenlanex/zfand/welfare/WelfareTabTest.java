/*
 * Robolectric tests for the welfare tab of the main screen and for a list activity that shows hot
 * goods, run against the Backend test helper. setUp starts Backend before every test.
 * openWelfareTab logs in, builds MainActivity, taps the tab and waits for the tab's page view. The
 * tests then wait on row counts, view texts, toasts and dialogs, because results appear after
 * asynchronous replies. loadMore scrolls a list to its end and moves the main looper's clock past
 * the list's load-more delay.
 */
package com.fenlanex.zfand.welfare;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.TestRecyActivity;
import com.fenlanex.zfand.ui.welfare.activity.WelfareFreeSingleDetailActivity;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welfare tab of the main screen: daily sign-in, hot goods, free-single ads. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {

    /**
     * Set only by openWelfareTab; they stay null in a test that never calls it, as the
     * TestRecyActivity test does.
     */
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Logs in as a new user, opens the main screen and taps the welfare tab. */
    private void openWelfareTab() {
        Backend.login("13700000001");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.click(main.findViewById(R.id.rbtWelfare));
        // Both the fragment and its view are checked, because the fragment can be attached before
        // its view has been created.
        Backend.await("the welfare page", () -> main.getFragmentByIndex(1) != null
                && main.getFragmentByIndex(1).getView() != null);
        page = main.getFragmentByIndex(1).getView();
    }

    /** Scrolls to the end of the list and lets the list's load-more delay pass. */
    static void loadMore(RecyclerView list) {
        // 100000 pixels is far more than the loaded rows take up, so the list always reaches its
        // last item.
        list.scrollBy(0, 100000);
        for (int i = 0; i < 2; i++) {
            // Each pass runs main-looper tasks due within loadMoreTime plus 10 ms, so a task
            // posted with exactly that delay has run. Two passes allow for a second delayed task
            // posted by the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(((XRecylcerView) list).loadMoreTime + 10));
        }
    }

    @Test
    public void signInOnceADay() {
        openWelfareTab();
        RecyclerView grid = page.findViewById(R.id.rvWelfareSignList);
        // The grid holds seven cells, one for each day of the sign-in week.
        Backend.await("the sign-in week", () -> grid.getAdapter().getItemCount() == 7);
        assertEquals("您还未签到", Backend.text(page, R.id.tvWelfareSignDays));
        assertEquals("¥0元存款", Backend.text(page, R.id.tvWelfareSignMoney));
        assertEquals("签到", Backend.text(page, R.id.tvWelfareSign));

        Backend.click(page.findViewById(R.id.tvWelfareSign));
        // The button text changes only after the sign-in reply, so the checks below wait for it.
        Backend.await("the signed state", () -> "已签到".equals(Backend.text(page, R.id.tvWelfareSign)));
        assertEquals("签到成功，获得1元存款", ShadowToast.getTextOfLatestToast());
        assertEquals("已累计签到1天", Backend.text(page, R.id.tvWelfareSignDays));
        assertEquals("¥1元存款", Backend.text(page, R.id.tvWelfareSignMoney));
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        Backend.click(dialog.getDialog().findViewById(R.id.tvSignInSuccessConfirm));
        Backend.await("the dialog to close", () -> main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment") == null);

        // A second sign-in the same day: the server refuses it, no dialog, the total stays.
        Backend.click(page.findViewById(R.id.tvWelfareSign));
        // The refusal comes as a toast only, so the test waits for that text.
        Backend.await("the refusal", () -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment"));
        assertEquals("¥1元存款", Backend.text(page, R.id.tvWelfareSignMoney));
    }

    @Test
    public void hotGoodsPageAndFreeSingleAds() {
        openWelfareTab();
        RecyclerView hot = page.findViewById(R.id.rvWelfareBurstingList);
        // The first slice is 20 rows. Each loadMore adds 20 more: 20 → 40 → 60.
        Backend.await("the hot goods", () -> Backend.rows(hot) == 20);
        // Load-more shows the next slice of the same reply after the list's delay.
        loadMore(hot);
        Backend.await("the second page", () -> Backend.rows(hot) == 40);
        loadMore(hot);
        Backend.await("the third page", () -> Backend.rows(hot) == 60);

        RecyclerView ads = page.findViewById(R.id.rvFreeSingleList);
        // getChildCount counts rows that have been laid out, so three means all three ads are on
        // screen.
        Backend.await("the free-single ads", () -> ads.getAdapter() != null && ads.getChildCount() == 3);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(Backend.texts(ads.getChildAt(0)).contains("免单抢：纯棉四件套"));
        // Started activities are cleared first, so the intent next() returns comes from the click
        // below.
        Backend.clearStarted();
        Backend.click(ads.getChildAt(1).findViewById(R.id.rlFreeSingle));
        Intent detail = Backend.next(WelfareFreeSingleDetailActivity.class);
        assertEquals("F2", detail.getStringExtra(WelfareFreeSingleDetailActivity.FREE_KEY));
    }

    @Test
    public void testRecyListShowsHotGoodsInSlices() {
        Backend.login("13700000001");
        TestRecyActivity a = Robolectric.buildActivity(TestRecyActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.xrvDataLayout);
        Backend.await("the hot goods", () -> Backend.rows(list) == 20);
        assertNotNull(list.getChildAt(0));
        assertTrue(Backend.texts(list.getChildAt(0)).contains("月销"));
        // Slices of 20 reach 40 and 60, then only 12 rows remain, which gives 72.
        for (int shown : new int[]{40, 60, 72}) {
            loadMore(list);
            Backend.await(shown + " goods", () -> Backend.rows(list) == shown);
        }
        // All shown: the list reports no more, and a further scroll does not load.
        loadMore(list);
        // With all 72 rows shown, one more scroll leaves isLoadData false.
        assertFalse(((XRecylcerView) list).isLoadData());
    }
}
