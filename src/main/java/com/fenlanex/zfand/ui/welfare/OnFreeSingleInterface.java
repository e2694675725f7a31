/*
 * Callbacks that report ad, ad detail, join, join-list and next-lookup results to the caller; only
 * the join-list lookup has its own error and failure callbacks.
 */
package com.fenlanex.zfand.ui.welfare;

import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.FreeSingleBean;

import java.util.List;

public interface OnFreeSingleInterface {
    void getAdsSuccess(List<FreeSingleBean> list);//获取广告

    void getAdsInfoSuccess(FreeSingleBean bean);//获取广告明细

    void joinSuccess(String msg);//进入抽奖

    void getJoinListSuccess(List<AddressListBean> list);//获取中奖名单列表

    void getJoinListError(String msg);//查询错误

    void getJoinListFail();//请求失败

    void getNextSuccess(String msg);//查询下一个
}
