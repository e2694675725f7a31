/*
 * Scan callback: success gives a type string and a ZXing Result, failure gives two strings.
 */
package com.fenlanex.zfand.ui.home;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String s, String message);
}
