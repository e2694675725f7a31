/*
 * Sends three pre-login requests: WeChat login with an authorization code, phone login with a
 * verification code, and a request for an SMS verification code. Each method builds a map with its
 * own fields plus app key, an empty token and a millisecond timestamp, computes a signature over
 * that map, adds the signature, and posts the map with OkhttpUtils.post. WeChat login reports
 * every outcome through OnMinePublicInterface. The two phone methods call their
 * OnPhoneLoginInterface only on code 0 and show a toast for every other outcome, so the listener
 * never hears about errors.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;
import com.fenlanex.zfand.ui.mine.model.WxLoginModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.http.HttpSignature;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录
 */

public class WxLoginModelImpl implements WxLoginModel {

    private static final String TAG = "WxLoginModelImpl";

    @Override
    public void toWxLogin(String url, String wxCode, final OnMinePublicInterface onAcctFeedbackInterface) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The WeChat authorization code is sent under the literal key "code".
        map.put("code", wxCode);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        // An empty token is still put into the map, so it takes part in the signature like the
        // other fields.
        map.put(ConstantsUtils.TOKEN, "");
        // The timestamp is the current time in milliseconds, written as a decimal string.
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is computed before SIGNATURE is added, so it covers only the four entries
        // above. Any new parameter has to be put in before this line to be signed.
        String sign = HttpSignature.getSignature(map);
        map.put(ConstantsUtils.SIGNATURE, sign);
        // The map is already signed here, so it goes through plain post, unlike UserInfoModelImpl,
        // which hands postSign an empty map.
        OkhttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                // Only the code is checked, and the data string is handed on as it arrived, even
                // when it is null.
                if(results.getCode()==0){
                    onAcctFeedbackInterface.onSuccess(results.getData());
                }else {
                    onAcctFeedbackInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctFeedbackInterface.onError(StringConstants.CONNECT_ERROR);
            }


            @Override
            public void onFailure(Request request, Exception e) {

                LogUtils.logi(TAG + "-->请求失败");
                // A timeout is reported as CONNECT_TIMEOUT through onError, and other failures use
                // the listener's onFailure.
                if(e instanceof SocketTimeoutException){
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onAcctFeedbackInterface.onFailure();
                }

            }
        });
    }

    @Override
    public void toPhoneLogin(String url, String phone, String vcode, final OnPhoneLoginInterface onAcctFeedbackInterface) {
        // Same signing order as toWxLogin, with phone and vcode as the request's own fields.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, "");
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        String sign = HttpSignature.getSignature(map);
        map.put(ConstantsUtils.SIGNATURE, sign);
        OkhttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                if(results.getCode()==0){
                    // Only success reaches the listener. Server errors, HTTP errors and failures
                    // below each end in a toast.
                    onAcctFeedbackInterface.phoneLoginSuccess(results.getData());
                }else {
                    ToastUitls.showMyToast(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                ToastUitls.showMyToast(StringConstants.CONNECT_ERROR);

            }

            @Override
            public void onFailure(Request request, Exception e) {

                LogUtils.logi(TAG + "-->请求失败");
                if(e instanceof SocketTimeoutException){
                    // A timeout toasts CONNECT_TIMEOUT and any other failure toasts CONNECT_FAIL.
                    ToastUitls.showMyToast(StringConstants.CONNECT_TIMEOUT);
                }else {
                    ToastUitls.showMyToast(StringConstants.CONNECT_FAIL);
                }
            }

        });
    }

    @Override
    public void toPhoneVcodeSms(String url, String phone, final OnPhoneLoginInterface onAcctFeedbackInterface) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, "");
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // getSignature runs before put stores its result, so the signature again covers only the
        // phone, app key, token and timestamp entries.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkhttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                if(results.getCode()==0){
                    // The returned data string goes to phoneVcodeSmsSuccess, and a nonzero code
                    // only shows the server message as a toast.
                    onAcctFeedbackInterface.phoneVcodeSmsSuccess(results.getData());
                }else{
                    ToastUitls.showMyToast(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                ToastUitls.showMyToast(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {

                LogUtils.logi(TAG + "-->请求失败");
                if(e instanceof SocketTimeoutException){
                    ToastUitls.showMyToast(StringConstants.CONNECT_TIMEOUT);
                }else {
                    ToastUitls.showMyToast(StringConstants.CONNECT_FAIL);
                }

            }
        });
    }
}
