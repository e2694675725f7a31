/*
 * Generic callback delivering a typed success value, a bare failure, or an error message.
 */
package com.fenlanex.zfand.ui.mine;

public interface OnMinePublicInterface<T> {

    void onSuccess(T bean);

    void onFailure();

    void onError(String message);
}
