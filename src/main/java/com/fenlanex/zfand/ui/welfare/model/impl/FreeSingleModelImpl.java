/*
 * Sends the free-item requests through the shared OkhttpUtils instance and turns each asynchronous
 * reply into a call on the caller's OnFreeSingleInterface. Every method builds a parameter map and
 * posts it with a SimpleCallback typed to the expected reply. In onSuccess it drops a null result,
 * passes the code to onCode, logs the reply, then dispatches. Only getJoinList tells the listener
 * about non-zero codes, server errors and transport failures; the other methods just log those
 * cases. getAdsInfo alone fills in and signs its parameters itself and uses plain post.
 */
package com.fenlanex.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.FreeSingleBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.welfare.OnFreeSingleInterface;
import com.fenlanex.zfand.ui.welfare.model.FreeSingleModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.HttpSignature;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeSingleModelImpl implements FreeSingleModel{

    /**
     * Prefix for every log line written by the callbacks below.
     */
    private static final String TAG="FreeSingleModelImpl-->";
    @Override
    public void getAds(String url, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String,Object> params=new HashMap<>();
        OkhttpUtils.getInstance().postSign(url,params,new SimpleCallback<ResultData<List<FreeSingleBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<FreeSingleBean>> freeSingleBeanResultData) {
                if(freeSingleBeanResultData==null){
                    return;
                }
                // Runs for every non-null result whatever its code, and before the listener is
                // called; the other methods follow the same order.
                super.onCode(freeSingleBeanResultData.getCode());
                LogUtils.logi(TAG+"请求成功"+ freeSingleBeanResultData);
                if(freeSingleBeanResultData.getCode() == 0){
                   onFreeSingleInterface.getAdsSuccess(freeSingleBeanResultData.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
            }
        });
    }

    @Override
    public void getAdsInfo(String url, String id, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        params.put(ConstantsUtils.APP_KEY,App.APPKEY);
        params.put(ConstantsUtils.TOKEN,App.token);
        params.put(ConstantsUtils._T,String.valueOf(System.currentTimeMillis()));
        // The signature is computed from the map as it stands, so its input is the four entries
        // above; anything put after this line, the signature included, is not part of it.
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        // Uses post rather than postSign, unlike every other request in these files.
        OkhttpUtils.getInstance().post(url,params,new SimpleCallback<ResultData<FreeSingleBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<FreeSingleBean> freeSingleBeanResultData) {
                if(freeSingleBeanResultData==null){
                    return;
                }
                super.onCode(freeSingleBeanResultData.getCode());
                LogUtils.logi(TAG+"请求成功"+ freeSingleBeanResultData);
                // Only code 0 reaches getAdsInfoSuccess; other codes and all errors are just
                // logged.
                if(freeSingleBeanResultData.getCode() == 0){
                    onFreeSingleInterface.getAdsInfoSuccess(freeSingleBeanResultData.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
            }
        });
    }

    @Override
    public void getNext(String url, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String,Object> params=new HashMap<>();
        OkhttpUtils.getInstance().postSign(url,params,new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String s) {
                if(s==null){
                    return;
                }
                LogUtils.logi(TAG+"请求成功"+ s);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
            }
        });
    }

    @Override
    public void join(String url, String freeId, String linkman, String phone, String address, String referrerId, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("freeId", freeId);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("address", address);
        params.put("referrerId", referrerId);
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {
                if (stringResultData == null) {
                    return;
                }
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                // Called for every non-null result, success or not: code 0 arrives as "0" and any
                // other code, say 3, as "3", so joinSuccess must check the text itself.
                onFreeSingleInterface.joinSuccess(String.valueOf(stringResultData.getCode()));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }

    @Override
    public void getJoinList(String url, int page, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap();
        params.put("page",page);
        params.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<List<AddressListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<AddressListBean>> listResultData) {
                // A null result returns without any callback, the one path on which this request
                // ends silently.
                if (listResultData == null) {
                    return;
                }
                super.onCode(listResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + listResultData);
                // Code 0 passes data, possibly empty or null, to getJoinListSuccess; any other
                // code passes the server's msg to getJoinListError.
                if (listResultData.getCode() == 0) {
                    onFreeSingleInterface.getJoinListSuccess(listResultData.getData());
                } else {
                    onFreeSingleInterface.getJoinListError(listResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // A server error gets a fixed message rather than anything taken from the
                // response.
                onFreeSingleInterface.getJoinListError("请求出错");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Transport failures, timeouts included, go to getJoinListFail with no message,
                // separate from the error callback.
                onFreeSingleInterface.getJoinListFail();
            }
        });
    }
}
