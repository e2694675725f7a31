package com.fenlanex.zfand;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on a loopback port with the app's API address setting pointed
 * at it, a fresh host for each test, the app's own phone login, and the waits, clicks and look-ups
 * the job tests share.
 */
public final class Backend {

    private static BackendServer server;
    /** The Application of the test the host was last readied for. */
    private static Application host;

    private Backend() {
    }

    /**
     * Readies the host for the test that calls it (call it in @Before, before any login): Robolectric
     * makes a new Application per test while statics stay. On a test's first call the server is
     * started afresh from its data file, on the port ApiConstants was built with, and the app is put
     * back to a fresh install: logged out, empty stores, ARouter on this Application, Butter Knife's
     * and ClickFilterUtils' click debounce cleared, no activity stack. Later calls return the server.
     */
    public static synchronized BackendServer start() {
        Application app = RuntimeEnvironment.getApplication();
        if (server != null && app == host) {
            return server;
        }
        host = app;
        int port = 0;
        if (server != null) {
            // the previous test's calls answer from its server; their posts run now, before the reset
            await("the previous test's requests", () -> client().getDispatcher().getRunningCallCount() == 0
                    && client().getDispatcher().getQueuedCallCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            port = server.port();
            server.stop();
        }
        server = serverOn(port);
        System.setProperty("zfand.api.base", server.baseUrl());
        ConnectionPool.getDefault().evictAll();
        if (client().getConnectionPool() != null) {
            client().getConnectionPool().evictAll();
        }
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app);
        setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", app);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mHandler", new Handler(Looper.getMainLooper()));
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.fenlanex.zfand.utils.ClickFilterUtils", "lastClickTime", 0L);
        for (String store : new String[]{"SPUtils", "UserInfoUtils", "SaveLocalObjectUtils", "ShareUtils"}) {
            setStatic("com.fenlanex.zfand.utils." + store, "instance", null);
        }
        ((Collection<?>) getStatic("com.fenlanex.zfand.utils.AppManager", "activityStack")).clear();
        try {
            Method init = App.class.getDeclaredMethod("initUserInfo");
            init.setAccessible(true);
            init.invoke(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        return server;
    }

    /** The server readied for this test (start() in @Before readies it). */
    private static synchronized BackendServer ready() {
        if (server == null || host != RuntimeEnvironment.getApplication()) {
            throw new AssertionError("Backend.start() was not called in @Before of this test");
        }
        return server;
    }

    /** A new server on this port (0: a free one); the old one's port may take a moment to free. */
    private static BackendServer serverOn(int port) {
        for (int i = 0; ; i++) {
            try {
                return BackendServer.start(port);
            } catch (RuntimeException e) {
                if (i == 50) {
                    throw e;
                }
                sleep(50);
            }
        }
    }

    private static OkHttpClient client() {
        return (OkHttpClient) field(OkhttpUtils.getInstance(), "mOkHttpClient");
    }

    private static Field declared(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            declared(Class.forName(className), name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object getStatic(String className, String name) {
        try {
            return declared(Class.forName(className), name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of an object. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            return (T) declared(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- login and the server's log

    /**
     * Logs the phone in as PhoneLoginActivity does: its model WxLoginModelImpl asks login_sms for a
     * code, then wx_login with the code from the server's log; the token is saved by UserInfoUtils.
     */
    public static String login(String phone) {
        ready();
        final String[] answers = new String[2];
        OnPhoneLoginInterface callback = new OnPhoneLoginInterface() {
            @Override
            public void phoneLoginSuccess(String userToken) {
                answers[1] = userToken;
            }

            @Override
            public void phoneVcodeSmsSuccess(String msg) {
                answers[0] = "sent";
            }
        };
        WxLoginModelImpl model = new WxLoginModelImpl();
        model.toPhoneVcodeSms(ApiConstants.login_sms, phone, callback);
        await("the SMS code for " + phone, () -> answers[0] != null);
        model.toPhoneLogin(ApiConstants.wx_login, phone, smsCode(phone), callback);
        await("the login of " + phone, () -> answers[1] != null);
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(answers[1]);
        return answers[1];
    }

    /** The last SMS code the server wrote to its log for this phone. */
    public static String smsCode(String phone) {
        List<String> log = ready().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.startsWith("SMS code for " + phone + ":")) {
                return line.replaceAll(".*\\D(\\d{4,6})\\s*$", "$1");
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** How many lines of the server's log hold this text (a request line: "POST /path "). */
    public static int logged(String part) {
        int n = 0;
        for (String line : ready().log()) {
            n += line.contains(part) ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- waiting

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Like await, but the main looper's clock moves on 100 ms a turn, so delayed posts run too. */
    public static void awaitClock(String what, Callable<Boolean> condition) {
        await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Runs the main looper until the app's HTTP calls have all answered and been handled. */
    public static void quiet() {
        await("the app's requests", () -> client().getDispatcher().getRunningCallCount() == 0
                && client().getDispatcher().getQueuedCallCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- started screens

    /** The intent of the next screen the app starts (ARouter may start it from its own thread), or null after 3 s. */
    public static Intent next() {
        return next(3000);
    }

    private static Intent next(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) {
                return intent;
            }
            sleep(20);
        }
    }

    /** The next started screen, which must be of this type. */
    public static Intent next(Class<?> type) {
        Intent intent = next();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The short class name of the next started screen, or null. */
    public static String nextClass() {
        Intent intent = next();
        return intent == null || intent.getComponent() == null ? null
                : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** True when no screen is started within half a second. */
    public static boolean none() {
        return next(500) == null;
    }

    /** Forgets the screens started so far. */
    public static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Creates, starts and resumes the activity with this intent (null: a plain one), as the host does. */
    public static <A extends Activity> ActivityController<A> launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launches the next started screen, which must be of this type. */
    public static <A extends Activity> A open(Class<A> type) {
        return launch(type, next(type)).get();
    }

    // ---------------------------------------------------------------- views

    /** Taps a view, then lets the main looper run (Butter Knife's click debounce clears on it). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown texts under a view, in layout order, joined by " | " ("" for no view). */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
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

    /** The caller's rows in an XRecylcerView (its adapter adds a footer). */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** Lays a view out at a phone's size, so that lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The dialog of the dialog fragment added under this tag, once it shows. */
    public static Dialog dialog(Activity activity, String tag) {
        final Dialog[] d = {null};
        await("the dialog " + tag, () -> {
            DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
            d[0] = f == null ? null : f.getDialog();
            return d[0] != null && d[0].isShowing();
        });
        return d[0];
    }

    /** The added dialog fragment of this class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T fragment(Activity activity, Class<T> type) {
        activity.getFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
        }
        return null;
    }
}
