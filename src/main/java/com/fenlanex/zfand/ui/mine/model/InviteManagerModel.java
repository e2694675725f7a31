package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Invite screen requests. Three methods share an InviteManagerBean callback. Only getHighQrCode
 * answers with a String. type is passed through as a plain int.
 */
public interface InviteManagerModel {

    /**
     * 邀请管理主界面
     * @param url
     * @param onInviteInterface
     */
    void getInviteIndex(String url, OnMinePublicInterface<InviteManagerBean> onInviteInterface);

    /**
     * 获取邀请列表
     * @param url
     * @param type
     * @param onInviteInterface
     */
    void getInviteDetail(String url, int type, OnMinePublicInterface<InviteManagerBean>
            onInviteInterface);

    /**
     * 获取邀请图片
     * @param url
     * @param onInviteInterface
     */
    void getImages(String url, OnMinePublicInterface<InviteManagerBean> onInviteInterface);

    /**
     * 获取二维码
     * @param url
     * @param onInviteInterface
     */
    void getHighQrCode(String url, OnMinePublicInterface<String> onInviteInterface);
}
