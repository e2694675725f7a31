package com.fenlanex.zfand.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.activity.PhoneLoginActivity;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the account jobs: fresh users, SMS codes from the server log, screens and clicks. */
final class Ui {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 9000));

    private Ui() {
    }

    /** Starts a test logged out: the app's stores are singletons that outlive each test's App. */
    static void loggedOut() {
        Backend.start();
        // ARouter inits once per class loader and keeps the first test's App to start activities
        // from; Butter Knife's click debounce is a static flag re-armed by a post that a previous
        // test's looper may have dropped. Give both the state a host with one App has.
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app());
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mHandler", new Handler(Looper.getMainLooper()));
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        UserInfoUtils u = UserInfoUtils.getInstance(app());
        u.saveUserToken("");
        u.saveUserPhone("");
        u.saveUserAlipay("");
        u.saveUserFullName("");
    }

    private static void setStatic(String cls, String name, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no other test has used in this server. */
    static String newPhone() {
        return String.format("137%08d", SEQ.incrementAndGet() * 7 + 10000);
    }

    /** The last SMS code the server wrote to its log for this phone. */
    static String sms(String phone) {
        List<String> log = Backend.start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS code for " + phone + ": ")) {
                return log.get(i).substring(log.get(i).length() - 6);
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** Taps "get code", waits for the countdown the server's answer starts, then types the code sent. */
    static String getCode(Activity a, int button, int field, String phone) {
        click(a, button);
        Backend.await("countdown", () -> !a.findViewById(button).isEnabled());
        type(a, field, sms(phone));
        return sms(phone);
    }

    /** Logs a (new) phone user in on the phone login screen; returns the token. */
    static String loginByPhone(String phone) {
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null).get();
        type(a, R.id.etAcctPhoneLogin, phone);
        getCode(a, R.id.tvAcctPhoneLoginGetCode, R.id.etAcctPhoneLoginCode, phone);
        click(a, R.id.tvAcctPhoneLogin);
        Backend.await("login", App::isLogin);
        UserInfoUtils.getInstance(app()).saveUserPhone(phone);
        clearStarted();
        return App.token;
    }

    /** Logs a WeChat user (no phone yet) in through the app's own model, as WXEntryActivity does. */
    static void loginByWx(String code) {
        new WxLoginModelImpl().toWxLogin(ApiConstants.wx_login, code, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String token) {
                UserInfoUtils.getInstance(app()).saveUserToken(token);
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

    static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Opens the screen the app last asked for, as the host would start it. */
    static <T extends Activity> T openNext(Class<T> cls) {
        Intent next = nextStarted(cls);
        return open(cls, next).get();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next started activity intent for this class, skipping others; fails when there is none. */
    static Intent nextStarted(Class<?> cls) {
        return nextStarted(cls.getName());
    }

    static Intent nextStarted(String cls) {
        final AtomicReference<Intent> found = new AtomicReference<>();
        Backend.await("start of " + cls, () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls)) {
                    found.set(i);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    static void clearStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.await("click", () -> true);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a button of the framework dialog fragment shown under this tag. */
    static void dialogClick(Activity a, String tag, int buttonId) {
        a.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment f = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        if (f == null || f.getDialog() == null || !f.getDialog().isShowing()) {
            throw new AssertionError("no dialog " + tag);
        }
        f.getDialog().findViewById(buttonId).performClick();
        Backend.await("dialog click", () -> true);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The latest toast is this string resource. */
    static void toasted(int res) {
        org.junit.Assert.assertEquals(str(res), toast());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return app().getString(id);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
