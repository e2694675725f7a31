package com.fenlanex.zfand.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.activity.PhoneLoginActivity;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the mine services: log in through the phone login screen, open screens by their routes. */
final class Screens {

    private static final Map<String, String> TOKENS = new HashMap<>();
    /** The controller of the activity started last (to pause and resume it as another app comes up). */
    static ActivityController<?> last;

    private Screens() {
    }

    /**
     * Logs the phone in through PhoneLoginActivity (login_sms, then wx_login with the code from the
     * server's log) once per class loader; later calls store the same token the way the app does.
     */
    static String login(String phone) {
        Backend.start();
        String token = TOKENS.get(phone);
        if (token == null) {
            PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.etAcctPhoneLogin)).setText(phone);
            login.findViewById(R.id.tvAcctPhoneLoginGetCode).performClick();
            Backend.await("the SMS code", () -> smsCode(phone) != null);
            ((EditText) login.findViewById(R.id.etAcctPhoneLoginCode)).setText(smsCode(phone));
            App.token = "";
            login.findViewById(R.id.tvAcctPhoneLogin).performClick();
            Backend.await("the login token", () -> !App.token.isEmpty());
            token = App.token;
            TOKENS.put(phone, token);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserToken(token);
        return token;
    }

    /** The last code the server logged for this phone ("SMS code for PHONE: CODE"). */
    static String smsCode(String phone) {
        List<String> log = Backend.start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS code for " + phone + ":")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    /** Runs the app's navigation call and starts the activity it asked for. */
    static <T extends Activity> T open(Runnable navigation, Class<T> type) {
        routerOnThisApp();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        navigation.run();
        return started(type);
    }

    /**
     * ARouter initialises once per class loader and keeps the first test's Application as the
     * context it starts activities from; each test has its own Application, as a new process would.
     */
    static void routerOnThisApp() {
        try {
            for (String c : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                Field f = Class.forName(c).getDeclaredField("mContext");
                f.setAccessible(true);
                f.set(null, RuntimeEnvironment.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts (create, start, resume) the next activity the app asked for, which must be of this type. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        last = controller;
        return controller.get();
    }

    /** Clicks and lets the main looper run (Butter Knife's click listeners ignore a click until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The caller's rows in an XRecylcerView (its adapter adds a footer). */
    static int rows(android.support.v7.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** The visible texts under a view, joined by " | ". */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
