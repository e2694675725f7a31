package com.fenlanex.zfand.account;

import android.app.Activity;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Account test support: the SMS code screens, the WeChat login's model, the app's toasts. */
final class Ui {

    private Ui() {
    }

    /** Taps "get code", waits for the countdown the server's answer starts, then types the code sent. */
    static String getCode(Activity a, int button, int field, String phone) {
        Backend.click(a, button);
        Backend.await("countdown", () -> !a.findViewById(button).isEnabled());
        ((TextView) a.findViewById(field)).setText(Backend.smsCode(phone));
        return Backend.smsCode(phone);
    }

    /** Logs a (new) WeChat user (no phone yet) in through the app's own model, as WXEntryActivity does. */
    static void loginByWx(String code) {
        new WxLoginModelImpl().toWxLogin(ApiConstants.wx_login, code, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String token) {
                UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(token);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(String message) {
            }
        });
        Backend.await("wx token", App::isLogin);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The latest toast is this string resource. */
    static void toasted(int res) {
        assertEquals(str(res), ShadowToast.getTextOfLatestToast());
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
