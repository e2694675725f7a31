/*
 * Sends a piece of feedback text to the caller's URL through OkhttpUtils.postSign and turns the
 * asynchronous reply into calls on an OnMinePublicInterface listener. The listener can see three
 * outcomes. A parsed reply goes to onSuccess with the server's msg. An error response goes to
 * onError with CONNECT_ERROR. A failed request goes to onError with CONNECT_TIMEOUT when it is a
 * socket timeout, and to onFailure otherwise.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.FeedbackModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class FeedbackModelImpl implements FeedbackModel {

    private static final String TAG = "FeedbackModelImpl";

    @Override
    public void commitFeedback(String url, String text, final OnMinePublicInterface onAcctFeedbackInterface) {
        Map<String, Object> map = new HashMap<>();
        // The feedback body is the only field the request sends, under the key "text".
        map.put("text", text);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
                public void onSuccess(Response response, ResultData<String> resultData) {
                    // The code is handed to the base callback's onCode first, but the listener
                    // gets the msg through onSuccess whatever that code is.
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
                if (e instanceof SocketTimeoutException) {
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctFeedbackInterface.onFailure();
                }
            }
        });
    }
}
