/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves. There is no
 * payment service here, so every payment answers "cancelled" (resultStatus 6001); only a test may
 * set another answer through setResultForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付：始终返回未支付（用户取消）
 */
public class PayTask {

    private static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String sResult = RESULT_CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * 发起支付，阻塞调用，须在子线程运行
     *
     * @return 支付结果串 resultStatus={..};memo={..};result={..}
     */
    public String pay(String orderInfo, boolean showLoading) {
        return sResult;
    }

    /**
     * For tests only: the answer every later pay() returns; null restores "cancelled".
     */
    public static void setResultForTest(String result) {
        sResult = result == null ? RESULT_CANCELLED : result;
    }
}
