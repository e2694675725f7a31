/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd.login.KeplerApiManager), which no registry serves.
 * There is no JD app here: every page answers "JD app not installed" (status 3) with the page's
 * url, so the caller falls back to its own web page.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * 京东开普勒：始终回调“未安装京东”
 */
public class KeplerApiManager {

    private static final int OPEN_APP_NO_JD_APP = 3;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static void asyncInitSdk(Application application) {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                   OpenAppAction action) {
        if (action != null) {
            action.onStatus(OPEN_APP_NO_JD_APP, url);
        }
    }
}
