/*
 * Starts an Alipay payment on a new background thread, because PayTask.pay blocks, and passes the
 * raw result string to the callback.
 */
package com.fenlanex.zfand.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝请求类
 */
public class AlipayRequest {

    public static void startAlipay(final Activity activity, final String payInfo, final PayCallback payCallback) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);

                // The payment call is made only when a callback exists, and the callback runs on
                // the worker thread.
                if (payCallback != null) {
                    payCallback.payResult(alipay.pay(payInfo, true));
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
