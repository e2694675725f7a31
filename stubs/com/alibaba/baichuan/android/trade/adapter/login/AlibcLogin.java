/*
 * Stand-in for the Alibaba Baichuan trade SDK
 * (com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin), which no registry serves. There is
 * no Taobao sign-in here: nobody is ever logged in, and login and logout answer through the
 * caller's onFailure, on the main thread.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

/**
 * 淘宝授权登录：始终未登录
 */
public class AlibcLogin {

    private static final int CODE_NOT_LOGGED_IN = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(Activity activity, final AlibcLoginCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_LOGGED_IN, "淘宝授权未完成");
            }
        });
    }

    /**
     * @return 当前会话，未登录时各字段为空
     */
    public Session getSession() {
        return new Session();
    }

    public void logout(Activity activity, final LogoutCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_LOGGED_IN, "淘宝未登录");
            }
        });
    }
}
