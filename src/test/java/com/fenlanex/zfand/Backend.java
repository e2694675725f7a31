package com.fenlanex.zfand;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on a free loopback port with the app's API address setting
 * pointed at it, and a wait that runs the main looper until the app's callbacks have arrived.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /**
     * Starts the server once, and readies the host for this test: Robolectric makes a new
     * Application per test while statics stay, so ARouter is pointed at this test's Application,
     * and Butter Knife's click debounce (re-enabled by a post an ended test may leave unrun) is
     * switched on again.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("zfand.api.base", server.baseUrl());
        }
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", RuntimeEnvironment.getApplication());
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        return server;
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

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

    /** The last SMS code the server wrote to its log for this phone. */
    public static String smsCode(String phone) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.startsWith("SMS code for " + phone + ":")) {
                return line.replaceAll(".*\\D(\\d{4,6})\\s*$", "$1");
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }
}
