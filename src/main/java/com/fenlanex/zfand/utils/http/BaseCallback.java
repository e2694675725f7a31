package com.fenlanex.zfand.utils.http;

import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 请求回调。mType is the type argument given by the (anonymous) subclass, e.g.
 * ResultData&lt;HomeBean&gt;; OkhttpUtils parses the response body into it.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * The first type argument of the nearest parameterized superclass (the direct one for the
     * anonymous subclasses the callers write).
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Class<?> cls = subclass;
        while (cls != null && cls != BaseCallback.class) {
            Type superclass = cls.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (!(type instanceof TypeVariable)) {
                    return $Gson$Types.canonicalize(type);
                }
            }
            cls = cls.getSuperclass();
        }
        // 未给出泛型参数时按字符串处理
        return String.class;
    }

    /**
     * 请求发出之前
     */
    public abstract void onBeforeRequest(Request request);

    /**
     * 没有收到响应（网络错误、超时）
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * 收到任何响应时，在onSuccess/onError之前
     */
    public abstract void onResponse(Response response);

    /**
     * HTTP 2xx，且响应体已转换为T
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * HTTP非2xx，或响应体无法转换为T
     */
    public abstract void onError(Response response, int code, Exception e);

    /**
     * 业务code，由调用方自己调用
     */
    public abstract void onCode(int code);
}
