/*
 * Generic order callbacks: typed success, an error message, or failure.
 */
package com.fenlanex.zfand.ui.order;

/**
 *订单公共回调
 */

public interface OnOrderPublicInterface<T> {

    void	onSuccess(T result);

    void	onError(String msg);

    void	onFailure();
}
