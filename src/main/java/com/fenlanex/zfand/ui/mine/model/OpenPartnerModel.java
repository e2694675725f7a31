package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.beans.FansTeamBean;
import com.fenlanex.zfand.beans.PartnerBean;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.OnOpenPartnerInterface;

import java.util.List;

/**
 * Partner requests. openPartner reports through its own OnOpenPartnerInterface. The others use
 * OnMinePublicInterface typed to what each returns: PartnerBean, a list of UserInfoBean.UserData,
 * or FansTeamBean.
 */
public interface OpenPartnerModel {

    /**
     * 成为合伙人
     * @param url
     * @param phoneCode
     * @param onOpenPartnerInterface
     */
    void openPartner(String url, String phoneCode, OnOpenPartnerInterface onOpenPartnerInterface);

    /**
     * 合伙人主页
     * @param url
     * @param onOpenPartnerInterface
     */
    void partnerIndex(String url, OnMinePublicInterface<PartnerBean> onOpenPartnerInterface);

    /**
     * 获取好友粉丝
     * @param url
     * @param pageSize
     * @param onOpenPartnerInterface
     */
    void getMyAndFrendFans(String url, int pageSize, OnMinePublicInterface<List<UserInfoBean.UserData>> onOpenPartnerInterface);

    /**
     * 获取粉丝团
     * @param url
     * @param onOpenPartnerInterface
     */
    void getFansTeam(String url, OnMinePublicInterface<FansTeamBean> onOpenPartnerInterface);

}
