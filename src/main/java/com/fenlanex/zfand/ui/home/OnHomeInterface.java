/*
 * Generic callback: success delivers a T, error delivers a message, failure delivers nothing.
 */
package com.fenlanex.zfand.ui.home;

public interface OnHomeInterface<T> {

    void onSuccess(T t);

    void onError(String error);

    void onFail();


}
