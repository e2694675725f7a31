/*
 * Declares a single logout call that takes a request URL and a result listener.
 */
package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

public interface LogoutModel {

    /**
     * 退出登录
     * @param url
     * @param onLogoutInterface
     */
    void onLogout(String url, OnMinePublicInterface onLogoutInterface);
}
