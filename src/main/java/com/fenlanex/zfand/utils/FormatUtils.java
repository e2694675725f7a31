/*
 * Stateless string helpers: reading a query parameter from a route, masking a phone number, and
 * checking the mobile number format.
 */
package com.fenlanex.zfand.utils;

import android.text.TextUtils;

/**
 * 格式工具
 */
public class FormatUtils {

    /**
     * 取路由地址中的参数，如"/app/tbk/item?id=123"的id为"123"；没有时返回""。
     * The value is the raw text up to the next '&' (not decoded).
     */
    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return "";
        }
        int index = url.indexOf('?');
        if (index < 0) {
            return "";
        }
        // Only text after the first '?' is split into pairs. The first pair whose name matches
        // wins. Pairs without '=' or with an empty name are skipped, since eq must be above 0.
        String[] params = url.substring(index + 1).split("&");
        for (String param : params) {
            int eq = param.indexOf('=');
            if (eq > 0 && param.substring(0, eq).equals(name)) {
                return param.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * 手机号中间四位打码，如138****1234
     */
    public static String phoneNum(String phone) {
        // null becomes "", and text shorter than 7 characters is returned unchanged, for example
        // "12345". Longer text keeps its first 3 and last 4 characters: "13812341234" gives
        // "138****1234".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 是否是手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String phone) {
        // matches requires the whole string to fit, so exactly 11 digits starting with 1;
        // "138123412345" (12 digits) fails.
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }
}
