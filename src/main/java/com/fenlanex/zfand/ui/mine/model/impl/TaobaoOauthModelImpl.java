/*
 * Sends an authorization session string to the server and reports the outcome to an
 * OnMinePublicInterface. The oauthJson value is posted unchanged under the key "session" with
 * OkhttpUtils.postSign. On code 0 the server's msg goes to onSuccess, and on any other code it
 * goes to onError. Error responses and failures map to CONNECT_ERROR, CONNECT_TIMEOUT or
 * onFailure.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.TaobaoOauthModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class TaobaoOauthModelImpl implements TaobaoOauthModel {

    private static final String TAG = "AcctTaobaoOauthModelImp";

    @Override
    public void oauthTaobao(String url, final String oauthJson, final OnMinePublicInterface onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        // oauthJson is sent as a single string value and is not expanded into separate fields.
        map.put("session", oauthJson);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> resultData) {
                // Unlike the null guards in the profile and partner models, this one reports a
                // null reply as CONNECT_ERROR, so the listener is not left without a call.
                if (resultData == null) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
                    return;
                }
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                if (resultData.getCode() == 0) {
                    // Success carries the msg rather than data: the reply is read as
                    // ResultData<String>, and only its message is passed on.
                    onMinePublicInterface.onSuccess(resultData.getMsg());
                } else {
                    onMinePublicInterface.onError(resultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A socket timeout gets its own message, while other failures call onFailure with
                // none.
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }
}
