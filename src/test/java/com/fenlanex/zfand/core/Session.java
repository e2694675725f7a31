package com.fenlanex.zfand.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.activity.PhoneLoginActivity;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the core tests: the app's own phone login, and a wait for the app's requests. */
final class Session {

    static final String PHONE = "13800000000";

    private Session() {
    }

    /** Per-test set-up: the stand-in (Backend also readies ARouter for this test) and no saved login. */
    static void setUp() {
        Backend.start();
        logout();
    }

    /**
     * Clears the saved login. SPUtils and UserInfoUtils are process singletons, so a login would
     * otherwise outlive the test that made it (Robolectric keeps statics between tests).
     */
    static void logout() {
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserToken("");
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserPhone("");
    }

    /** Logs in through PhoneLoginActivity (login_sms, then wx_login with the logged SMS code). */
    static ActivityController<PhoneLoginActivity> login() {
        ActivityController<PhoneLoginActivity> c = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        PhoneLoginActivity a = c.get();
        ((EditText) a.findViewById(R.id.etAcctPhoneLogin)).setText(PHONE);
        a.findViewById(R.id.tvAcctPhoneLoginGetCode).performClick();
        Backend.await("the SMS code", () -> !a.findViewById(R.id.tvAcctPhoneLoginGetCode).isEnabled());
        ((EditText) a.findViewById(R.id.etAcctPhoneLoginCode)).setText(Backend.smsCode(PHONE));
        a.findViewById(R.id.tvAcctPhoneLogin).performClick();
        Backend.await("the login", App::isLogin);
        clearStarted();
        return c;
    }

    /** Runs the main looper until the app's HTTP calls have all answered and been handled. */
    static void quiet() {
        Backend.await("the app's requests", () -> {
            Dispatcher d = client().getDispatcher();
            return d.getRunningCallCount() == 0 && d.getQueuedCallCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    private static OkHttpClient client() throws Exception {
        Field f = OkhttpUtils.class.getDeclaredField("mOkHttpClient");
        f.setAccessible(true);
        return (OkHttpClient) f.get(OkhttpUtils.getInstance());
    }

    /** The activity the app started last (ARouter starts through the application context). */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the activities started so far. */
    static void clearStarted() {
        Intent i = nextStarted();
        while (i != null) {
            i = nextStarted();
        }
    }

    static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : nextStarted();
    }
}
