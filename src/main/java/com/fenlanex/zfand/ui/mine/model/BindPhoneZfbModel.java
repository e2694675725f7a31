package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Phone and Alipay binding requests. Every method reports through OnMinePublicInterface<String>,
 * and the implementation hands the server message, not data, to onSuccess. The phone flow runs
 * bindPhoneSms, then bindPhoneSmsCheck, then bindPhone.
 */
public interface BindPhoneZfbModel {

    /**
     * 修改/绑定手机
     * @param url
     * @param newPhone
     * @param newVcode
     * @param vcode
     * @param onBindPhoneZfbInterface
     */
    void bindPhone(String url, String newPhone, String newVcode, String vcode,
                   OnMinePublicInterface<String> onBindPhoneZfbInterface);
    /**
     * 手机绑定（修改第一步）
     * @param url
     * @param phone
     * @param onBindPhoneZfbInterface
     */
    void bindPhoneSms(String url, String phone, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    /**
     * 手机绑定(修改第二步，校验手机验证码)
     * @param url
     * @param phone
     * @param vcode
     * @param onBindPhoneZfbInterface
     */
    void bindPhoneSmsCheck(String url, String phone, String vcode,
                           OnMinePublicInterface<String> onBindPhoneZfbInterface);

    /**
     * 绑定支付宝
     * @param url
     * @param alipay
     * @param fullname
     * @param phoneCode
     * @param onBindPhoneZfbInterface
     */
    void bindZfb(String url, String alipay, String fullname, String phoneCode,
                 OnMinePublicInterface<String> onBindPhoneZfbInterface);

    /**
     * 发送验证码（绑定支付宝）
     * @param url
     * @param onBindPhoneZfbInterface
     */
    void bindZfbSms(String url, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    /**
     * 校验验证码（绑定支付宝）
     * @param url
     * @param vcode
     * @param onBindPhoneZfbInterface
     */
    void bindZfbSmsCheck(String url, String vcode,
                         OnMinePublicInterface<String> onBindPhoneZfbInterface);

}
