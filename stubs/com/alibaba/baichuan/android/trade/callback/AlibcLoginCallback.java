/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.callback;

/**
 * 淘宝授权登录回调
 */
public interface AlibcLoginCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
