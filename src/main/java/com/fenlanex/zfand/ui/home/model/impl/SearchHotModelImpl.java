/*
 * Fetches hot search keywords and paged search results by posting parameter maps through the
 * shared OkhttpUtils singleton's postSign. Each method builds a fresh HashMap, sends it, and hands
 * the asynchronous outcome to the caller's OnHomeInterface. A result code of 0 passes the data
 * list to onSuccess, and any other code passes the server message to onError. The error callback
 * reports a fixed connection-error string, and the failure callback reports a timeout string for
 * SocketTimeoutException or calls onFail otherwise. No state is kept between calls, so both
 * methods can be called in any order.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.SearchHotBean;
import com.fenlanex.zfand.beans.SearchResultBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.SearchHotModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHotModelImpl implements SearchHotModel {
    private static final String TAG="SearchHotModelImpl";

    /**
     * Posts a map holding only "p". The response is parsed as a ResultData wrapping a list of
     * SearchHotBean, so the caller receives a List through the untyped OnHomeInterface.
     */
    @Override
    public void getHotkeys(String url, String p, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+""+url);
        map.put("p",p);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<SearchHotBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SearchHotBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // Code 0 is the only value treated as success, and getData is passed on as it is,
                // so the caller may receive null.
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // Timeouts get their own message, while every other failure calls onFail with no
                // text, so callers must handle both paths to clear any loading state.
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Sends five fields: query, p, sort, the page number boxed as an Integer, and the fixed page
     * size ConstantsUtils.PAGESIZE. Paging therefore depends on the caller passing page 1, 2, 3
     * and so on, while the size stays constant.
     */
    @Override
    public void getSearchList(String url, String query, String p, String sort, int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+"url"+url);
        LogUtils.logi(TAG+"p"+p);
        LogUtils.logi(TAG+"query-->"+query);
        LogUtils.logi(TAG+"sort-->"+sort);
        LogUtils.logi(TAG+"page-->"+page);
        map.put("query",query);
        map.put("p",p);
        map.put("sort",sort);
        map.put("page",page);
        map.put("size", ConstantsUtils.PAGESIZE);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<SearchResultBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SearchResultBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // Same outcome rule as getHotkeys, but the data is a list of SearchResultBean.
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
