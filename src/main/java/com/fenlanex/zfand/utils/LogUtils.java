/*
 * Writes info and error logs under one fixed tag. Each method catches every Throwable, so a
 * logging failure never reaches the caller.
 */
package com.fenlanex.zfand.utils;

import android.util.Log;

/**
 * 日志工具，固定TAG，从不抛出异常
 */
public class LogUtils {

    private static final String TAG = "zfand";

    public static void logi(String msg) {
        try {
            // String.valueOf turns a null message into "null" before it is handed to Log.
            Log.i(TAG, String.valueOf(msg));
        } catch (Throwable ignored) {
        }
    }

    /**
     * The extra values (a text or an exception) are logged after the message.
     */
    public static void logi(String msg, Object... extra) {
        // A Throwable in extra becomes the logged stack trace, and other values are appended after
        // a space. For example, logi("load", "page", 2, ex) logs "load page 2" with ex attached.
        // If several Throwables are passed, only the last one is kept.
        try {
            StringBuilder sb = new StringBuilder(String.valueOf(msg));
            Throwable tr = null;
            if (extra != null) {
                for (Object o : extra) {
                    if (o instanceof Throwable) {
                        tr = (Throwable) o;
                    } else {
                        sb.append(' ').append(o);
                    }
                }
            }
            if (tr != null) {
                Log.i(TAG, sb.toString(), tr);
            } else {
                Log.i(TAG, sb.toString());
            }
        } catch (Throwable ignored) {
        }
    }

    public static void loge(String msg) {
        try {
            Log.e(TAG, String.valueOf(msg));
        } catch (Throwable ignored) {
        }
    }
}
