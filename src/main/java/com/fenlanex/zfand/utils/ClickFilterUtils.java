/*
 * Debounces clicks: filter() returns false and records the time only when more than INTERVAL (1000
 * ms) has passed since the last accepted call; otherwise it returns true, meaning the click should
 * be ignored.
 */
package com.fenlanex.zfand.utils;

import java.util.Calendar;

public class ClickFilterUtils {
    private static long lastClickTime = 0L;

    public static final long INTERVAL = 1000L;

    public static boolean filter() {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();        // 获取毫秒为单位的时间
        if (time - lastClickTime > INTERVAL) {
            lastClickTime = time;
            return false;
        }
        return true;
    }
}
