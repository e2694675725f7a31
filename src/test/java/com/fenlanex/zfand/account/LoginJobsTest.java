/*
 * Exercises the two login routes under Robolectric against the test backend: WeChat login, whose
 * round trip through the WeChat app is simulated by sending a SendAuth response to the app's
 * WXEntryActivity, and phone login with an SMS code issued by the backend. Each test starts logged
 * out, launches activities through Backend and follows the intents they start with Backend.next,
 * feeding them on through launch or newIntent. Results are judged by App's login state, token and
 * phone, by the toasts the screens show, and by the MAIN_INDEX extra handed back to MainActivity.
 */
package com.fenlanex.zfand.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.activity.CheckLoginPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.mine.activity.PhoneLoginActivity;
import com.fenlanex.zfand.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login (with binding a phone during login) and phone login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        // No login here, so each test begins logged out and the login screens are the ones that
        // set App's state.
        Backend.start();
    }

    /** What the WeChat app does with a SendAuth request: answers the app's WXEntryActivity with a code. */
    private static Intent wechatAnswer(String code) {
        // Builds the answer the WeChat app would send back: the code the backend will exchange and
        // the state string carried as given.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "snsapi_home_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The arguments name the app's own WXEntryActivity as the target and put the response
        // bundle in its extras.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.getAppContext().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=wx";
        MMessageActV2.send(App.getAppContext(), args);
        // The sent answer is taken back as a recorded intent for WXEntryActivity, which the caller
        // launches to deliver it.
        return Backend.next(WXEntryActivity.class);
    }

    @Test
    public void wechatLoginSavesTokenBindsPhoneAndShowsTheAskedTab() {
        ActivityController<MainActivity> main = Backend.launch(MainActivity.class, null);
        // Tapping the personal tab while logged out starts the login page instead, with MAIN_INDEX
        // 100 recording which tab asked for it.
        Backend.click(main.get(), R.id.rbtMy);
        Intent loginIntent = Backend.next(LoginActivity.class);
        assertEquals(100, loginIntent.getIntExtra(MainActivity.MAIN_INDEX, -1));
        ActivityController<LoginActivity> login = Backend.launch(LoginActivity.class, loginIntent);
        LoginActivity la = login.get();

        // the agreement box gates the button
        CheckBox agree = la.findViewById(R.id.ckLoginAgreement);
        // The agreement box starts checked: the first click unchecks it, disabling the WeChat
        // button with the agreement hint, and the second click enables it again.
        agree.performClick();
        assertFalse(la.findViewById(R.id.tvAcctWxLogin).isEnabled());
        Ui.toasted(R.string.module_agree_user_agreement);
        agree.performClick();
        assertTrue(la.findViewById(R.id.tvAcctWxLogin).isEnabled());

        // no WeChat app: the hint
        Backend.click(la, R.id.tvAcctWxLogin);
        // No package under the WeChat name is installed yet, so the tap only shows the
        // not-installed hint.
        Ui.toasted(R.string.module_wx_not_installed_hint);

        // with the WeChat app: the auth request goes to it, its answer comes back to WXEntryActivity
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(App.getAppContext().getPackageManager()).installPackage(wechat);
        // With a package under the WeChat name installed, the next tap sends the auth request;
        // clearing started intents first makes Backend.next return that request rather than an
        // earlier start.
        Backend.clearStarted();
        Backend.click(la, R.id.tvAcctWxLogin);
        Intent req = Backend.next();
        // The request goes to the WeChat app's entry activity and asks for the userinfo scope.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", req.getComponent().getClassName());
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"));
        String code = "wxcode-login";
        Backend.launch(WXEntryActivity.class, wechatAnswer(code));
        // Launching WXEntryActivity with the answer makes the app exchange the code with the
        // backend; the wait ends once a token is stored.
        Backend.await("token saved", App::isLogin);
        String token = App.token;

        // a new WeChat user has no phone: the login goes on to binding one
        CheckLoginPhoneActivity bind = Backend.open(CheckLoginPhoneActivity.class);
        // Opening the bind screen has finished the login page.
        assertTrue(login.get().isFinishing());
        String phone = "13700000001";
        Ui.type(bind, R.id.etAcctCheckLoginPhone, phone);
        // Ui.getCode waits for the countdown that the backend's answer starts, then types the code
        // the backend issued for this phone.
        Ui.getCode(bind, R.id.tvAcctCheckLoginPhoneGetCode, R.id.etAcctCheckLoginPhoneCode, phone);
        Backend.click(bind, R.id.tvAcctCheckLoginPhoneLogin);
        Backend.await("phone saved", () -> phone.equals(App.phone));

        Intent toMain = Backend.next(MainActivity.class);
        // Binding ends by starting MainActivity; delivering that intent to the running main
        // activity selects page 0 and its radio.
        main.newIntent(toMain);
        ViewPager pages = main.get().findViewById(R.id.mainVp);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((RadioButton) main.get().findViewById(R.id.rbtMakePurchase)).isChecked());
        // Binding the phone keeps the token that the WeChat login stored.
        assertEquals(token, App.token);

        // a returning WeChat user with a phone goes back through the login page to the main page
        ActivityController<LoginActivity> again = Backend.launch(LoginActivity.class, loginIntent);
        Backend.launch(WXEntryActivity.class, wechatAnswer(code));
        Intent back = Backend.next(LoginActivity.class);
        again.newIntent(back);
        assertEquals(MainActivity.MAIN_INDEX_ZF_LOADING,
                Backend.next(MainActivity.class).getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals(phone, App.phone);
    }

    @Test
    public void phoneLoginNeedsTheServersCode() {
        // without the WeChat app the login page opens the phone login with its own extras
        Bundle extras = new Bundle();
        // 104 travels from here to the phone login and back, and the last assertion checks it
        // reaches MainActivity unchanged.
        extras.putInt(MainActivity.MAIN_INDEX, 104);
        ActivityController<LoginActivity> login = Backend.launch(LoginActivity.class,
                new Intent(App.getAppContext(), LoginActivity.class).putExtras(extras));
        Backend.click(login.get(), R.id.tvAcctWxLogin);
        Ui.toasted(R.string.module_wx_not_installed_hint);
        // Without the WeChat app the tap also starts the phone login, passing the login page's
        // MAIN_INDEX along.
        Intent toPhoneLogin = Backend.next(PhoneLoginActivity.class);
        assertEquals(104, toPhoneLogin.getIntExtra(MainActivity.MAIN_INDEX, -1));
        PhoneLoginActivity a = Backend.launch(PhoneLoginActivity.class, toPhoneLogin).get();
        // empty phone / empty code: the code's hints, nothing sent
        Backend.click(a, R.id.tvAcctPhoneLoginGetCode);
        // Both buttons check the phone first, so with it empty both show the phone hint; only once
        // a phone is typed does the login button reach the code check.
        Ui.toasted(R.string.module_input_phone);
        Backend.click(a, R.id.tvAcctPhoneLogin);
        Ui.toasted(R.string.module_input_phone);
        String phone = "13700000001";
        Ui.type(a, R.id.etAcctPhoneLogin, phone);
        Backend.click(a, R.id.tvAcctPhoneLogin);
        Ui.toasted(R.string.module_input_code);

        // a malformed phone: the server refuses, no "code sent", no countdown
        Ui.type(a, R.id.etAcctPhoneLogin, "12345");
        Backend.click(a, R.id.tvAcctPhoneLoginGetCode);
        // The refusal toast carries the server's message text, and the get-code button stays
        // enabled because no countdown started.
        Backend.await("refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.tvAcctPhoneLoginGetCode).isEnabled());

        Ui.type(a, R.id.etAcctPhoneLogin, phone);
        Backend.click(a, R.id.tvAcctPhoneLoginGetCode);
        Backend.await("code sent", () -> Ui.str(R.string.module_mine_login_phone_vcode_sms).equals(ShadowToast.getTextOfLatestToast()));
        // The sent toast and a disabled button mark a started countdown, and Backend.smsCode then
        // gives the code the backend issued.
        assertFalse(a.findViewById(R.id.tvAcctPhoneLoginGetCode).isEnabled());
        String code = Backend.smsCode(phone);

        // a wrong code: refused by the server, not logged in
        Ui.type(a, R.id.etAcctPhoneLoginCode, code.equals("000000") ? "111111" : "000000");
        // The typed code always differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        Backend.click(a, R.id.tvAcctPhoneLogin);
        Backend.await("refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.isLogin());
        // After a refused code the screen stays open and nothing is logged in, so the right code
        // can still be tried.
        assertFalse(a.isFinishing());

        // the right code logs in and hands back to the login page
        Ui.type(a, R.id.etAcctPhoneLoginCode, code);
        Backend.click(a, R.id.tvAcctPhoneLogin);
        Backend.await("logged in", App::isLogin);
        assertTrue(a.isFinishing());
        // Given the intent it gets back, the login page starts MainActivity with the 104 it was
        // opened with.
        login.newIntent(Backend.next(LoginActivity.class));
        assertEquals(104, Backend.next(MainActivity.class).getIntExtra(MainActivity.MAIN_INDEX, -1));
    }
}
