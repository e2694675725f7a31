/*
 * Hands each incoming intent to the app-wide WeChat API, which calls back onReq or onResp on this
 * activity; an intent it does not handle, and any request, closes the screen. A login answer
 * starts two network calls in order. toWxLogin exchanges the code for a token and stores it, and
 * only then does getUserInfo store the profile fields and choose toBindPhone or toLogin. A failing
 * step shows a toast and finishes, except a failed profile fetch, which still goes through toLogin
 * because the token is already saved.
 */
package com.fenlanex.zfand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.activity.CheckLoginPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.mine.model.UserInfoModel;
import com.fenlanex.zfand.ui.mine.model.WxLoginModel;
import com.fenlanex.zfand.ui.mine.model.impl.UserInfoModelImpl;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录（及分享）回调页。
 * A SendAuth answer's code is exchanged for the user token (WxLoginModel.toWxLogin); the token is
 * saved, then the user info decides the next screen: no bound phone → CheckLoginPhoneActivity in
 * login mode (BIND_PHONE), else LoginActivity, whose onNewIntent routes on like after a phone login.
 * Share answers and refused/cancelled logins just close this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Prefix for this screen's log lines.
     */
    private static final String TAG = "WXEntryActivity";

    /**
     * Must be created before handleIntent runs, because the response callbacks use them.
     */
    private WxLoginModel wxLoginModel;
    private UserInfoModel userInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxLoginModel = new WxLoginModelImpl();
        userInfoModel = new UserInfoModelImpl();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest answer when the screen is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // With no API, or an intent the API does not treat as a WeChat callback, there is nothing
        // to handle.
        if (App.api == null || !App.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled here.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logi(TAG + "-->微信回调:" + resp.getType() + "," + resp.errCode);
        // Only SendAuth.Resp is a login answer; any other answer type just closes the screen.
        if (!(resp instanceof SendAuth.Resp)) {
            //分享等其它回调
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) resp).code;
                // A success without a code is treated as a failed login.
                if (TextUtils.isEmpty(code)) {
                    ToastUitls.showMyToast(getString(R.string.module_mine_wx_login_fail));
                    finish();
                } else {
                    toWxLogin(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUitls.showMyToast(getString(R.string.module_mine_wx_login_cancel));
                finish();
                break;
            default:
                ToastUitls.showMyToast(getString(R.string.module_mine_wx_login_fail));
                finish();
                break;
        }
    }

    /**
     * 用微信授权code换取用户token
     */
    private void toWxLogin(String code) {
        // On each failure path this screen finishes, so the user returns to whatever screen was
        // open before.
        wxLoginModel.toWxLogin(ApiConstants.wx_login, code, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String token) {
                // An empty token counts as a failed login, even though the call itself succeeded.
                if (TextUtils.isEmpty(token)) {
                    ToastUitls.showMyToast(getString(R.string.module_mine_wx_login_fail));
                    finish();
                    return;
                }
                //获取用户token，保存到本地
                UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(token);
                // Runs only after the token is saved; a failure here still goes on through
                // toLogin.
                getUserInfo();
            }

            @Override
            public void onFailure() {
                // Network failure gives a generic message; onError shows the server's own message
                // instead.
                ToastUitls.showMyToast(getString(R.string.module_network_fail));
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUitls.showMyToast(message);
                finish();
            }
        });
    }

    /**
     * 获取用户信息，判断是否已绑定手机
     */
    private void getUserInfo() {
        userInfoModel.getUserInfo(ApiConstants.user_info, new OnMinePublicInterface<UserInfoBean.UserData>() {
            @Override
            public void onSuccess(UserInfoBean.UserData userData) {
                // Each profile field is saved only when non-empty, so empty values are never
                // written.
                UserInfoUtils userInfoUtils = UserInfoUtils.getInstance(App.getAppContext());
                if (!TextUtils.isEmpty(userData.getId())) {
                    userInfoUtils.saveUserId(userData.getId());
                }
                if (!TextUtils.isEmpty(userData.getNickname())) {
                    userInfoUtils.saveUserNickName(userData.getNickname());
                }
                if (!TextUtils.isEmpty(userData.getFullname())) {
                    userInfoUtils.saveUserFullName(userData.getFullname());
                }
                if (!TextUtils.isEmpty(userData.getAlipay())) {
                    userInfoUtils.saveUserAlipay(userData.getAlipay());
                }
                // An empty phone means the account has none bound; the phone is saved only when
                // present.
                if (TextUtils.isEmpty(userData.getPhone())) {
                    toBindPhone();
                } else {
                    userInfoUtils.saveUserPhone(userData.getPhone());
                    toLogin();
                }
            }

            @Override
            public void onFailure() {
                // Both failure paths continue to toLogin, which checks whether the stored login
                // still holds.
                toLogin();
            }

            @Override
            public void onError(String message) {
                toLogin();
            }
        });
    }

    /**
     * 登录完成：回到登录页，由其 onNewIntent 按进入来源跳转
     */
    private void toLogin() {
        // A 997 answer has already cleared the token and reopened the login page itself.
        if (!App.isLogin()) {
            finish();
            return;
        }
        ActivityUtils.startActivity(this, LoginActivity.class, null, true);
    }

    /**
     * 未绑定手机：登录时验证手机，完成或返回后进入首页
     */
    private void toBindPhone() {
        // The login page has done its part; the bind screen leads on to the main page.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        // BIND_PHONE true puts the bind screen in login mode, and MAIN_INDEX tells it which
        // MainActivity index to open afterwards.
        Bundle bundle = new Bundle();
        bundle.putBoolean(CheckLoginPhoneActivity.BIND_PHONE, true);
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF_LOADING);
        ActivityUtils.startActivity(this, CheckLoginPhoneActivity.class, bundle, true);
    }
}
