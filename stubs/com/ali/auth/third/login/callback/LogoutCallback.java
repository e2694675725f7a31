/*
 * Stand-in for the Alibaba sign-in SDK bundled with Baichuan
 * (com.ali.auth.third.login.callback.LogoutCallback), which no registry serves.
 */
package com.ali.auth.third.login.callback;

/**
 * 退出淘宝授权回调
 */
public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
