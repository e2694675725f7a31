/*
 * Covers the partner flow: reading partner info, opening a partnership with a chosen payment type,
 * and loading a fans team and a paged fans list. Each method posts a map to the caller's URL with
 * OkhttpUtils.postSign and routes the reply through an anonymous SimpleCallback. partnerIndex,
 * getFansTeam and getMyAndFrendFans let the callback parse a ResultData, then deliver data on code
 * 0 or msg otherwise. openPartner instead takes the raw body and parses it with Gson into a bean
 * chosen by payType. In all four methods, error responses give CONNECT_ERROR and socket timeouts
 * give CONNECT_TIMEOUT.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.FansTeamBean;
import com.fenlanex.zfand.beans.PartnerBean;
import com.fenlanex.zfand.beans.PayFreeBean;
import com.fenlanex.zfand.beans.PayWxBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.OnOpenPartnerInterface;
import com.fenlanex.zfand.ui.mine.model.OpenPartnerModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenPartnerModelImpl implements OpenPartnerModel {

    private static final String TAG = "OpenPartnerModelImpl";

    @Override
    public void partnerIndex(String url, final OnMinePublicInterface<PartnerBean> onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<PartnerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PartnerBean> resultData) {
                // A null reply returns without calling the listener; getFansTeam and
                // getMyAndFrendFans use the same guard.
                if (resultData == null) {
                    return;
                }
                // onCode runs only after the null check, since reading the code from a null result
                // would throw.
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
    public void openPartner(String url, final String payType, final OnOpenPartnerInterface onOpenPartnerInterface) {
        Map<String, Object> map = new HashMap<>();
        // The payment type is the only field sent, and the same value later decides how the reply
        // body is parsed.
        map.put("payType", payType);

        // The callback is typed String so the body arrives unparsed; its shape depends on payType
        // and is decoded below.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String resultData) {
                if (resultData == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + resultData);
                // A "FREE" reply is parsed as PayFreeBean. Codes 0 and 2 both go to freeSuccess
                // with the data, and any other code goes to onError with msg, so a code of 1 ends
                // in onError.
                if (payType.equals("FREE")) {
                    PayFreeBean result = new Gson().fromJson(resultData, PayFreeBean.class);
                    super.onCode(result.getCode());
                    if (result.getCode() == 0) {
                        onOpenPartnerInterface.freeSuccess(result.getData());
                    } else if (result.getCode() == 2) {
                        onOpenPartnerInterface.freeSuccess(result.getData());
                    } else {
                        onOpenPartnerInterface.onError(result.getMsg());
                    }
                } else if (!payType.equals("ALIPAY")) {
                    // Any payType other than "FREE" and "ALIPAY" is parsed as PayWxBean. The code
                    // goes to onCode, and then the data goes to wxpaySuccess whatever that code
                    // is.
                    PayWxBean result = new Gson().fromJson(resultData, PayWxBean.class);
                    super.onCode(result.getCode());
                    onOpenPartnerInterface.wxpaySuccess(result.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // The HTTP code from the error response is not used; every error reaches the
                // listener as CONNECT_ERROR.
                onOpenPartnerInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Only a timeout carries a message; any other exception becomes onFailure on the
                // partner listener with no details.
                if (e instanceof SocketTimeoutException) {
                    onOpenPartnerInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onOpenPartnerInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getFansTeam(String url, final OnMinePublicInterface<FansTeamBean> onMinePublicInterface) {
        // The fans team request sends no parameters from this method.
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<FansTeamBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<FansTeamBean> resultData) {
                if (resultData == null) {
                    return;
                }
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
    public void getMyAndFrendFans(String url, int page, final OnMinePublicInterface<List<UserInfoBean.UserData>> onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        // Page is sent as given and size is fixed at ConstantsUtils.PAGESIZE, so page 1 posts
        // {page=1, size=PAGESIZE}. The reply data is read as a list of UserInfoBean.UserData.
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<UserInfoBean.UserData>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<UserInfoBean.UserData>> resultData) {
                if (resultData == null) {
                    return;
                }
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
