/*
 * Posts a withdrawal with the amount as its only own field and reports the outcome through one
 * listener call. The money text is sent as given, with no parsing or range check here, so the
 * caller must validate the amount. Each reply passes through SimpleCallback's onCode and the log
 * before its code chooses between onSuccess and onError. HTTP errors and transport failures map as
 * in the other finance models.
 */
package com.fenlanex.zfand.ui.fincl.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.model.FinclWithdrawalsModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a withdrawal of the given amount. On code 0 the server's message is passed on to be
 * shown; any other code sends the message to onError.
 */
public class FinclWithdrawalsModelImpl implements FinclWithdrawalsModel {

    private static final String TAG = "FinclWithdrawalsModelImpl-->";

    @Override
    public void onWithdrawals(String url, String money, final OnFinclPublicInterface<String> onFinclPublicInterface) {
        Map<String, Object> params = new HashMap<>();
        // Sent under the key "money" exactly as the caller formatted it, for example "10".
        params.put("money", money);//提现金额
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {
                // A null envelope returns without any listener call, so the caller never learns
                // the outcome.
                if (stringResultData == null) {
                    return;
                }
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                if (stringResultData.getCode() == 0) {
                    // msg is the text to show; data carries the same text when msg is empty.
                    String result = stringResultData.getMsg();
                    // With msg null or "", onSuccess receives getData unchanged, which may itself
                    // be null.
                    if (TextUtils.isEmpty(result)) {
                        result = stringResultData.getData();
                    }
                    onFinclPublicInterface.onSuccess(result);
                } else {
                    // A non-zero code forwards msg even when it is empty, so the listener needs
                    // its own fallback text.
                    onFinclPublicInterface.onError(stringResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // Every HTTP-level error collapses to CONNECT_ERROR; errorCode and the exception
                // are dropped.
                onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    // A timeout is the only failure with a message; other transport failures call
                    // onFail.
                    onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onFinclPublicInterface.onFail();
                }
            }
        });
    }
}
