package com.fenlanex.zfand.utils.alipay;

/**
 * 支付结果回调
 */
public interface PayCallback {

    /**
     * 支付结果返回
     */
    void payResult(String alipayResult);
}
