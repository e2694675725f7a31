/*
 * Formats numeric strings for display using one shared DecimalFormat with FLOOR rounding, so
 * values are cut toward negative infinity. For example, "1.239" at two digits gives "1.23", and
 * "-1.231" gives "-1.24". format reconfigures that shared instance on every call, so its result
 * must be used before another call changes the pattern. Empty or null input gives "0.00" whatever
 * digit count was asked for, and non-numeric input makes Double.parseDouble throw
 * NumberFormatException.
 */
package com.fenlanex.zfand.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class TextNumUtils {
    private static DecimalFormat dfs = null;
    public static int digitsize3 = 3;
    public static int digitsize6 = 6;

    public static DecimalFormat format(String pattern) {
        if (dfs == null) dfs = new DecimalFormat();
        dfs.setRoundingMode(RoundingMode.FLOOR);
        dfs.applyPattern(pattern);
        return dfs;
    }

    /**
     * 把原始的金额格式化为两位小数
     */
    public static String formatText(String str) {
        return formatText(str, -1);
    }

    /**
     * A digit of 1, 3 or 6 gives that many decimals; any other value, including the -1 from the
     * one-argument overload, gives two.
     */
    public static String formatText(String str, int digit) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        } else {
            if (digit == 1) {
                return format("##0.0").format(Double.parseDouble(str));
            } else if (digit == 3) {
                return format("##0.000").format(Double.parseDouble(str));
            } else if (digit == 6) {
                return format("##0.000000").format(Double.parseDouble(str));
            } else {
                return format("##0.00").format(Double.parseDouble(str));
            }
        }
    }

    /**
     * When fag is true, a thousands separator is added; for example, "1234567.891" with digit 2
     * gives "1,234,567.89". This overload has no six-digit case, so digit 6 falls through to two
     * decimals.
     */
    public static String formatText(String str, boolean fag, int digit) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        } else {
            if (fag) {
                if (digit == 1) {
                    return format(",##0.0").format(Double.parseDouble(str));
                } else if (digit == 3) {
                    return format(",##0.000").format(Double.parseDouble(str));
                } else {
                    return format(",##0.00").format(Double.parseDouble(str));
                }
            } else {
                if (digit == 1) {
                    return format("##0.0").format(Double.parseDouble(str));
                } else if (digit == 3) {
                    return format("##0.000").format(Double.parseDouble(str));
                } else {
                    return format("##0.00").format(Double.parseDouble(str));
                }
            }
        }
    }

    /**
     * Values below 10000, including every negative, are returned unchanged. Larger values are
     * divided by 10000 and shown with one decimal plus 万; for example, 12345 gives "1.2万".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public static String converString(int num) {
        if (num < 10000)
            return String.valueOf(num);
        String unit = "万";
        double newNum = num / 10000.0;
        String numStr = String.format("%.1f", newNum);
        return numStr + unit;
    }
}
