package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * The callback is raw-typed. getCardList delivers a list, and getCardListDetail delivers a single
 * CardPackageBean.
 */
public interface CardPackageModel {

    /**
     * 获取卡包列表
     * @param url
     * @param onZgandInterface
     */
    void getCardList(String url, OnMinePublicInterface onZgandInterface);

    /**
     * 获取卡包详情
     * @param url
     * @param detail_id
     * @param onZgandInterface
     */
    void getCardListDetail(String url, String detail_id, OnMinePublicInterface onZgandInterface);
}
