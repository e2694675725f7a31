/*
 * Sends collection requests through OkhttpUtils.postSign and maps each reply onto OnHomeInterface.
 * Both methods share one routing: code 0 goes to onSuccess and any other code sends the server's
 * msg to onError. An HTTP error sends CONNECT_ERROR. A failed request sends CONNECT_TIMEOUT on a
 * socket timeout and calls onFail otherwise. toCollection reports a status code, while
 * getCollectionList reports a page of TbGoodsBean.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionModelImpl implements CollectionModel {

    private static final String TAG = "CollectionModelImpl";

    /**
     * The goods id travels under the key "target", beside type and folder, and the reply data is
     * typed as a plain String.
     */
    @Override
    public void toCollection(String url, String type, String folder, String goods_id, final OnHomeInterface<Integer> onHomeInterface) {
        Map<String, Object> params = new HashMap<>();
        LogUtils.logi(TAG + url);
        params.put("type", type);
        params.put("folder", folder);
        params.put("target", goods_id);
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                // Success forwards the code itself, so the listener's Integer is 0 whenever
                // onSuccess fires here.
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getCode());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // A timeout is kept apart from other failures so the caller can show
                // CONNECT_TIMEOUT instead of taking the generic onFail path.
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Requests one page of the collection. page comes from the caller and size is always
     * ConstantsUtils.PAGESIZE, so every page asks for the same number of items.
     */
    @Override
    public void getCollectionList(String url, String type, int page, final OnHomeInterface<List<TbGoodsBean>> onHomeInterface) {
        Map<String, Object> params = new HashMap<>();
        LogUtils.logi(TAG + url);
        params.put("type", type);
        params.put("page", page);
        params.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results.getCode() == 0) {
                    // getData() is passed on unchanged, so the listener receives exactly the list
                    // the reply holds for this page.
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
