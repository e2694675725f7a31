/*
 * Millisecond-based date helpers that use the device's default locale and time zone.
 */
package com.fenlanex.zfand.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具，时间均为毫秒
 */
public class TimeUtils {

    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static String formatData(long millis, String pattern) {
        // A new formatter is built on each call, so callers never share a formatter instance.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Matching year and day-of-year in the default time zone counts as today.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 两个时间相差的整天数
     */
    public static String getDatePoor(long now, long then) {
        // Counts whole 24-hour periods and truncates toward zero: a 36-hour gap gives "1", and a
        // then later than now gives "0" or a negative number.
        long days = (now - then) / (24L * 60 * 60 * 1000);
        return String.valueOf(days);
    }
}
