package com.fenlanex.zfand.ui.fincl.model;

import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 提现
 */
public interface FinclWithdrawalsModel {

    /**
     * @param money 提现金额, integer text such as "10"
     */
    void onWithdrawals(String url, String money, OnFinclPublicInterface<String> onFinclPublicInterface);
}
