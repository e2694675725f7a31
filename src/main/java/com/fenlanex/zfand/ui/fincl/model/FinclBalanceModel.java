/*
 * Declares one call that fetches the withdrawable balance through a callback.
 */
package com.fenlanex.zfand.ui.fincl.model;

import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 可提现余额
 */
public interface FinclBalanceModel {

    void getBalance(String url, OnFinclPublicInterface<String> onFinclPublicInterface);
}
