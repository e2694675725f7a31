package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;

/**
 * Phone and WeChat login requests. The two phone methods report through OnPhoneLoginInterface, but
 * toWxLogin uses the raw OnMinePublicInterface, so callers need two listener kinds.
 */
public interface WxLoginModel {

    /**
     * 微信登录后绑定手机/手机登录
     * @param url
     * @param phoneFind
     * @param phoneCode
     * @param onPhoneLoginInterface
     */
    void toPhoneLogin(String url, String phoneFind, String phoneCode,
                      OnPhoneLoginInterface onPhoneLoginInterface);

    /**
     * 手机号登录发送验证码
     */
    void toPhoneVcodeSms(String url, String phone, OnPhoneLoginInterface onPhoneLoginInterface);

    /**
     * 微信登录
     * @param url
     * @param phoneCode
     * @param onPhoneLoginInterface
     */
    void toWxLogin(String url, String phoneCode, OnMinePublicInterface onPhoneLoginInterface);
}
