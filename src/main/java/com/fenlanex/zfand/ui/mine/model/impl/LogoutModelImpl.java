/*
 * Posts a logout request with no parameters to the given URL and passes the outcome to an
 * OnMinePublicInterface. On a parsed reply, the server's msg goes to onSuccess without the code
 * being checked. An error response becomes CONNECT_ERROR, a socket timeout becomes
 * CONNECT_TIMEOUT, and any other failure becomes onFailure.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.LogoutModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class LogoutModelImpl implements LogoutModel {

    private static final String TAG = "LogoutModelImpl";

    @Override
    public void onLogout(String url, final OnMinePublicInterface onAcctFeedbackInterface) {
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
                public void onSuccess(Response response, ResultData<String> resultData) {
                    // The code goes to the base callback's onCode first. A nonzero code still ends
                    // in onSuccess below, so the listener sees the msg either way.
                    super.onCode(resultData.getCode());

                    LogUtils.logi(TAG + "-->请求成功" + resultData);
                onAcctFeedbackInterface.onSuccess(resultData.getMsg());

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctFeedbackInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Timeouts are singled out; every other failure is reported with no message.
                if (e instanceof SocketTimeoutException) {
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctFeedbackInterface.onFailure();
                }
            }
        });
    }
}
