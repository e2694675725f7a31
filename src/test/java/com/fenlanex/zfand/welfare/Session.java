package com.fenlanex.zfand.welfare;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** Test support: logs in through the app's own phone login screen; small view helpers. */
final class Session {

    /** The seeded account that owns the demo money and records. */
    static final String DEMO = "13800000000";

    private Session() {
    }

    /** A phone number the server has not seen: a new account. */
    static String newPhone() {
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Logs in on PhoneLoginActivity: SMS code from the server's log, then the login; App.token is set. */
    static void login(String phone) {
        Backend.start();
        Activity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etAcctPhoneLogin)).setText(phone);
        int before = Backend.start().log().size();
        a.findViewById(R.id.tvAcctPhoneLoginGetCode).performClick();
        Backend.await("the SMS code", () -> Backend.start().log().size() > before
                && !a.findViewById(R.id.tvAcctPhoneLoginGetCode).isEnabled());
        ((EditText) a.findViewById(R.id.etAcctPhoneLoginCode)).setText(smsCode(phone));
        App.token = "";
        a.findViewById(R.id.tvAcctPhoneLogin).performClick();
        Backend.await("the login token", () -> App.isLogin());
    }

    /** The code of the server's last "SMS code for PHONE: CODE" log line (the request lines follow it). */
    private static String smsCode(String phone) {
        String code = null;
        for (String line : Backend.start().log()) {
            if (line.startsWith("SMS code for " + phone + ":")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Taps a view, then lets the main looper run (Butter Knife's click debounce clears on it). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the activities started so far, so the next nextStarted() is the next one. */
    static void clearStarted() {
        while (nextStarted() != null) {
            // drained
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts under a view, in layout order, joined by " | ". */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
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
