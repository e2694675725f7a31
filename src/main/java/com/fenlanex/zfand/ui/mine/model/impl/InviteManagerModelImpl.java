/*
 * Fetches invite data for the mine screens: an index, a paged detail list, images and a QR code
 * string. Each of the four methods posts a parameter map to the caller's URL with
 * OkhttpUtils.postSign, using an anonymous SimpleCallback built on the application context, and
 * maps the reply onto an OnMinePublicInterface. All four route the same way: code 0 delivers the
 * data field, and any other code delivers the server msg as an error. An error response delivers
 * CONNECT_ERROR, and a failed request delivers CONNECT_TIMEOUT on socket timeout or onFailure
 * otherwise. No state is kept between calls, so they can run in any order.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class InviteManagerModelImpl implements InviteManagerModel {

    private static final String TAG = "InviteManagerModelImpl--->";

    @Override
    public void getInviteIndex(String url, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        // The map stays empty, so the index request carries no parameters from this method.
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> resultData) {
                // The code goes to the base callback's onCode before the listener is notified, so
                // whatever onCode does happens first, for zero and nonzero codes alike.
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                // Only code 0 reaches onSuccess. Any other code is passed to onCode and then
                // reported through onError with the server's msg.
                if (resultData.getCode() == 0) {
                    onMinePublicInterface.onSuccess(resultData.getData());
                } else {
                    onMinePublicInterface.onError(resultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // Neither the error response nor its HTTP code is passed on, so every error kind
                // reaches the listener as the same CONNECT_ERROR text.
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Only a SocketTimeoutException is turned into a message; any other failure
                // reaches the listener as a bare onFailure with no text.
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getInviteDetail(String url, int page, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        // Page is sent as given and size is always ConstantsUtils.PAGESIZE, so page 3 posts
        // {page=3, size=PAGESIZE}. Page is not range-checked, so 0 or a negative value is sent as
        // is.
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> resultData) {
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                // As in getInviteIndex, a nonzero code is reported through onError.
                if (resultData.getCode() == 0) {
                    onMinePublicInterface.onSuccess(resultData.getData());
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
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getImages(String url, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        // As in getInviteIndex, the map is empty and the reply data is expected to parse as an
        // InviteManagerBean.
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> resultData) {
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                if (resultData.getCode() == 0) {
                    onMinePublicInterface.onSuccess(resultData.getData());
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
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getHighQrCode(String url, final OnMinePublicInterface<String> onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();

        // Unlike the other three methods, this reply's data is a plain String. The callback is
        // therefore typed ResultData<String>, and on code 0 the listener receives that string.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> resultData) {
                super.onCode(resultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                if (resultData.getCode() == 0) {
                    onMinePublicInterface.onSuccess(resultData.getData());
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
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }
}
