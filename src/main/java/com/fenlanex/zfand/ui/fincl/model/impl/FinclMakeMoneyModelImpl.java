/*
 * Wraps one signed POST for the make-money overview and relays the parsed MakeMoneyBean to the
 * listener unchanged. The request carries no fields of its own. Each reply is first handed to
 * SimpleCallback's onCode, then logged, then routed by its code. Nothing is cached, so every call
 * goes to the network again.
 */
package com.fenlanex.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.MakeMoneyBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.model.FinclMakeMoneyModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the make-money overview. Code 0 goes to onSuccess, any other code sends the server's
 * message to onError; an HTTP error gives CONNECT_ERROR, a timeout CONNECT_TIMEOUT, and any other
 * failure onFail.
 */
public class FinclMakeMoneyModelImpl implements FinclMakeMoneyModel {

    private static final String TAG = "FinclMakeMoneyModelImpl-->";

    @Override
    public void getFinclMakeMoney(String url, final OnFinclPublicInterface<MakeMoneyBean> onFinclPublicInterface) {
        // Empty map: postSign adds the signing fields.
        Map<String, Object> params = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<MakeMoneyBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<MakeMoneyBean> makeMoneyBeanResultData) {
                // A null envelope returns here without any listener call.
                if (makeMoneyBeanResultData == null) {
                    return;
                }
                super.onCode(makeMoneyBeanResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + makeMoneyBeanResultData);
                // Only code 0 counts as success; getData is passed on without a null check, so the
                // listener must cope with a missing bean.
                if (makeMoneyBeanResultData.getCode() == 0) {
                    onFinclPublicInterface.onSuccess(makeMoneyBeanResultData.getData());
                } else {
                    // The server's msg is passed exactly as returned, so it may be null or empty.
                    onFinclPublicInterface.onError(makeMoneyBeanResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // errorCode and the exception are dropped; the listener only sees the fixed
                // connection-error text.
                onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // The exception type decides the outcome: a timeout carries a message, everything
                // else goes to onFail without one.
                if (e instanceof SocketTimeoutException) {
                    onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onFinclPublicInterface.onFail();
                }
            }
        });
    }
}
