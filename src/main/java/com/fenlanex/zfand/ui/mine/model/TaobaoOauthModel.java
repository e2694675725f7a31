package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Sends an authorization code to url. The callback is raw-typed.
 */
public interface TaobaoOauthModel {

    /**
     * 淘宝授权
     * @param url
     * @param authCode 授权码
     * @param onTaobaoOauthInterface
     */
    void oauthTaobao(String url, String authCode, OnMinePublicInterface onTaobaoOauthInterface);
}
