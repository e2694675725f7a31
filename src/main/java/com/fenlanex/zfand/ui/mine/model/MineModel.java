package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Mine tab request. The callback is raw-typed; the implementation delivers a UserInfoBean.
 */
public interface MineModel {

    /**
     * 获取我的页面数据
     * @param url
     * @param onMyInterface
     */
    void getMy(String url, OnMinePublicInterface onMyInterface);
}
