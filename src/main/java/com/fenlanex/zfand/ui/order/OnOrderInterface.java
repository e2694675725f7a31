/*
 * Callbacks for order requests: a list of orders, a string result, an error message, or failure.
 */
package com.fenlanex.zfand.ui.order;

import com.fenlanex.zfand.beans.ShopOrderListBean;

import java.util.List;

/**
 *订单详情回调
 */

public interface OnOrderInterface {
    void onSuccess(List<ShopOrderListBean> result);

    void onResetSuccess(String result);

    void onError(String msg);

    void onFailure();
}
