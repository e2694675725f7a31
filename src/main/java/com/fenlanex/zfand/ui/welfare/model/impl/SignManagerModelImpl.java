/*
 * Sends the sign-in requests through OkhttpUtils.postSign and reports every outcome to an
 * OnSignManagerInterface. Both methods post an empty map and route failures to getSignListError: a
 * null result or onError gives CONNECT_ERROR, and a SocketTimeoutException gives CONNECT_TIMEOUT.
 * Because the sign-in request reuses that same error callback, a listener cannot tell from the
 * callback alone which of the two requests failed. Success goes to getSignListSuccess for the list
 * and to toSign for signing in.
 */
package com.fenlanex.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.SignListBean;
import com.fenlanex.zfand.ui.welfare.OnSignManagerInterface;
import com.fenlanex.zfand.ui.welfare.model.SignManagerModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class SignManagerModelImpl implements SignManagerModel{

    /**
     * Log prefix, joined directly to each message with no separator.
     */
    private static final String TAG="SignManagerModelImpl";
    @Override
    public void getSignList(String url, final OnSignManagerInterface listener) {
        Map<String,Object> params=new HashMap<>();

        OkhttpUtils.getInstance().postSign(url,params,new SimpleCallback<SignListBean>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, SignListBean signListBean) {
                // A reply that could not be turned into a SignListBean is reported as a connect
                // error rather than ignored.
                if (signListBean == null) {
                    listener.getSignListError(StringConstants.CONNECT_ERROR);
                    return;
                }
                // The code is read from SignListBean itself, not from a ResultData wrapper as in
                // the other requests.
                super.onCode(signListBean.getCode());
                LogUtils.logi(TAG+"请求成功"+signListBean);
                // A non-zero code is reported through the error callback.
                if(signListBean.getCode()== 0){
                    listener.getSignListSuccess(signListBean);
                }else {
                    // The server's message is dropped here; the listener only sees the generic
                    // connect-error text.
                    listener.getSignListError(StringConstants.CONNECT_ERROR);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                listener.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // Timeouts are reported as such; any other failure is reported as a connect error.
                if (e instanceof SocketTimeoutException) {
                    listener.getSignListError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    listener.getSignListError(StringConstants.CONNECT_ERROR);
                }
            }
        });
    }

    @Override
    public void toSign(String url, final OnSignManagerInterface listener) {
        Map<String,Object> params=new HashMap<>();
        // Logs the target url before the request is sent.
        LogUtils.logi(TAG+url);
        OkhttpUtils.getInstance().postSign(url,params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {

                // A missing result is reported through the error callback.
                if (stringResultData == null) {
                    listener.getSignListError(StringConstants.CONNECT_ERROR);
                    return;
                }
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG+"请求成功"+stringResultData);
                // On code 0 the listener's toSign receives the server's msg, not data.
                if(stringResultData.getCode()==0){
                    listener.toSign(stringResultData.getMsg());
                }else {
                    // Unlike getSignList, a refused sign-in passes the server's own msg on, so the
                    // listener can show why it failed.
                    listener.getSignListError(stringResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                // The errorCode and exception are not passed on; only the generic connect-error
                // text is.
                listener.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // As in getSignList, a failure other than a timeout is reported as a connect error.
                if (e instanceof SocketTimeoutException) {
                    listener.getSignListError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    listener.getSignListError(StringConstants.CONNECT_ERROR);
                }
            }
        });
    }
}
