package com.fenlanex.zfand;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;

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

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("zfand.api.base", server.baseUrl());
        }
        return server;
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
        List<String> log = start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.contains(phone)) {
                return line.replaceAll(".*\\D(\\d{4,6})\\s*$", "$1");
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }
}
