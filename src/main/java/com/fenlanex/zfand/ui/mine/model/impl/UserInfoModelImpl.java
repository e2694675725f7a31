/*
 * Fetches the signed-in user's account data and reports the outcome to an OnMinePublicInterface
 * listener. getUserInfo passes an empty parameter map to OkhttpUtils.postSign and reads the reply
 * as a ResultData wrapping UserInfoBean.UserData. A reply with code 0 and data sends that data to
 * onSuccess, and any other reply sends the server's message to onError. An HTTP error reports
 * CONNECT_ERROR, a timeout reports CONNECT_TIMEOUT, and any other transport failure calls
 * onFailure.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.UserInfoModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */

public class UserInfoModelImpl implements UserInfoModel {

    private static final String TAG = "UserInfoModelImpl";

    @Override
    public void getUserInfo(String url, final OnMinePublicInterface onAcctUserInfoInterface) {
        Map<String, Object> map = new HashMap<String, Object>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<UserInfoBean.UserData>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<UserInfoBean.UserData> results) {
                // A null parsed result returns before onCode and before either listener callback
                // runs.
                if (results == null) return;
                // The code goes to the base callback's onCode before the listener is told, so
                // whatever that base handling does for the code runs first.
                super.onCode(results.getCode());
                LogUtils.logi(TAG+ "-->请求成功" + results);
                // Both checks must pass, so code 0 with null data still goes to onError with the
                // server message.
                if (results.getCode() == 0 && results.getData() != null) {
                    onAcctUserInfoInterface.onSuccess(results.getData());
                } else {
                    onAcctUserInfoInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+ "-->请求错误");
                onAcctUserInfoInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+ "-->请求失败");
                // Timeouts get their own message, while every other failure reaches the listener
                // only as a bare onFailure.
                if (e instanceof SocketTimeoutException){
                    onAcctUserInfoInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onAcctUserInfoInterface.onFailure();
                }
            }
        });
    }
}
