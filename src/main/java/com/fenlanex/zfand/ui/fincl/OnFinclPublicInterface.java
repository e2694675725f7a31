/*
 * Generic callback that receives a typed result, a bare failure or an error message.
 */
package com.fenlanex.zfand.ui.fincl;

public interface OnFinclPublicInterface<T> {

    void onSuccess(T result);

    void onFail();

    void onError(String errorMsg);


}
