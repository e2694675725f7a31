/*
 * Callback for brand requests: success with a result, error with a message, or plain failure.
 */
package com.fenlanex.zfand.ui.brand;

public interface OnBrandInterface<T> {
    void onSuccess(T t);

    void onError(String msg);

    void onFail();
}
