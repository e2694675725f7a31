/*
 * Sends the phone and Alipay binding requests, including the code-sending and code-checking steps,
 * as signed POSTs. Each method builds a HashMap of form fields and posts it through
 * OkhttpUtils.getInstance().postSign with a SimpleCallback typed to ResultData<String>. Outcomes
 * reach OnMinePublicInterface<String> in one pattern: code 0 gives onSuccess with the server
 * message, any other code gives onError with that message, an HTTP error gives CONNECT_ERROR, a
 * timeout gives CONNECT_TIMEOUT and other exceptions give onFailure(). Only the phone binding and
 * the Alipay binding also write to UserInfoUtils, and only after a code-0 reply.
 */
package com.fenlanex.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.BindPhoneZfbModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class BindPhoneZfbModelImpl implements BindPhoneZfbModel {
    /**
     * Log prefix shared by all six request callbacks.
     */
    private static final String TAG = "AcctBindPhoneZfbModelIm";

    /**
     * Sends newPhone, newVcode and vcode under keys of the same names. newPhone is final because
     * the success callback captures it to store it locally.
     */
    @Override
    public void bindPhone(String url, final String newPhone, String newVcode, String vcode,
                          final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("newPhone", newPhone);
        map.put("newVcode", newVcode);
        map.put("vcode", vcode);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                // The code goes to the base callback's onCode before the listener is called, the
                // same order used in every method here.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                    // The listener hears of success before the new number is stored, so code in
                    // onSuccess that reads the saved phone still sees the previous value. Nothing
                    // is stored when the code is non-zero or the request fails.
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone
                            (newPhone);
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A SocketTimeoutException becomes onError(CONNECT_TIMEOUT); any other exception
                // becomes onFailure(), which carries no message.
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Sends only the phone field. The listener always receives the server's message string: code 0
     * with message M gives onSuccess(M), code 2 with M gives onError(M).
     */
    @Override
    public void bindPhoneSms(String url, String phone, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });

    }

    /**
     * Sends phone and vcode together; the result depends only on the server's code, and nothing is
     * stored locally whatever the reply.
     */
    @Override
    public void bindPhoneSmsCheck(String url, String phone, String vcode,
                                  final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });

    }

    /**
     * Binds the Alipay account. The code given as phoneCode is posted under the key vcode, not
     * phoneCode, and alipay and fullname are final so the callback can save them after a code-0
     * reply.
     */
    @Override
    public void bindZfb(String url, final String alipay, final String fullname, String phoneCode,
                        final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("alipay", alipay);
        map.put("fullname", fullname);
        map.put("vcode", phoneCode);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // The listener is notified before the name and account are saved below, so
                    // reading them inside onSuccess gives the old values; a non-zero code leaves
                    // both stored values untouched.
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                    //保存绑定的支付宝信息
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName
                            (fullname);
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay
                            (alipay);
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Requests a code with an empty map, so the URL is the only input that varies between calls.
     */
    @Override
    public void bindZfbSms(String url, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {

        Map<String, Object> map = new HashMap<>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Checks a code posted under vcode; like the phone check it reports only the server's message
     * and stores nothing.
     */
    @Override
    public void bindZfbSmsCheck(String url, String vcode,
                                final OnMinePublicInterface<String> onBindPhoneZfbInterface) {

        Map<String, Object> map = new HashMap<>();
        map.put("vcode", vcode);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>
                (App.getAppContext()) {
            @Override
            public void onSuccess(Response response, final ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Same timeout split as the other methods: an error text for a timeout,
                // onFailure() for anything else.
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }
}
