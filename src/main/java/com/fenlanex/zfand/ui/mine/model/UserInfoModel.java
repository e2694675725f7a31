package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * User info request. The callback is raw-typed; the implementation delivers a
 * UserInfoBean.UserData.
 */
public interface UserInfoModel {

    /**
     * 获取用户信息
     * @param url
     * @param onUserInfoInterface
     */
    void getUserInfo(String url, OnMinePublicInterface onUserInfoInterface);
}
