/*
 * Loads the current user's profile from the given URL with an empty signed POST and hands a
 * UserInfoBean to an OnMinePublicInterface. A reply counts as success only when its code is 0 and
 * its data is non-null; otherwise the server msg goes to onError. Error responses map to
 * CONNECT_ERROR, socket timeouts to CONNECT_TIMEOUT, and other failures to onFailure.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.MineModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class MineModelImpl implements MineModel {

    private static final String TAG = "MineModelImpl";

    @Override
    public void getMy(String url, final OnMinePublicInterface onAcctMyInterface) {
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<UserInfoBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<UserInfoBean> resultData) {
                // A null reply returns before onCode and logging, and the listener gets no call at
                // all, so a caller waiting on it is never told.
                if (resultData == null) {
                    return;
                }
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                // A code of 0 with null data still goes to onError, carrying the server msg.
                if (resultData.getCode() == 0 && resultData.getData() != null) {
                    onAcctMyInterface.onSuccess(resultData.getData());
                } else {
                    onAcctMyInterface.onError(resultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctMyInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onAcctMyInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctMyInterface.onFailure();
                }
            }
        });
    }
}
