/*
 * Static navigation helpers. They cover an explicit launch of a class with optional extras, an
 * implicit VIEW launch from a URL, and a return to the main screen using clear-top flags. Both
 * explicit launches can finish the calling screen after starting the new one.
 */
package com.fenlanex.zfand.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 页面跳转工具
 */
public class ActivityUtils {

    /**
     * 打开页面
     *
     * @param extras        may be null
     * @param finishCurrent true closes the calling screen
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        // finish is called only after startActivity, so the new screen has already been requested
        // when the caller closes.
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * 通过url scheme打开第三方应用
     */
    public static void startActivity(Activity activity, String url) {
        try {
            // Uri.parse does no validation. If no installed app handles the scheme, startActivity
            // throws ActivityNotFoundException, which is logged here and never reaches the caller.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.logi("无法打开：" + url);
        }
    }

    /**
     * 回到首页：brings the existing main screen to the front, which receives the extras in
     * onNewIntent.
     */
    public static void startMainActivity(Activity activity, Class<?> mainCls, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(activity, mainCls);
        // CLEAR_TOP closes every screen stacked above an existing main-screen instance. SINGLE_TOP
        // then reuses that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }
}
