/*
 * A BaseCallback whose hooks are empty, so subclasses override only what they need. Its one
 * built-in behaviour is in onCode: on code 997 it clears the stored token, phone, Alipay account
 * and full name, then opens LoginActivity carrying that code.
 */
package com.fenlanex.zfand.utils.http;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.UserInfoUtils;

public abstract class SimpleCallback<T> extends BaseCallback<T> {

    private static final String TAG = "SimpleCallback";
    protected Context mContext;

    public SimpleCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBeforeRequest(Request request) {
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onResponse(Response response) {
    }

    @Override
    public void onSuccess(Response response, T t) {
    }

    @Override
    public void onError(Response response, int code, Exception e) {
    }

    @Override
    public void onCode(int code) {
        // FLAG_ACTIVITY_NEW_TASK is set because mContext may not be an Activity. The code is
        // passed in the bundle under LOGIN_KEY. Every code, including 997, is logged afterwards.
        if (code == 997) {
            UserInfoUtils.getInstance(App.getAppContext()).saveUserToken("");
            UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone("");
            UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay("");
            UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName("");
            Intent newIntent = new Intent(mContext, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(LoginActivity.LOGIN_KEY, code);
            newIntent.putExtras(bundle);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(newIntent);
        }
        LogUtils.logi(TAG + "code值：" + code);
    }

}
