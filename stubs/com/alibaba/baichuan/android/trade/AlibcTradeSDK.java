/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.AlibcTradeSDK),
 * which no registry serves. There is nothing to set up or release.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

/**
 * 百川SDK初始化与释放
 */
public class AlibcTradeSDK {

    public static void asyncInit(Application application) {
    }

    public static void destory() {
    }
}
