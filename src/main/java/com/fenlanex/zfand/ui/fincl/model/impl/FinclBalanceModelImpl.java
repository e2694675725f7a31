/*
 * Sends a signed POST with no fields of its own and turns the reply into one listener call. The
 * anonymous SimpleCallback routes three outcomes: a parsed envelope, an HTTP error and a transport
 * failure. The one exception is a null envelope, where no listener method runs at all. No state is
 * kept between calls, so each getBalance is independent.
 */
package com.fenlanex.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.model.FinclBalanceModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the withdrawable balance as decimal text, e.g. "12.50".
 */
public class FinclBalanceModelImpl implements FinclBalanceModel {

    private static final String TAG = "FinclBalanceModelImpl-->";

    @Override
    public void getBalance(String url, final OnFinclPublicInterface<String> onFinclPublicInterface) {
        Map<String, Object> params = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {
                // A null envelope ends here with no listener call, so a caller waiting for a
                // result gets none.
                if (stringResultData == null) {
                    return;
                }
                // The code goes to SimpleCallback's own onCode before this class looks at it.
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                if (stringResultData.getCode() == 0) {
                    // Callers parse the balance as a number, so a missing value is sent as 0.
                    String balance = stringResultData.getData();
                    // Blank text counts as missing too: "  " becomes "0", while "12.50" passes
                    // unchanged.
                    if (balance == null || balance.trim().length() == 0) {
                        balance = "0";
                    }
                    onFinclPublicInterface.onSuccess(balance);
                } else {
                    onFinclPublicInterface.onError(stringResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // Every HTTP-level error maps to the same CONNECT_ERROR text; errorCode and the
                // exception are not passed on.
                onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Only a timeout gets a message; any other failure calls onFail with none, leaving
                // the wording to the listener.
                if (e instanceof SocketTimeoutException) {
                    onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onFinclPublicInterface.onFail();
                }
            }
        });
    }
}
