/*
 * Small string helpers for image URLs, price text and home lists. imageConver trims a URL and
 * gives protocol-relative addresses an http: prefix. The two getAbsoluteSizeSpan methods resize
 * the tail of a string, starting at its first digit. filterList prunes a list in place. Empty text
 * gives an empty string rather than null.
 */
package com.fenlanex.zfand.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.fenlanex.zfand.beans.HomeBean;

import java.util.Iterator;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 图片地址转换：协议相对地址（//开头）补上http:，完整地址不变
     */
    public static String imageConver(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String str = url.trim();
        // The text is trimmed first, so a leading space does not hide the // prefix; a value
        // starting with // gets http: put in front of it.
        if (str.startsWith("//")) {
            return "http:" + str;
        }
        return str;
    }

    /**
     * 价格字号：金额部分（货币符号之后）使用sizePx像素的字号
     */
    public static CharSequence getAbsoluteSizeSpan(String text, int sizePx) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int start = 0;
        // Scans to the first digit, so for "¥12.50" start stops at the 1 and only "12.50" is
        // resized. With no digit at all, start reaches the end and is reset to 0, so the whole
        // text is resized.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        if (start >= text.length()) {
            start = 0;
        }
        return getAbsoluteSizeSpan(text, sizePx, start);
    }

    /**
     * 从start开始到结尾使用sizePx像素的字号
     */
    public static CharSequence getAbsoluteSizeSpan(String text, int sizePx, int start) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // An out-of-range start falls back to 0, so setSpan never receives an index outside the
        // text; the span always runs to the end.
        if (start < 0 || start >= text.length()) {
            start = 0;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 过滤列表：去掉空项和只给iOS的项
     */
    public static void filterList(List<HomeBean.ZfPublicClass> list) {
        if (list == null) {
            return;
        }
        Iterator<HomeBean.ZfPublicClass> iterator = list.iterator();
        while (iterator.hasNext()) {
            HomeBean.ZfPublicClass item = iterator.next();
            // Removal goes through the iterator, so the list can shrink while it is traversed; the
            // platform match ignores case, so "iOS" and "IOS" are dropped too.
            if (item == null || "ios".equalsIgnoreCase(item.getPlatform())) {
                iterator.remove();
            }
        }
    }
}
