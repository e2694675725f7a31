/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry
 * serves. There is no analytics service here, so it records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * 友盟统计：页面统计不记录任何内容
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
