package com.fenlanex.zfand.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1 mine tab, J4-J6 phone and Alipay binding, J8 user info, J9 logout, J17 messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void tearDown() {
        Ui.loggedOut();
    }

    @Before
    public void setUp() {
        Ui.loggedOut();
    }

    private static View mineTab(ActivityController<MainActivity> main) {
        Ui.click(main.get(), R.id.rbtMy);
        View v = ((MineFragment) main.get().getFragmentByIndex(4)).getView();
        Backend.await("mine profile", () -> Ui.text(v, R.id.tvMineUserId).startsWith("ID:")
                && ((RecyclerView) v.findViewById(R.id.rvServiceCenter)).getChildCount() == 4);
        return v;
    }

    /** Clicks the mine tab's icon and returns the screen it asked for. */
    private static Intent icon(View mine, int grid, int index, Class<?> expected) {
        Ui.clearStarted();
        ((RecyclerView) mine.findViewById(grid)).getChildAt(index).performClick();
        return Ui.nextStarted(expected);
    }

    private static String row(android.app.Activity a, int rowId) {
        return Ui.text(a.findViewById(rowId), R.id.tvWidgetApcvContent);
    }

    @Test
    public void mineTabShowsTheProfileAndOpensEachEntry() {
        String phone = Ui.newPhone();
        Ui.loginByPhone(phone);
        ActivityController<MainActivity> main = Ui.open(MainActivity.class, null);
        View mine = mineTab(main);
        MineFragment fragment = (MineFragment) main.get().getFragmentByIndex(4);
        assertEquals("赚粉" + phone.substring(7), Ui.text(mine, R.id.tvMineNickname));
        String id = Ui.text(mine, R.id.tvMineUserId).substring(3);

        Intent card = icon(mine, R.id.rvPersonalCenter, 1, CardPackageActivity.class);
        assertEquals("赚粉" + phone.substring(7), card.getStringExtra(CardPackageActivity.CARD_NICKNAME));
        icon(mine, R.id.rvPersonalCenter, 0, CollectionActivity.class);
        Intent alipay = icon(mine, R.id.rvPersonalCenter, 2, VerifyingPhoneActivity.class);
        assertEquals(VerifyingPhoneActivity.ZFB_FIG, alipay.getIntExtra(VerifyingPhoneActivity.FIG, 0));
        icon(mine, R.id.rvPersonalCenter, 3, FansTeamActivity.class);
        icon(mine, R.id.rvServiceCenter, 0, FeedbackActivity.class);
        icon(mine, R.id.rvServiceCenter, 1, UserInfoActivity.class);
        icon(mine, R.id.rvServiceCenter, 2, WithdrawalsActivity.class);
        icon(mine, R.id.rvServiceCenter, 3, WebH5Activity.class);

        List<View> news = Ui.field(fragment, "minePartnerViews");
        news.get(0).findViewById(R.id.rlMinePartnerLayout).performClick();
        Ui.nextStarted(PartnerActivty.class);
        news.get(1).findViewById(R.id.rlMinePartnerLayout).performClick();
        Ui.nextStarted(InvitingFriendsActivity.class);
        Ui.click(main.get(), R.id.ivMineSetting);
        Ui.nextStarted(UserInfoActivity.class);
        Ui.click(main.get(), R.id.tvMineWithdrawals);
        Ui.nextStarted(WithdrawalsActivity.class);
        mine.findViewById(R.id.ivMinePartnerImage).performClick();
        Ui.nextStarted(PartnerActivty.class);
        Ui.click(main.get(), R.id.tvMineCopy);
        assertEquals(id, ((ClipboardManager) Ui.app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Ui.toasted(R.string.module_mine_copy_success);
    }

    @Test
    public void noPhoneBindsOneBeforeBindingAlipayThenTheMineTabOpensTheAccount() {
        Ui.loginByWx("wxcode-alipay-" + System.nanoTime());
        ActivityController<MainActivity> main = Ui.open(MainActivity.class, null);
        View mine = mineTab(main);
        Ui.clearStarted();
        ((RecyclerView) mine.findViewById(R.id.rvPersonalCenter)).getChildAt(2).performClick();
        Ui.dialogClick(main.get(), "BindPhoneDialogFeagment", R.id.tvBindPhoneConfirm);
        Intent toBind = Ui.nextStarted(CheckLoginPhoneActivity.class);
        assertEquals(CheckLoginPhoneActivity.zfb_fig, toBind.getIntExtra(CheckLoginPhoneActivity.BIND_ZFB, 0));
        CheckLoginPhoneActivity bind = Ui.open(CheckLoginPhoneActivity.class, toBind).get();

        // a number another user has is refused by the server, with its message
        Ui.type(bind, R.id.etAcctCheckLoginPhone, "13800000000");
        Ui.click(bind, R.id.tvAcctCheckLoginPhoneGetCode);
        Backend.await("refusal", () -> "该手机号已绑定其他账号".equals(Ui.toast()));
        assertTrue(bind.findViewById(R.id.tvAcctCheckLoginPhoneGetCode).isEnabled());
        String phone = Ui.newPhone();
        Ui.type(bind, R.id.etAcctCheckLoginPhone, phone);
        Ui.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Ui.toasted(R.string.module_input_code);
        Ui.getCode(bind, R.id.tvAcctCheckLoginPhoneGetCode, R.id.etAcctCheckLoginPhoneCode, phone);
        Ui.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Intent toZfb = Ui.nextStarted(MyZfbActivity.class);
        assertEquals(phone, App.phone);
        assertEquals(MyZfbActivity.ZFB_TYPE_BIND, toZfb.getIntExtra(MyZfbActivity.ZFB_TYPE, 0));

        MyZfbActivity zfb = Ui.open(MyZfbActivity.class, toZfb).get();
        Ui.click(zfb, R.id.tvAcctMyZfbUpdate);
        Ui.toasted(R.string.module_input_alipay);
        Ui.type(zfb, R.id.etAcctMyZfbUpdateZfb, "new@example.com");
        Ui.click(zfb, R.id.tvAcctMyZfbUpdate);
        Ui.toasted(R.string.module_input_fullname);
        Ui.type(zfb, R.id.etAcctMyZfbUpdateName, "张三");
        Ui.click(zfb, R.id.tvAcctMyZfbUpdate);
        Backend.await("bound", zfb::isFinishing);
        assertEquals("支付宝绑定成功", Ui.toast());
        assertTrue(bind.isFinishing());

        // back on the mine tab, which reloads: the Alipay entry now shows the account
        main.pause().resume();
        Ui.clearStarted();
        ((RecyclerView) mine.findViewById(R.id.rvPersonalCenter)).getChildAt(2).performClick();
        Intent view = Ui.nextStarted(MyZfbActivity.class);
        assertEquals(MyZfbActivity.ZFB_TYPE_MY, view.getIntExtra(MyZfbActivity.ZFB_TYPE, 0));
        MyZfbActivity shown = Ui.open(MyZfbActivity.class, view).get();
        assertEquals("new@example.com", Ui.text(shown, R.id.etAcctMyZfbUpdateZfb));
        assertEquals("张三", Ui.text(shown, R.id.etAcctMyZfbUpdateName));
    }

    @Test
    public void alipayIsBoundAndChangedWithTheCodeSentToTheBoundPhone() {
        String phone = Ui.newPhone();
        Ui.loginByPhone(phone);
        Bundle extras = new Bundle();
        extras.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.ZFB_FIG);
        for (String account : new String[]{"first@example.com", "second@example.com"}) {
            VerifyingPhoneActivity verify = Ui.open(VerifyingPhoneActivity.class,
                    new Intent(Ui.app(), VerifyingPhoneActivity.class).putExtras(extras)).get();
            assertEquals(phone, Ui.text(verify, R.id.tvAcctVerifyingPhoneText));
            Ui.click(verify, R.id.tvAcctVerifyingPhoneNext);
            Ui.toasted(R.string.module_input_code);
            String code = Ui.getCode(verify, R.id.tvAcctVerifyingPhoneGetCode, R.id.etAcctVerifyingPhoneCode, phone);
            Ui.type(verify, R.id.etAcctVerifyingPhoneCode, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
            Ui.clearStarted();
            Ui.click(verify, R.id.tvAcctVerifyingPhoneNext);
            Ui.type(verify, R.id.etAcctVerifyingPhoneCode, code);
            Ui.click(verify, R.id.tvAcctVerifyingPhoneNext);
            Intent toZfb = Ui.nextStarted(MyZfbActivity.class);   // the wrong code opened nothing before it
            assertEquals(code, toZfb.getStringExtra(MyZfbActivity.PHONE_CODE));
            MyZfbActivity zfb = Ui.open(MyZfbActivity.class, toZfb).get();
            Ui.type(zfb, R.id.etAcctMyZfbUpdateZfb, account);
            Ui.type(zfb, R.id.etAcctMyZfbUpdateName, "李四");
            Ui.click(zfb, R.id.tvAcctMyZfbUpdate);
            Backend.await("saved", zfb::isFinishing);
            assertEquals(account.startsWith("first") ? "支付宝绑定成功" : "支付宝修改成功", Ui.toast());
            assertEquals(account, App.alipay);
            assertTrue(verify.isFinishing());
        }
        // the server keeps it: user info reloads it
        UserInfoUtils.getInstance(Ui.app()).saveUserAlipay("");
        Ui.open(UserInfoActivity.class, null);
        Backend.await("reloaded", () -> "second@example.com".equals(App.alipay));
    }

    @Test
    public void boundPhoneIsChangedWithCodesForTheOldAndTheNewNumber() {
        String old = Ui.newPhone();
        Ui.loginByPhone(old);
        UserInfoActivity info = Ui.open(UserInfoActivity.class, null).get();
        assertEquals(old, row(info, R.id.apcvBindPhone));
        Ui.click(info, R.id.apcvBindPhone);
        VerifyingPhoneActivity verify = Ui.openNext(VerifyingPhoneActivity.class);
        Ui.getCode(verify, R.id.tvAcctVerifyingPhoneGetCode, R.id.etAcctVerifyingPhoneCode, old);
        Ui.click(verify, R.id.tvAcctVerifyingPhoneNext);
        BindPhoneActivity bind = Ui.openNext(BindPhoneActivity.class);
        assertEquals("当前手机号码:" + old, Ui.text(bind, R.id.tvAcctBindPhoneCurrentPhone));

        Ui.type(bind, R.id.etAcctBindPhoneText, old);
        Ui.click(bind, R.id.tvAcctBindPhoneGetCode);
        Ui.toasted(R.string.module_input_new_phone);
        String now = Ui.newPhone();
        Ui.type(bind, R.id.etAcctBindPhoneText, now);
        Ui.click(bind, R.id.tvAcctBindPhoneCommit);
        Ui.toasted(R.string.module_input_code);
        Ui.getCode(bind, R.id.tvAcctBindPhoneGetCode, R.id.etAcctBindPhoneCode, now);
        Ui.click(bind, R.id.tvAcctBindPhoneCommit);
        Backend.await("rebound", bind::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals(now, App.phone);
        assertEquals(now, row(Ui.open(UserInfoActivity.class, null).get(), R.id.apcvBindPhone));
    }

    @Test
    public void userInfoShowsTheServersDataAndTheSettingsRowsWork() {
        Ui.loginByWx("wxcode-info-" + System.nanoTime());
        ActivityController<UserInfoActivity> c = Ui.open(UserInfoActivity.class, null);
        UserInfoActivity info = c.get();
        Backend.await("user info", () -> !row(info, R.id.apcvId).isEmpty());
        assertEquals("微信用户" + row(info, R.id.apcvId), row(info, R.id.apcvName));
        assertEquals("", row(info, R.id.apcvBindPhone));

        // no phone yet: the row binds one (J4, first binding)
        Ui.click(info, R.id.apcvBindPhone);
        CheckLoginPhoneActivity bind = Ui.openNext(CheckLoginPhoneActivity.class);
        assertEquals(Ui.str(R.string.module_fincl_withdrawals_bind),
                Ui.text(bind, R.id.tvAcctCheckLoginPhoneLogin));
        String phone = Ui.newPhone();
        Ui.type(bind, R.id.etAcctCheckLoginPhone, phone);
        Ui.getCode(bind, R.id.tvAcctCheckLoginPhoneGetCode, R.id.etAcctCheckLoginPhoneCode, phone);
        Ui.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Backend.await("bound", bind::isFinishing);
        c.pause().resume();
        assertEquals(phone, row(info, R.id.apcvBindPhone));

        Ui.click(info, R.id.apcvAddress);
        Ui.nextStarted(AddressActivity.class);
        Ui.click(info, R.id.apcvUserLicenseAgreement);
        Ui.nextStarted(WebH5Activity.class);
        Ui.click(info, R.id.apcvClearCache);
        assertEquals("0.0M", row(info, R.id.apcvClearCache));
        assertTrue(row(info, R.id.apcvVersionUpdate).startsWith("v"));
        // Taobao authorisation: the Baichuan stand-in never logs in, so no logout dialog and no nick
        Ui.click(info, R.id.apcvTbsq);
        assertEquals(null, info.getFragmentManager().findFragmentByTag("LoginOutDialogFragment"));
        assertEquals("", row(info, R.id.apcvTbsq));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndAnEndedSessionLeadsToLogin() {
        String token = Ui.loginByPhone(Ui.newPhone());
        UserInfoActivity info = Ui.open(UserInfoActivity.class, null).get();
        Ui.click(info, R.id.tvLoginOut);
        Ui.dialogClick(info, "LoginOutDialogFragment", R.id.tvLoginOutConfirm);
        Intent toMain = Ui.nextStarted(MainActivity.class);
        assertEquals(100, toMain.getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertFalse(App.isLogin());
        assertEquals("", App.phone);
        assertTrue(info.isFinishing());
        MainActivity main = Ui.open(MainActivity.class, toMain).get();
        Ui.click(main, R.id.rbtMy);
        Ui.nextStarted(LoginActivity.class);

        // the old token is dead on the server: a user endpoint answers 997, which logs out and opens login
        Ui.loggedOut();
        UserInfoUtils.getInstance(Ui.app()).saveUserToken(token);
        UserInfoUtils.getInstance(Ui.app()).saveUserPhone("13700000000");
        Ui.open(UserInfoActivity.class, null);
        Intent login = Ui.nextStarted(LoginActivity.class);
        assertEquals(997, login.getIntExtra(LoginActivity.LOGIN_KEY, 0));
        assertFalse(App.isLogin());
        assertEquals("", App.phone);
    }

    @Test
    public void messagesScreenOpensWithItsTitle() {
        MessageActivity a = Ui.open(MessageActivity.class, null).get();
        assertEquals(Ui.str(R.string.module_message), ((TextView) a.findViewById(R.id.tvTitleCenterTitle)).getText().toString());
        assertEquals(Ui.str(R.string.module_all_read), ((TextView) a.findViewById(R.id.tvTitleRightText)).getText().toString());
    }
}
