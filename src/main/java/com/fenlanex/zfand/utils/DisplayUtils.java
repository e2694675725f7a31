/*
 * Reports screen size and density, and converts dp to px. metrics picks display metrics from the
 * given context, then the app context, then system resources.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.fenlanex.zfand.base.App;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtils {

    /**
     * Falling back to Resources.getSystem still gives real screen metrics when neither context is
     * available.
     */
    private static DisplayMetrics metrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        if (App.getAppContext() != null) {
            return App.getAppContext().getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp转px
     */
    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 is 8.0, giving 8.
        return (int) (dp * metrics(null).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }
}
