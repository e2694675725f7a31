package com.fenlanex.zfand.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.ui.mine.activity.BindPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.CardPackageActivity;
import com.fenlanex.zfand.ui.mine.activity.CheckLoginPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.CollectionActivity;
import com.fenlanex.zfand.ui.mine.activity.FansTeamActivity;
import com.fenlanex.zfand.ui.mine.activity.FeedbackActivity;
import com.fenlanex.zfand.ui.mine.activity.InvitingFriendsActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.mine.activity.MessageActivity;
import com.fenlanex.zfand.ui.mine.activity.MyZfbActivity;
import com.fenlanex.zfand.ui.mine.activity.PartnerActivty;
import com.fenlanex.zfand.ui.mine.activity.UserInfoActivity;
import com.fenlanex.zfand.ui.mine.activity.VerifyingPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.WithdrawalsActivity;
import com.fenlanex.zfand.ui.mine.fragment.MineFragment;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.shadows.ShadowToast;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine tab, phone and Alipay binding, user info, logout, messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Must run first in every test: start() is keyed to the Application Robolectric makes per
        // test, and Backend.login and smsCode throw an AssertionError if it was not called for
        // this one.
        Backend.start();
    }

    /** Logs in by phone; the phone is kept as the mine tab's profile load keeps it (MineFragment, UserInfoActivity). */
    private static String login(String phone) {
        String token = Backend.login(phone);
        // Backend.login stores only the token; storing the phone as well lets screens that show or
        // check the bound phone have it before any profile load answers.
        UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(phone);
        return token;
    }

    private static View mineTab(ActivityController<MainActivity> main) {
        // Tapping rbtMy selects the mine tab, whose fragment MainActivity holds at index 4.
        Backend.click(main.get(), R.id.rbtMy);
        View v = ((MineFragment) main.get().getFragmentByIndex(4)).getView();
        // Waits for two things: the ID text, which comes from the profile answer, and the service
        // grid's four bound rows, because the tests later click children 0 to 3 by index and an
        // unbound child would be null.
        Backend.await("mine profile", () -> Backend.text(v, R.id.tvMineUserId).startsWith("ID:")
                && ((RecyclerView) v.findViewById(R.id.rvServiceCenter)).getChildCount() == 4);
        return v;
    }

    /** Clicks the mine tab's icon and returns the screen it asked for. */
    private static Intent icon(View mine, int grid, int index, Class<?> expected) {
        // Clearing first makes Backend.next return the screen this tap starts rather than one left
        // over from an earlier tap; next(expected) fails if nothing starts within three seconds or
        // another class starts.
        Backend.clearStarted();
        ((RecyclerView) mine.findViewById(grid)).getChildAt(index).performClick();
        return Backend.next(expected);
    }

    private static String row(android.app.Activity a, int rowId) {
        // Each settings row is a compound view whose value sits in its tvWidgetApcvContent child,
        // so the look-up is made under the row rather than the whole screen.
        return Backend.text(a.findViewById(rowId), R.id.tvWidgetApcvContent);
    }

    @Test
    public void mineTabShowsTheProfileAndOpensEachEntry() {
        String phone = "13700000001";
        login(phone);
        ActivityController<MainActivity> main = Backend.launch(MainActivity.class, null);
        View mine = mineTab(main);
        MineFragment fragment = (MineFragment) main.get().getFragmentByIndex(4);
        // The default nickname is "赚粉" plus the last four digits: "13700000001".substring(7) is
        // "0001", so "赚粉0001".
        assertEquals("赚粉" + phone.substring(7), Backend.text(mine, R.id.tvMineNickname));
        // The text reads "ID:" and then the id, as mineTab waited for; substring(3) drops that
        // prefix, and the bare id is later compared with the clipboard after tvMineCopy.
        String id = Backend.text(mine, R.id.tvMineUserId).substring(3);

        // Personal-centre icons by index: 1 opens the card package with the nickname as an extra,
        // 0 opens collections, 2 opens the phone check in Alipay mode, and 3 opens the fans team.
        Intent card = icon(mine, R.id.rvPersonalCenter, 1, CardPackageActivity.class);
        assertEquals("赚粉" + phone.substring(7), card.getStringExtra(CardPackageActivity.CARD_NICKNAME));
        icon(mine, R.id.rvPersonalCenter, 0, CollectionActivity.class);
        Intent alipay = icon(mine, R.id.rvPersonalCenter, 2, VerifyingPhoneActivity.class);
        assertEquals(VerifyingPhoneActivity.ZFB_FIG, alipay.getIntExtra(VerifyingPhoneActivity.FIG, 0));
        icon(mine, R.id.rvPersonalCenter, 3, FansTeamActivity.class);
        // Service-centre icons 0 to 3 open feedback, user info, withdrawals and a web page;
        // mineTab's wait guarantees all four are bound.
        icon(mine, R.id.rvServiceCenter, 0, FeedbackActivity.class);
        icon(mine, R.id.rvServiceCenter, 1, UserInfoActivity.class);
        icon(mine, R.id.rvServiceCenter, 2, WithdrawalsActivity.class);
        icon(mine, R.id.rvServiceCenter, 3, WebH5Activity.class);

        // minePartnerViews is private and is read by reflection; its first two entries open the
        // partner and invite screens.
        List<View> news = Backend.field(fragment, "minePartnerViews");
        news.get(0).findViewById(R.id.rlMinePartnerLayout).performClick();
        Backend.next(PartnerActivty.class);
        news.get(1).findViewById(R.id.rlMinePartnerLayout).performClick();
        Backend.next(InvitingFriendsActivity.class);
        Backend.click(main.get(), R.id.ivMineSetting);
        Backend.next(UserInfoActivity.class);
        Backend.click(main.get(), R.id.tvMineWithdrawals);
        Backend.next(WithdrawalsActivity.class);
        mine.findViewById(R.id.ivMinePartnerImage).performClick();
        Backend.next(PartnerActivty.class);
        // The copy button puts the bare id on the system clipboard and shows a success toast.
        Backend.click(main.get(), R.id.tvMineCopy);
        assertEquals(id, ((ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Ui.toasted(R.string.module_mine_copy_success);
    }

    @Test
    public void noPhoneBindsOneBeforeBindingAlipayThenTheMineTabOpensTheAccount() {
        // A WeChat login leaves the user with no bound phone, which changes what the Alipay entry
        // does.
        Ui.loginByWx("wxcode-alipay");
        ActivityController<MainActivity> main = Backend.launch(MainActivity.class, null);
        View mine = mineTab(main);
        Backend.clearStarted();
        ((RecyclerView) mine.findViewById(R.id.rvPersonalCenter)).getChildAt(2).performClick();
        // With no phone bound, the Alipay entry shows a dialog instead of starting a screen;
        // confirming it opens the phone-binding screen flagged for Alipay.
        Backend.click(Backend.dialog(main.get(), "BindPhoneDialogFeagment").findViewById(R.id.tvBindPhoneConfirm));
        Intent toBind = Backend.next(CheckLoginPhoneActivity.class);
        assertEquals(CheckLoginPhoneActivity.zfb_fig, toBind.getIntExtra(CheckLoginPhoneActivity.BIND_ZFB, 0));
        CheckLoginPhoneActivity bind = Backend.launch(CheckLoginPhoneActivity.class, toBind).get();

        // a number another user has is refused by the server, with its message
        Ui.type(bind, R.id.etAcctCheckLoginPhone, "13800000000");
        // 13800000000 is already held by another user, so the server refuses it and its message
        // becomes the toast.
        Backend.click(bind, R.id.tvAcctCheckLoginPhoneGetCode);
        Backend.await("refusal", () -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the get-code button stays enabled, so the user can try another number at
        // once.
        assertTrue(bind.findViewById(R.id.tvAcctCheckLoginPhoneGetCode).isEnabled());
        String phone = "13700000001";
        Ui.type(bind, R.id.etAcctCheckLoginPhone, phone);
        // Tapping bind before any code is entered only prompts for the code.
        Backend.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Ui.toasted(R.string.module_input_code);
        Ui.getCode(bind, R.id.tvAcctCheckLoginPhoneGetCode, R.id.etAcctCheckLoginPhoneCode, phone);
        Backend.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Intent toZfb = Backend.next(MyZfbActivity.class);
        // A successful bind updates App.phone before the Alipay screen opens in bind mode.
        assertEquals(phone, App.phone);
        assertEquals(MyZfbActivity.ZFB_TYPE_BIND, toZfb.getIntExtra(MyZfbActivity.ZFB_TYPE, 0));

        MyZfbActivity zfb = Backend.launch(MyZfbActivity.class, toZfb).get();
        // The update button checks its fields in order: first the account is prompted, then the
        // full name, and only when both are filled does it send.
        Backend.click(zfb, R.id.tvAcctMyZfbUpdate);
        Ui.toasted(R.string.module_input_alipay);
        Ui.type(zfb, R.id.etAcctMyZfbUpdateZfb, "new@example.com");
        Backend.click(zfb, R.id.tvAcctMyZfbUpdate);
        Ui.toasted(R.string.module_input_fullname);
        Ui.type(zfb, R.id.etAcctMyZfbUpdateName, "张三");
        Backend.click(zfb, R.id.tvAcctMyZfbUpdate);
        // The bind answer arrives asynchronously, so the test waits until the screen finishes; the
        // phone-binding screen below it finishes too.
        Backend.await("bound", zfb::isFinishing);
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        // back on the mine tab, which reloads: the Alipay entry now shows the account
        main.pause().resume();
        Backend.clearStarted();
        ((RecyclerView) mine.findViewById(R.id.rvPersonalCenter)).getChildAt(2).performClick();
        Intent view = Backend.next(MyZfbActivity.class);
        assertEquals(MyZfbActivity.ZFB_TYPE_MY, view.getIntExtra(MyZfbActivity.ZFB_TYPE, 0));
        MyZfbActivity shown = Backend.launch(MyZfbActivity.class, view).get();
        assertEquals("new@example.com", Backend.text(shown, R.id.etAcctMyZfbUpdateZfb));
        assertEquals("张三", Backend.text(shown, R.id.etAcctMyZfbUpdateName));
    }

    @Test
    public void alipayIsBoundAndChangedWithTheCodeSentToTheBoundPhone() throws Exception {
        String phone = "13700000001";
        login(phone);
        Bundle extras = new Bundle();
        extras.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.ZFB_FIG);
        // bind: the phone check (as the mine tab opens it) opens the Alipay screen in bind mode
        VerifyingPhoneActivity verify = Backend.launch(VerifyingPhoneActivity.class,
                new Intent(App.getAppContext(), VerifyingPhoneActivity.class).putExtras(extras)).get();
        assertEquals(phone, Backend.text(verify, R.id.tvAcctVerifyingPhoneText));
        Backend.click(verify, R.id.tvAcctVerifyingPhoneNext);
        Ui.toasted(R.string.module_input_code);
        String code = Ui.getCode(verify, R.id.tvAcctVerifyingPhoneGetCode, R.id.etAcctVerifyingPhoneCode, phone);
        // Flips the first digit so the typed code always differs from the real one: "4821" becomes
        // "0821", and "0821" becomes "1821".
        Ui.type(verify, R.id.etAcctVerifyingPhoneCode, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        // Clearing here means that if the wrong code had opened the Alipay screen, next() would
        // return that intent and the PHONE_CODE check below would fail.
        Backend.clearStarted();
        Backend.click(verify, R.id.tvAcctVerifyingPhoneNext);
        Ui.type(verify, R.id.etAcctVerifyingPhoneCode, code);
        Backend.click(verify, R.id.tvAcctVerifyingPhoneNext);
        Intent toZfb = Backend.next(MyZfbActivity.class);   // the wrong code opened nothing before it
        assertEquals(code, toZfb.getStringExtra(MyZfbActivity.PHONE_CODE));
        MyZfbActivity zfb = Backend.launch(MyZfbActivity.class, toZfb).get();
        Ui.type(zfb, R.id.etAcctMyZfbUpdateZfb, "first@example.com");
        Ui.type(zfb, R.id.etAcctMyZfbUpdateName, "李四");
        Backend.click(zfb, R.id.tvAcctMyZfbUpdate);
        Backend.await("bound", zfb::isFinishing);
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("first@example.com", App.alipay);
        assertTrue(verify.isFinishing());

        // change: the Alipay screen asks for the phone check, whose answer comes back to that one screen
        ActivityController<MyZfbActivity> shown = Backend.launch(MyZfbActivity.class,
                new Intent(App.getAppContext(), MyZfbActivity.class).putExtra(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_MY));
        assertEquals("first@example.com", Backend.text(shown.get(), R.id.etAcctMyZfbUpdateZfb));
        Backend.click(shown.get(), R.id.tvAcctMyZfbUpdate);
        // Changing the account first asks for the phone check; Backend.open asserts that this is
        // the screen started and launches it.
        verify = Backend.open(VerifyingPhoneActivity.class);
        code = Ui.getCode(verify, R.id.tvAcctVerifyingPhoneGetCode, R.id.etAcctVerifyingPhoneCode, phone);
        Backend.click(verify, R.id.tvAcctVerifyingPhoneNext);
        toZfb = Backend.next(MyZfbActivity.class);
        // The Alipay screen is singleTask in the manifest, so the phone check's result goes back
        // to the existing screen; newIntent on the same controller reproduces that delivery.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                App.getAppContext().getPackageManager().getActivityInfo(toZfb.getComponent(), 0).launchMode);
        shown.newIntent(toZfb);
        // After the code is verified, the account field becomes editable.
        assertTrue(shown.get().findViewById(R.id.etAcctMyZfbUpdateZfb).isEnabled());
        Ui.type(shown.get(), R.id.etAcctMyZfbUpdateZfb, "second@example.com");
        Backend.click(shown.get(), R.id.tvAcctMyZfbUpdate);
        Backend.await("changed", shown.get()::isFinishing);
        assertEquals("支付宝修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("second@example.com", App.alipay);
        assertTrue(verify.isFinishing());
        // the server keeps it: user info reloads it
        UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay("");
        Backend.launch(UserInfoActivity.class, null);
        Backend.await("reloaded", () -> "second@example.com".equals(App.alipay));
    }

    @Test
    public void boundPhoneIsChangedWithCodesForTheOldAndTheNewNumber() {
        String old = "13700000001";
        login(old);
        UserInfoActivity info = Backend.launch(UserInfoActivity.class, null).get();
        // The row shows the phone that login() stored.
        assertEquals(old, row(info, R.id.apcvBindPhone));
        Backend.click(info, R.id.apcvBindPhone);
        VerifyingPhoneActivity verify = Backend.open(VerifyingPhoneActivity.class);
        Ui.getCode(verify, R.id.tvAcctVerifyingPhoneGetCode, R.id.etAcctVerifyingPhoneCode, old);
        Backend.click(verify, R.id.tvAcctVerifyingPhoneNext);
        BindPhoneActivity bind = Backend.open(BindPhoneActivity.class);
        assertEquals("当前手机号码:" + old, Backend.text(bind, R.id.tvAcctBindPhoneCurrentPhone));

        // Entering the current number as the new one is refused locally with a prompt for a new
        // phone.
        Ui.type(bind, R.id.etAcctBindPhoneText, old);
        Backend.click(bind, R.id.tvAcctBindPhoneGetCode);
        Ui.toasted(R.string.module_input_new_phone);
        String now = "13700000002";
        Ui.type(bind, R.id.etAcctBindPhoneText, now);
        // Committing without a code only prompts for it; after the new number's code is filled in,
        // both the bind screen and the earlier phone check finish.
        Backend.click(bind, R.id.tvAcctBindPhoneCommit);
        Ui.toasted(R.string.module_input_code);
        Ui.getCode(bind, R.id.tvAcctBindPhoneGetCode, R.id.etAcctBindPhoneCode, now);
        Backend.click(bind, R.id.tvAcctBindPhoneCommit);
        Backend.await("rebound", bind::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals(now, App.phone);
        assertEquals(now, row(Backend.launch(UserInfoActivity.class, null).get(), R.id.apcvBindPhone));
    }

    @Test
    public void userInfoShowsTheServersDataAndTheSettingsRowsWork() {
        Ui.loginByWx("wxcode-info");
        ActivityController<UserInfoActivity> c = Backend.launch(UserInfoActivity.class, null);
        UserInfoActivity info = c.get();
        // The rows fill only when the user-info answer has been handled, so the test waits on the
        // id row.
        Backend.await("user info", () -> !row(info, R.id.apcvId).isEmpty());
        // A WeChat user's default name is "微信用户" followed by the id.
        assertEquals("微信用户" + row(info, R.id.apcvId), row(info, R.id.apcvName));
        assertEquals("", row(info, R.id.apcvBindPhone));

        // no phone yet: the row binds one
        Backend.click(info, R.id.apcvBindPhone);
        CheckLoginPhoneActivity bind = Backend.open(CheckLoginPhoneActivity.class);
        assertEquals(Ui.str(R.string.module_fincl_withdrawals_bind),
                Backend.text(bind, R.id.tvAcctCheckLoginPhoneLogin));
        String phone = "13700000001";
        Ui.type(bind, R.id.etAcctCheckLoginPhone, phone);
        Ui.getCode(bind, R.id.tvAcctCheckLoginPhoneGetCode, R.id.etAcctCheckLoginPhoneCode, phone);
        Backend.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Backend.await("bound", bind::isFinishing);
        // Pausing and resuming reloads the screen, and the row then shows the newly bound phone.
        c.pause().resume();
        assertEquals(phone, row(info, R.id.apcvBindPhone));

        Backend.click(info, R.id.apcvAddress);
        Backend.next(AddressActivity.class);
        Backend.click(info, R.id.apcvUserLicenseAgreement);
        Backend.next(WebH5Activity.class);
        Backend.click(info, R.id.apcvClearCache);
        // Clearing the cache updates the row at once to "0.0M".
        assertEquals("0.0M", row(info, R.id.apcvClearCache));
        assertTrue(row(info, R.id.apcvVersionUpdate).startsWith("v"));
        // Taobao authorisation: the Baichuan stand-in never logs in, so no logout dialog and no nick
        Backend.click(info, R.id.apcvTbsq);
        assertEquals(null, info.getFragmentManager().findFragmentByTag("LoginOutDialogFragment"));
        assertEquals("", row(info, R.id.apcvTbsq));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndAnEndedSessionLeadsToLogin() {
        String token = login("13700000001");
        UserInfoActivity info = Backend.launch(UserInfoActivity.class, null).get();
        Backend.click(info, R.id.tvLoginOut);
        Backend.click(Backend.dialog(info, "LoginOutDialogFragment").findViewById(R.id.tvLoginOutConfirm));
        Intent toMain = Backend.next(MainActivity.class);
        // Logout reopens the main screen with MAIN_INDEX set to 100, after App's login state and
        // phone have been cleared.
        assertEquals(100, toMain.getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertFalse(App.isLogin());
        assertEquals("", App.phone);
        assertTrue(info.isFinishing());
        MainActivity main = Backend.launch(MainActivity.class, toMain).get();
        // Once logged out, the mine tab opens login instead of the profile.
        Backend.click(main, R.id.rbtMy);
        Backend.next(LoginActivity.class);

        // the old token is dead on the server: a user endpoint answers 997, which logs out and opens login
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(token);
        // A phone is set here so that the empty value checked afterwards proves the 997 answer
        // cleared it.
        UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone("13700000000");
        Backend.launch(UserInfoActivity.class, null);
        Intent login = Backend.next(LoginActivity.class);
        // The server answers 997 for the ended session; the app logs out and opens login with that
        // code as LOGIN_KEY.
        assertEquals(997, login.getIntExtra(LoginActivity.LOGIN_KEY, 0));
        assertFalse(App.isLogin());
        assertEquals("", App.phone);
    }

    @Test
    public void messagesIconOpensTheMessagesScreenWithItsTitle() {
        login("13700000001");
        ActivityController<MainActivity> main = Backend.launch(MainActivity.class, null);
        mineTab(main);
        // Clearing first makes sure open() sees the messages screen and not the tab's own earlier
        // start.
        Backend.clearStarted();
        Backend.click(main.get(), R.id.ivMineXiaoxi);
        MessageActivity a = Backend.open(MessageActivity.class);
        assertEquals(Ui.str(R.string.module_message), ((TextView) a.findViewById(R.id.tvTitleCenterTitle)).getText().toString());
        assertEquals(Ui.str(R.string.module_all_read), ((TextView) a.findViewById(R.id.tvTitleRightText)).getText().toString());
    }
}
