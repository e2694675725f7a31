/*
 * Wraps three home-screen requests around OkhttpUtils.postSign. getHome routes every non-null
 * outcome to OnHomeInterface, including errors and failures. packageIndex and receivePackage
 * notify OnHomeNewPeoplePackageInterface only on a good reply and just log anything else. The two
 * package calls are independent: receivePackage takes its ids from the caller, and the class keeps
 * no shared state between requests.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.beans.HongBaoBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.OnHomeNewPeoplePackageInterface;
import com.fenlanex.zfand.ui.home.model.HomeModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class HomeModelImpl implements HomeModel {

    private static final String TAG = "ZgandMakePurchaseModelI";

    /**
     * Sends the user id under "p" and the version under "v" with an "android-" prefix, so version
     * "2.3.1" goes out as "android-2.3.1".
     */
    @Override
    public void getHome(String url, String version, String userId, final OnHomeInterface onHomeInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("p", userId);
        params.put("v", "android-" + version);
        OkhttpUtils.getInstance().postSign(url,  params, new SimpleCallback<ResultData<HomeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HomeBean> results) {
                // A null reply returns before onCode, so neither SimpleCallback nor the listener
                // hears of it.
                if (results == null) {
                    return;
                }
                // The result code goes to SimpleCallback's own onCode handler before the listener
                // is told, for every non-null reply including code 0.
                super.onCode(results.getCode());
                LogUtils.logi(TAG+"请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Posts an empty parameter map, so the request carries no fields from this method.
     */
    @Override
    public void packageIndex(String url, final OnHomeNewPeoplePackageInterface onHomeNewPeoplePackageInterface) {
        Map<String, Object> params = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<HongBaoBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HongBaoBean> results) {
                LogUtils.logi(TAG+"请求成功" + results);
                // Three guards must all pass before the listener is called: a non-null reply, code
                // 0 and non-null data. Any miss returns silently.
                if (results==null)return;
                if (results.getCode()!=0)return;
                if (results.getData()==null)return;
                onHomeNewPeoplePackageInterface.packageIndex(results.getData());
            }

            // Errors and failures here are only logged, so the listener sees no callback when the
            // request fails.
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
    public void receivePackage(String url, String ids, final OnHomeNewPeoplePackageInterface onHomeNewPeoplePackageInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids",ids);
        // This callback parses the reply straight into HongBaoBean rather than ResultData, reading
        // code and msg from the bean itself.
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<HongBaoBean>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, HongBaoBean results) {
                LogUtils.logi(TAG+"请求成功" + results);
                // Only code 0 with a non-empty msg reaches packageReceiveSuccess, which receives
                // that msg. Code 0 with an empty msg, or any other code, produces no callback.
                if (results.getCode() == 0) {
                    if (!TextUtils.isEmpty(results.getMsg())) {
                        onHomeNewPeoplePackageInterface.packageReceiveSuccess(results.getMsg());
                    }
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
}
