/*
 * Generic callback: typed success, error message, or failure without details.
 */
package com.fenlanex.zfand.ui.welfare;

public interface OnWelfarePublicInterface<T> {

    void onSuccess(T t);

    void onError(String msg);

    void onFail();
}
