/*
 * Sends order-list and order-delete requests for three sources, Tb, Pdd and Jd, through
 * OkhttpUtils.postSign, and turns each reply into at most one call on the caller's
 * OnOrderInterface. Each method builds a parameter map and passes an anonymous SimpleCallback.
 * List requests carry status, page and a fixed page size, with the Tb one adding a cookie; delete
 * requests carry only an id. All callbacks share one mapping: code 0 goes to onSuccess or
 * onResetSuccess, any other code sends the server msg to onError, an HTTP error sends
 * CONNECT_ERROR, a timeout sends CONNECT_TIMEOUT and other failures call onFailure. The class
 * keeps no state between calls, since each callback captures what it needs from its method's final
 * parameters.
 */
package com.fenlanex.zfand.ui.order.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.HongBaoBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.ShopOrderListBean;
import com.fenlanex.zfand.ui.order.OnOrderInterface;
import com.fenlanex.zfand.ui.order.model.OrderListModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListModelImpl implements OrderListModel {

    /**
     * Prefix shared by the log lines of all six requests, so the log does not show which source a
     * line came from.
     */
    private static final String TAG = "OrderListModelImpl";

    @Override
    public void getTbOrderList(String url, String status, String tbCookie, final int page, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        // the cookie is a session secret, so only its presence is logged
        LogUtils.logi("OrderListModelImpl cookie set= " + (tbCookie != null));
        map.put("cookies", tbCookie);
        map.put("status", status);
        // Only page changes between calls for the same status, because size always comes from
        // ConstantsUtils.PAGESIZE.
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);
        // The type argument fixes what onSuccess receives: a ResultData wrapping the list of
        // ShopOrderListBean for this page.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<ShopOrderListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShopOrderListBean>> results) {
                // A null result ends the callback with no listener call at all, so the caller gets
                // no success, error or failure for this page.
                if (results == null) {
                    return;
                }
                // The reply code is handed to the base callback's onCode before the listener sees
                // the result.
                super.onCode(results.getCode());
                // page is logged so replies for different pages can be told apart in the log; it
                // is final so the anonymous callback can capture it.
                LogUtils.logi(TAG + "-->请求成功--->page--->" + page + "--->" + results);
                // Code 0 is the only success and delivers the data list to onSuccess; any other
                // code sends the server's own msg to onError instead of a fixed string.
                if (results.getCode() == 0) {
                    onShopOrderPublicInterface.onSuccess(results.getData());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Every HTTP error maps to the request-error message, whatever errorCode or
                // exception arrived.
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    // onError sends a different message, so the listener can tell an HTTP error
                    // from a timeout.
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    // Any other failure reaches the listener with no message or exception
                    // attached.
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void deleteTbOrder(String url, String id, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The reply is typed as ResultData<HongBaoBean>, but nothing below reads the HongBaoBean.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HongBaoBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HongBaoBean> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功--->" + results);
                if (results.getCode() == 0) {
                    // On code 0 the server msg goes to onResetSuccess, not onSuccess, so the
                    // listener can tell a finished delete from a loaded page.
                    onShopOrderPublicInterface.onResetSuccess(results.getMsg());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Same split as the list requests: a timeout gives CONNECT_TIMEOUT through
                // onError, and every other failure calls onFailure.
                if (e instanceof SocketTimeoutException) {
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }


    @Override
    public void getPddOrderList(String url, String status, final int page, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<ShopOrderListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShopOrderListBean>> results) {
                // As in the Tb list, a null result produces no listener call.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功--->page--->" + page + "--->" + results);
                // Code 0 passes the page's list on; any other code passes the server msg to
                // onError.
                if (results.getCode() == 0) {
                    onShopOrderPublicInterface.onSuccess(results.getData());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void deletePddOrder(String url, String id, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HongBaoBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HongBaoBean> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功--->" + results);
                if (results.getCode() == 0) {
                    // A successful delete reports the server msg through onResetSuccess, matching
                    // the Tb delete.
                    onShopOrderPublicInterface.onResetSuccess(results.getMsg());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }


    @Override
    public void getJdOrderList(String url, String status, final int page, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<ShopOrderListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShopOrderListBean>> results) {
                // A null result again stops here without notifying the listener.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功--->page--->" + page + "--->" + results);
                if (results.getCode() == 0) {
                    onShopOrderPublicInterface.onSuccess(results.getData());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void deleteJdOrder(String url, String id, final OnOrderInterface onShopOrderPublicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HongBaoBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HongBaoBean> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功--->" + results);
                if (results.getCode() == 0) {
                    // Code 0 reports the server msg through onResetSuccess; any other code sends
                    // it to onError.
                    onShopOrderPublicInterface.onResetSuccess(results.getMsg());
                } else {
                    onShopOrderPublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShopOrderPublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    // A timeout is reported through onError with CONNECT_TIMEOUT, while other
                    // failures call onFailure without details.
                    onShopOrderPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onShopOrderPublicInterface.onFailure();
                }
            }
        });
    }
}
