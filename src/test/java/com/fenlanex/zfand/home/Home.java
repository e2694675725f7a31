package com.fenlanex.zfand.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the home jobs: login through the app's own model, opening started screens, reading views. */
final class Home {

    private Home() {
    }

    /** Logs the phone in through the app's SMS login model and keeps the token as the login screen does. */
    static void login(final String phone) {
        final WxLoginModelImpl model = new WxLoginModelImpl();
        final String[] token = new String[2];
        OnPhoneLoginInterface callback = new OnPhoneLoginInterface() {
            @Override
            public void phoneLoginSuccess(String userToken) {
                token[1] = userToken;
            }

            @Override
            public void phoneVcodeSmsSuccess(String phoneNum) {
                token[0] = "sent";
            }
        };
        model.toPhoneVcodeSms(ApiConstants.login_sms, phone, callback);
        Backend.await("sms code", () -> token[0] != null);
        model.toPhoneLogin(ApiConstants.wx_login, phone, smsCode(phone), callback);
        Backend.await("login", () -> token[1] != null);
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(token[1]);
    }

    /** The last code the server logged for this phone ("SMS code for PHONE: CODE"). */
    private static String smsCode(String phone) {
        List<String> log = Backend.start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS code for " + phone + ":")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no SMS code for " + phone + " in " + log);
    }

    /**
     * Per test: no saved login (SPUtils/UserInfoUtils are process singletons that outlive a test)
     * and ARouter starting screens from this test's Application (it keeps the first one it got).
     */
    static void reset() {
        Backend.start();
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken("");
        com.fenlanex.zfand.utils.SPUtils.getInstance(App.getAppContext()).putString("time_key", "-1");
        try {
            for (String c : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                java.lang.reflect.Field f = Class.forName(c).getDeclaredField("mContext");
                f.setAccessible(true);
                f.set(null, RuntimeEnvironment.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Like Backend.await, but the main looper's clock moves on too, so delayed posts (100 ms searches) run. */
    static void await(String what, java.util.concurrent.Callable<Boolean> condition) {
        Backend.await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Clicks and lets the main looper run (Butter Knife's listeners ignore clicks until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen the app starts (ARouter starts it from its own thread), or null after 3 s. */
    static Intent next() {
        return next(3000);
    }

    static Intent next(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) {
                return intent;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when no screen is started within half a second. */
    static boolean none() {
        return next(500) == null;
    }

    static String nextClass() {
        Intent intent = next();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName()
                .replaceAll(".*\\.", "");
    }

    /** Starts the screen of the next started intent (as the host does) and resumes it. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Class<A> type) {
        Intent intent = next();
        assertNotNull("no screen started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's dialog of that class shown on the screen, or null. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        activity.getFragmentManager().executePendingTransactions();
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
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

    /** Lays out a detached-size window so that lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
