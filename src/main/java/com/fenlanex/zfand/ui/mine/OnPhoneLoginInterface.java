/*
 * Callbacks reporting a phone login's user token, or success of the SMS code step for a phone
 * number.
 */
package com.fenlanex.zfand.ui.mine;

public interface OnPhoneLoginInterface {

    void phoneLoginSuccess(String userToken);

    void phoneVcodeSmsSuccess(String phoneNum);
}
