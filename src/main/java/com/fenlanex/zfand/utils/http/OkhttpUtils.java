/*
 * Sends form POST and GET requests through one shared OkHttp client and hands the results to a
 * BaseCallback. The callback's mType decides whether the body is passed on as raw text or
 * converted with Gson. postSign feeds post, and post and get both end in request, which enqueues
 * the call asynchronously. request reads and converts the body on OkHttp's thread, then relays the
 * outcome to the main thread through a Handler.
 */
package com.fenlanex.zfand.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求（OkHttp）。Every callback is delivered on the main thread: onBeforeRequest before the
 * call, onFailure when no response came, otherwise onResponse and then onSuccess (HTTP 2xx, body
 * converted to the callback's type; String gets the raw body) or onError (other status, or a body
 * that cannot be converted). onCode is left to the callers.
 */
public class OkhttpUtils {

    private static final String TAG = "OkhttpUtils--->";

    private static OkhttpUtils instance;

    /**
     * One client serves every request, so connections and threads are shared.
     */
    private final OkHttpClient mOkHttpClient;

    private final Gson mGson;

    /**
     * Main-looper handler that moves the result callbacks off OkHttp's worker threads.
     */
    private final Handler mHandler;

    private OkhttpUtils() {
        mOkHttpClient = new OkHttpClient();
        // Connect timeout is 10 s, read and write timeouts 15 s each, for every request made
        // through this instance.
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(15, TimeUnit.SECONDS);
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkhttpUtils getInstance() {
        if (instance == null) {
            instance = new OkhttpUtils();
        }
        return instance;
    }

    /**
     * 带签名的POST：adds app_key, token and _t, then the sign over them, and posts the form.
     */
    public <T> void postSign(String url, Map<String, Object> params, BaseCallback<T> callback) {
        // A null map is replaced; a caller's map is changed in place and still holds the added
        // keys afterwards.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token == null ? "" : App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is computed after app_key, token and _t are put into the map that
        // getSignature receives; _t changes every millisecond, so each signed request differs.
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        post(url, params, callback);
    }

    /**
     * POST表单，参数原样提交（null值提交为""）
     */
    public <T> void post(String url, Map<String, Object> params, BaseCallback<T> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null keys are skipped and null values become ""; other values go through
                // String.valueOf, so Integer 5 becomes "5".
                if (entry.getKey() == null) {
                    continue;
                }
                Object value = entry.getValue();
                builder.add(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        request(request, callback);
    }

    /**
     * GET
     */
    public <T> void get(String url, BaseCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        request(request, callback);
    }

    private <T> void request(final Request request, final BaseCallback<T> callback) {
        LogUtils.logi(TAG + request.method() + " " + request.urlString());
        // Runs synchronously on the calling thread before the call is enqueued.
        callback.onBeforeRequest(request);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, final IOException e) {
                LogUtils.logi(TAG + "请求失败：" + request.urlString(), e);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                final int code = response.code();
                Object parsed = null;
                Exception error = null;
                if (response.isSuccessful()) {
                    try {
                        // The body is read and converted on the worker thread, so the main thread
                        // only receives the finished object.
                        String body = response.body().string();
                        // Identity check: a callback typed String, or one with no type argument,
                        // which BaseCallback maps to String, gets the raw body unchanged.
                        if (callback.mType == String.class) {
                            parsed = body;
                        } else {
                            // Gson is given the full generic type, so a type like
                            // ResultData<HomeBean> is built with its nested bean; malformed JSON
                            // throws and becomes the exception passed to onError.
                            parsed = mGson.fromJson(body, callback.mType);
                        }
                    } catch (Exception e) {
                        LogUtils.logi(TAG + "解析失败：" + request.urlString(), e);
                        error = e;
                    }
                } else {
                    try {
                        // A non-2xx body is closed without being read, so the connection is
                        // released; onError then receives a null exception.
                        response.body().close();
                    } catch (Exception ignored) {
                    }
                }
                // Copied into final locals so the main-thread Runnable can capture them.
                final Object result = parsed;
                final Exception exception = error;
                // Success needs both a 2xx status and a successful conversion; a 200 with bad JSON
                // goes to onError with code 200 and the parse exception.
                final boolean success = response.isSuccessful() && error == null;
                mHandler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        callback.onResponse(response);
                        if (success) {
                            // Because of erasure the cast is not checked at runtime; it matches T
                            // when mType was derived from T by BaseCallback.
                            callback.onSuccess(response, (T) result);
                        } else {
                            callback.onError(response, code, exception);
                        }
                    }
                });
            }
        });
    }
}
