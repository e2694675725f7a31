/*
 * Adjusts an Activity's status bar on Lollipop and later, and does nothing on older systems or
 * without a window. A fresh instance comes from with(), is configured by statusBarDarkFont and is
 * applied by init(). On Marshmallow and later init sets or clears the light-status-bar flag; on
 * Lollipop versions it instead darkens the current bar colour. The two static methods act at once:
 * one sets a solid colour, the other makes the bar transparent with content drawn beneath it.
 */
package com.fenlanex.zfand.utils.statebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置：status-bar colour, transparent status bar and dark status-bar icons.
 */
public class ImmersionBar {

    private final Activity mActivity;

    /**
     * With these defaults, init() clears the light-status-bar flag on Marshmallow and later and
     * leaves the colour alone below that.
     */
    private boolean darkFont = false;

    /**
     * Fraction from 0 to 1 by which the bar colour is darkened below Marshmallow; it is used only
     * when darkFont is true.
     */
    private float statusBarAlpha = 0f;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 状态栏字体深色；不支持深色字体的系统把状态栏加深alpha
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        statusBarAlpha = statusAlpha;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Starts from the current flags, so other system UI bits, such as the layout flags set
            // by translucentStatusBar, are kept.
            int flags = decorView.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        } else if (darkFont && statusBarAlpha > 0) {
            int color = window.getStatusBarColor();
            // Scales each RGB channel by (255 - alpha) / 255 and keeps the colour's own alpha.
            // With statusAlpha 0.2, alpha is 51 and a red channel of 200 becomes 200 * 204 / 255 =
            // 160. The current colour is read each time, so every init call darkens it again.
            int alpha = (int) (statusBarAlpha * 255);
            int r = Color.red(color) * (255 - alpha) / 255;
            int g = Color.green(color) * (255 - alpha) / 255;
            int b = Color.blue(color) * (255 - alpha) / 255;
            window.setStatusBarColor(Color.argb(Color.alpha(color), r, g, b));
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color an ARGB colour, not a resource id
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The window draws a status-bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags change before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void translucentStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content extend under the status bar and LAYOUT_STABLE keeps
        // the insets steady; OR-ing keeps existing flags such as the light-status-bar one.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
