/*
 * Fetches card-package data with signed POSTs, either a list of CardPackageBean or a single bean
 * by id. Both methods post a HashMap through OkhttpUtils.getInstance().postSign, and their
 * SimpleCallback routes code 0 to onSuccess with the parsed data, other codes to onError with the
 * server message, HTTP errors to CONNECT_ERROR, timeouts to CONNECT_TIMEOUT and other exceptions
 * to onFailure(). The listener is the raw OnMinePublicInterface type, so nothing at compile time
 * ties the data's type to what the caller expects.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.CardPackageBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.CardPackageModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardPackageModelImpl implements CardPackageModel {
    /**
     * Log prefix for both request callbacks.
     */
    private static final String TAG = "AcctCardPackageModelImp";

    /**
     * Requests the card list with an empty map, so no form fields are added here.
     */
    @Override
    public void getCardList(String url, final OnMinePublicInterface onZgandInterface) {
        Map<String, Object> map = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<CardPackageBean>>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<List<CardPackageBean>> results) {
                // A null parsed result returns before onCode, so the listener gets no callback for
                // that reply.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // For code 0 the whole list goes to the listener as it is, even when it is
                    // empty.
                    onZgandInterface.onSuccess(results.getData());
                } else {
                    onZgandInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onZgandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onZgandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onZgandInterface.onFailure();
                }
            }
        });
    }

    /**
     * Sends detail_id under the key id and, on code 0, passes the single CardPackageBean from the
     * reply's data to the listener.
     */
    @Override
    public void getCardListDetail(String url, String detail_id, final OnMinePublicInterface onZgandInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",detail_id);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<CardPackageBean>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<CardPackageBean> results) {
                // The server code reaches the base callback's onCode before the listener is told
                // anything.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onZgandInterface.onSuccess(results.getData());
                } else {
                    onZgandInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onZgandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A timeout yields onError with the CONNECT_TIMEOUT text; any other exception only
                // calls onFailure(), with no message.
                if (e instanceof SocketTimeoutException) {
                    onZgandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onZgandInterface.onFailure();
                }
            }
        });
    }

}
