/*
 * Checks the money screens against the seeded demo account and a new account: the make-money tab
 * of MainActivity, the four-tab income lists, withdrawals and the share poster. Screens started by
 * static starters or clicks are opened with follow, which launches the intent the last navigation
 * recorded, so tests call Backend.clearStarted first wherever an older intent could be taken
 * instead. Amounts are picked on the withdrawal wheel with real touch events, and balances are
 * read back by parsing the balance text.
 */
package com.fenlanex.zfand.welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.fincl.activity.IncomeDetailActivity;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.mine.activity.WithdrawalsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Make money, income lists, withdrawals, share poster. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest {

    /** The seeded account that owns the demo money and records. */
    private static final String DEMO = "13800000000";

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Starts the activity that the last navigation asked for, with that intent. */
    private static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // Backend.next supplies the recorded intent, so extras such as the starting tab reach the
        // activity.
        return Backend.launch(type, Backend.next(type));
    }

    private static double balanceOf(Activity withdrawals) {
        // Waits for the unit suffix before parsing; for example "12.50元" becomes 12.5.
        Backend.await("the balance", () -> Backend.text(withdrawals, R.id.tvAcctWithdrawalsBalance).endsWith("元"));
        return Double.parseDouble(Backend.text(withdrawals, R.id.tvAcctWithdrawalsBalance).replace("元", ""));
    }

    /** Picks an amount in the withdrawal wheel (taps below the centre row) and confirms it. */
    private static void pickAmount(Activity a, int index) {
        // index is the number of taps below the centre; 0 confirms whatever the wheel shows when
        // it opens.
        Backend.click(a.findViewById(R.id.tvAcctWithdrawalsAmountOfCash));
        Dialog d = Backend.dialog(a, "PrelevareWheelViewDialogFragment");
        View wheel = d.findViewById(R.id.lvPrelevareWheel);
        // Tap offset of 2.5 times 16sp in pixels; at a scale of 1 that is 40 pixels below the
        // centre row.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, a.getResources().getDisplayMetrics()) * 2.5f;
        for (int i = 0; i < index; i++) {
            float y = wheel.getHeight() / 2f + row;
            // Down and up at the same point 50 ms apart form a tap, not a drag.
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
            // Advances the main looper 500 ms after each tap, so delayed work posted by the tap
            // runs before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Confirms the value in the centre row.
        Backend.click(d.findViewById(R.id.tvPrelevareWheelDetermine));
    }

    @Test
    public void makeMoneyFiguresAndIncomeLists() {
        Backend.login(DEMO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The make-money page is the fragment at index 2.
        Backend.click(main.findViewById(R.id.rbtMakeMoney));
        // the page shows "0.00" until the fincl/index answer is handled
        Backend.await("the make-money page", () -> main.getFragmentByIndex(2).getView() != null
                && Backend.logged("POST /fincl/index ") > 0);
        // The figure is read only after this call, since it shows "0.00" until the fincl/index
        // answer is handled.
        Backend.quiet();
        View page = main.getFragmentByIndex(2).getView();
        // Active deposits of the demo account: 3000 + 1500 (the ended and refunded ones do not count).
        assertEquals("4500.00", Backend.text(page, R.id.tvMakeMoneyZgck));

        // Available balance -> the income lists on the balance tab.
        Backend.clearStarted();
        // The available balance block opens the income lists on their balance tab.
        Backend.click(page.findViewById(R.id.llMakeMoneyKyye));
        IncomeDetailActivity lists = follow(IncomeDetailActivity.class).get();
        ViewPager pager = lists.findViewById(R.id.vpIncomeDetail);
        // The tabs by position, as the titles here show: 0 deposits, 1 cumulative income, 2
        // balance, 3 withdrawals.
        assertEquals(2, pager.getCurrentItem());
        View tab = currentTab(lists, pager);
        assertEquals("可用余额(元)", Backend.text(tab, R.id.tvHeadIncomeDetailTitle));
        // The withdrawal link shows on the balance tab and not on the income tab.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvHeadIncomeDetailWithdrawals).getVisibility());
        RecyclerView records = tab.findViewById(R.id.xrvDataLayout);
        // A full first page of 20 records.
        Backend.await("the balance records", () -> Backend.rows(records) == 20);
        WelfareTabTest.loadMore(records);
        // More than 20 rows once the next page is in.
        Backend.await("the second page", () -> Backend.rows(records) > 20);

        // Cumulative-income tab: the profit rows.
        pager.setCurrentItem(1);
        // The page is found by the tag of the current item, so it is fetched again after each
        // setCurrentItem.
        View profits = currentTab(lists, pager);
        RecyclerView profitRows = profits.findViewById(R.id.xrvDataLayout);
        Backend.await("the profits", () -> profitRows.getChildCount() > 1);
        assertEquals(View.GONE, profits.findViewById(R.id.tvHeadIncomeDetailWithdrawals).getVisibility());
        assertEquals("累计收益(元)", Backend.text(profits, R.id.tvHeadIncomeDetailTitle));
        String profit = Backend.texts(profitRows.getChildAt(0));
        // The first profit row begins with the deposit-income label.
        assertTrue(profit, profit.startsWith("存款收益"));

        // Earn-money tab: the four deposits, the ended one marked, the refunded one too.
        pager.setCurrentItem(0);
        View deposits = currentTab(lists, pager);
        RecyclerView rows = deposits.findViewById(R.id.xrvDataLayout);
        // Four deposits in the adapter and at least two laid-out rows before the texts are read.
        Backend.await("the deposits", () -> Backend.rows(rows) == 4 && rows.getChildCount() > 1);
        assertEquals("赚粉存款(元)", Backend.text(deposits, R.id.tvHeadIncomeDetailTitle));
        // The same 4500.00 as on the make-money page.
        assertEquals("4500.00", Backend.text(deposits, R.id.tvHeadIncomeDetailMoney));
        String shown = Backend.texts(rows);
        // The refunded deposit and the 3000.00 line both show among the laid-out rows.
        assertTrue(shown, shown.contains("邀请奖励存款-退款") && shown.contains("+3000.00"));
        // The fourth deposit is only laid out after scrolling to it.
        rows.scrollToPosition(3);
        Backend.await("the last deposit", () -> Backend.texts(rows).contains("拼多多订单存款-到期"));
    }

    private static View currentTab(IncomeDetailActivity lists, ViewPager pager) {
        // The fragment may not exist yet after a page change, so it is awaited before its view is
        // returned.
        Backend.await("the tab page", () -> tabPage(lists, pager) != null);
        return tabPage(lists, pager);
    }

    private static View tabPage(IncomeDetailActivity lists, ViewPager pager) {
        // The same pager tag scheme as FragmentPagerAdapter uses; null until that fragment exists,
        // and its view may still be null.
        android.support.v4.app.Fragment f = lists.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpIncomeDetail + ":" + pager.getCurrentItem());
        return f == null ? null : f.getView();
    }

    @Test
    public void withdrawToAlipay() {
        Backend.login(DEMO);
        Backend.clearStarted();
        // The static starter records the intent that follow then launches.
        WithdrawalsActivity.toWithdrawals();
        ActivityController<WithdrawalsActivity> c = follow(WithdrawalsActivity.class);
        WithdrawalsActivity a = c.get();
        double before = balanceOf(a);
        // Between 10 and 1000, so the 1000 pick exceeds the balance and the 10 pick fits.
        assertTrue("demo balance " + before, before > 10 && before < 1000);

        // More than the balance: the commit stays disabled.
        pickAmount(a, 9);
        // Nine taps end on 1000.
        assertEquals("1000元", Backend.text(a, R.id.tvAcctWithdrawalsAmountOfCash));
        assertFalse(a.findViewById(R.id.tvAcctWithdrawalsCommit).isEnabled());

        pickAmount(a, 4);
        // Four taps end on 10.
        assertEquals("10元", Backend.text(a, R.id.tvAcctWithdrawalsAmountOfCash));
        assertTrue(a.findViewById(R.id.tvAcctWithdrawalsCommit).isEnabled());
        Backend.clearStarted();
        View commit = a.findViewById(R.id.tvAcctWithdrawalsCommit);
        // The single tap is checked to disable the commit right away.
        Backend.click(commit);
        // Once sent, the commit takes no second tap: one withdrawal only.
        assertFalse(commit.isEnabled());
        // String.valueOf guards against a null toast text while waiting.
        Backend.await("the withdrawal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提现申请成功，10.00元"));
        Intent main = Backend.next(MainActivity.class);
        // After the withdrawal the app starts MainActivity with MAIN_INDEX 104.
        assertEquals(104, main.getIntExtra(MainActivity.MAIN_INDEX, 0));

        // Back on the screen the server's lower balance shows; the record list has the withdrawal.
        c.pause().resume();
        // The balance must drop by exactly 10, within 0.001; for example 123.45 becomes 113.45.
        Backend.await("the lower balance", () -> Math.abs(balanceOf(a) - (before - 10)) < 0.001);
        Backend.clearStarted();
        // The title's right text opens the income lists on tab 3.
        Backend.click(a.findViewById(R.id.tvTitleRightText));
        IncomeDetailActivity lists = follow(IncomeDetailActivity.class).get();
        ViewPager pager = lists.findViewById(R.id.vpIncomeDetail);
        assertEquals(3, pager.getCurrentItem());
        View tab = currentTab(lists, pager);
        assertEquals("累计提现(元)", Backend.text(tab, R.id.tvHeadIncomeDetailTitle));
        RecyclerView rows = tab.findViewById(R.id.xrvDataLayout);
        Backend.await("the withdrawal record", () -> rows.getChildCount() > 1);
        String first = Backend.texts(rows.getChildAt(0));
        // The newest record names the withdrawal and shows 10.00.
        assertTrue(first, first.contains("王小明提现") && first.contains("10.00"));

        // The screen recreated (a rotation) while the amount picker shows: the picker comes back
        // and its confirm does not crash.
        Backend.click(a.findViewById(R.id.tvAcctWithdrawalsAmountOfCash));
        // The picker must be showing before recreate.
        Backend.dialog(a, "PrelevareWheelViewDialogFragment");
        // recreate returns the new activity, on which the restored picker is looked up.
        Dialog restored = Backend.dialog(c.recreate().get(), "PrelevareWheelViewDialogFragment");
        Backend.click(restored.findViewById(R.id.tvPrelevareWheelDetermine));
    }

    @Test
    public void withdrawWithoutAlipayIsRefused() {
        // A new account: its welcome red packet, taken on the home page, is its only balance.
        Backend.login("13700000001");
        // For a new account the home page shows the welcome packet dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog packet = Backend.dialog(main, "NewPeoplePackageDialogFragment");
        Backend.click(packet.findViewById(R.id.rbNewPeoplePackageReceive));
        Backend.await("the packet", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));

        Backend.clearStarted();
        WithdrawalsActivity.toWithdrawals();
        WithdrawalsActivity a = follow(WithdrawalsActivity.class).get();
        // The packet's 5.0 is the whole balance.
        assertEquals(5.0, balanceOf(a), 0.001);
        // No Alipay account bound yet, so the bind label shows.
        assertEquals("绑定", Backend.text(a, R.id.tvAcctWithdrawalsZfbReplace));
        // Three taps end on 5.
        pickAmount(a, 3);   // the whole balance
        assertEquals("5元", Backend.text(a, R.id.tvAcctWithdrawalsAmountOfCash));
        // The commit is enabled because 5 does not exceed the balance of 5.
        assertTrue(a.findViewById(R.id.tvAcctWithdrawalsCommit).isEnabled());
        Backend.click(a.findViewById(R.id.tvAcctWithdrawalsCommit));
        Backend.await("the refusal", () -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdrawal leaves the balance at 5.0.
        assertEquals(5.0, balanceOf(a), 0.001);
    }

    @Test
    public void sharePosterThroughWeChat() {
        Backend.login(DEMO);
        Backend.clearStarted();
        ShareActivity.toShare();
        ShareActivity a = follow(ShareActivity.class).get();
        ImageView qr = a.findViewById(R.id.ivShareQeCode);
        Backend.await("the QR code", () -> qr.getDrawable() != null);
        // The QR code came from the getHighQrcode request.
        assertTrue(Backend.logged("getHighQrcode") > 0);

        // Without WeChat the code says so and shares nothing.
        Backend.click(a.findViewById(R.id.ivShareWx));
        // No WeChat package is installed yet, so nothing is shared.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow PackageManager, so the app's
        // install check passes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Backend.clearStarted();
        Backend.click(a.findViewById(R.id.ivSharePyq));
        // next() without a class returns the latest started intent, which must point into WeChat's
        // package.
        Intent sent = Backend.next();
        assertNotNull("nothing sent to WeChat", sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    }
}
