package com.fenlanex.zfand.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test support: the demo account's login through the app's phone login code, and view texts. */
final class Demo {

    static final String PHONE = "13800000000";

    private Demo() {
    }

    /**
     * Robolectric makes a new Application per test while statics stay. ARouter keeps the
     * Application of its first init: point it at this test's one. Butter Knife's click debounce
     * re-enables clicks by a post that an ended test may leave unrun: enable clicks again.
     */
    static void freshHost() {
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", RuntimeEnvironment.getApplication());
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** login_sms, then wx_login with the code from the server's log; the token saved as PhoneLoginActivity does. */
    static void login() {
        login(PHONE);
    }

    static void login(final String phone) {
        Backend.start();
        final WxLoginModelImpl model = new WxLoginModelImpl();
        final List<String> answers = new ArrayList<>();
        OnPhoneLoginInterface callback = new OnPhoneLoginInterface() {
            @Override
            public void phoneLoginSuccess(String userToken) {
                answers.add(userToken);
            }

            @Override
            public void phoneVcodeSmsSuccess(String phoneNum) {
                answers.add(phoneNum);
            }
        };
        model.toPhoneVcodeSms(ApiConstants.login_sms, phone, callback);
        Backend.await("the SMS code", () -> answers.size() == 1);
        model.toPhoneLogin(ApiConstants.wx_login, phone, smsCode(phone), callback);
        Backend.await("the login token", () -> answers.size() == 2);
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserToken(answers.get(1));
        if (!App.isLogin()) {
            throw new AssertionError("not logged in");
        }
    }

    /**
     * The last SMS code the server logged for the phone. (Backend.smsCode takes the last line
     * naming the phone, which is the login_sms request line logged after the code.)
     */
    private static String smsCode(String phone) {
        List<String> log = Backend.start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS code for " + phone)) {
                return log.get(i).replaceAll(".*\\D(\\d{4,6})\\s*$", "$1");
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** How many requests of this path the server has answered so far. */
    static int requests(String path) {
        int n = 0;
        for (String line : Backend.start().log()) {
            if (line.startsWith("POST /" + path + " ")) {
                n++;
            }
        }
        return n;
    }

    /** The visible texts under a view, joined by "|". */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
