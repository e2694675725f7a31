/*
 * Callbacks reporting a free result with its type, a PayWxBean.WxPayBean, an order number, an
 * error message or a failure.
 */
package com.fenlanex.zfand.ui.mine;

import com.fenlanex.zfand.beans.PayWxBean;

public interface OnOpenPartnerInterface {

    void freeSuccess(int  type);

    void wxpaySuccess(PayWxBean.WxPayBean wxPayBean);

    void alipaySuccess(String orderNo);

    void onError(String message);

    void onFailure();
}
