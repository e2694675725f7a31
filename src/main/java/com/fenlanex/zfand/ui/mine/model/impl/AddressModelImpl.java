/*
 * Sends the address-book requests as signed POSTs and turns each reply into listener calls. Each
 * method fills a HashMap with form fields and hands it to OkhttpUtils.getInstance().postSign with
 * an anonymous SimpleCallback bound to the application context. That callback routes the outcome:
 * server code 0 goes to a success method, any other code goes to an error method with the server
 * message, an HTTP error reports CONNECT_ERROR, a socket timeout reports CONNECT_TIMEOUT and any
 * other exception calls a failure method. Saving uses OnMinePublicInterface, while delete and list
 * use OnAddressInterface.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnAddressInterface;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.AddressModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressModelImpl implements AddressModel {
    /**
     * Prefix for every log line written by the callbacks in this class.
     */
    private static final String TAG = "AddressModelImpl";

    /**
     * Saves one address, sending all seven fields under keys that match their parameter names; the
     * listener is final because the anonymous callback captures it. On code 0 the listener gets
     * the server message rather than any data: a reply with code 0 and message M yields
     * onSuccess(M), while code 1 with M yields onError(M).
     */
    @Override
    public void savaAddress(String url, String id, String linkman, String
            phone,
                            String province, String city,
                            String county, String address, final OnMinePublicInterface onAddressInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("linkman", linkman);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        map.put("address", address);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                // The server code is handed to the base callback's onCode first, before either
                // listener method runs.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onAddressInterface.onSuccess(results.getMsg());
                } else {
                    onAddressInterface.onError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAddressInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Only a SocketTimeoutException becomes an error carrying the CONNECT_TIMEOUT
                // text; every other exception ends in onFailure() with no message.
                if (e instanceof SocketTimeoutException) {
                    onAddressInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAddressInterface.onFailure();
                }
            }
        });
    }

    /**
     * Deletes the address whose id goes out under the key id. Success passes the reply's data, not
     * its message, to deleteAddressResult, but every error path, a non-zero code included, uses
     * the list's error and failure callbacks, so the listener cannot tell from the callback alone
     * whether a delete or a list load failed.
     */
    @Override
    public void deleteAddress(String url, String deleteId, final OnAddressInterface
            onAddressInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", deleteId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onAddressInterface.deleteAddressResult(results.getData());
                } else {
                    onAddressInterface.onGetAddressListError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAddressInterface.onGetAddressListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onAddressInterface.onGetAddressListError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAddressInterface.onGetAddressListFailure();
                }
            }
        });
    }

    /**
     * Loads the address list; the map stays empty, so this method adds no form fields of its own.
     */
    @Override
    public void getAddressList(String url, final OnAddressInterface onAcctAddressListInterface) {
        Map<String, Object> map = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<AddressListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<List<AddressListBean>> results) {
                // A null result returns at once, before onCode, so the listener gets no callback
                // at all for that reply.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // On code 0 the parsed list is passed on as it is; an empty or null data field
                    // reaches the listener unchanged.
                    onAcctAddressListInterface.onGetAddressListSuccess(results.getData());
                } else {
                    onAcctAddressListInterface.onGetAddressListError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctAddressListInterface.onGetAddressListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Same timeout split as in saving: a timeout gives an error text, any other
                // exception gives onGetAddressListFailure().
                if (e instanceof SocketTimeoutException) {
                    onAcctAddressListInterface.onGetAddressListError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctAddressListInterface.onGetAddressListFailure();
                }
            }
        });
    }
}
