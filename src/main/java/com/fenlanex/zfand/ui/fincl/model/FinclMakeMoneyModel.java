/*
 * Declares the single request for the make-money overview, whose MakeMoneyBean reaches the
 * caller's callback.
 */
package com.fenlanex.zfand.ui.fincl.model;

import com.fenlanex.zfand.beans.MakeMoneyBean;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 赚钱首页(收益概览)
 */
public interface FinclMakeMoneyModel {

    void getFinclMakeMoney(String url, OnFinclPublicInterface<MakeMoneyBean> onFinclPublicInterface);
}
