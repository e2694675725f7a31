package com.fenlanex.zfand.ui.fincl.model;

import com.fenlanex.zfand.ui.fincl.OnFinclIncomeDetailListInterface;

/**
 * 收益明细列表(赚粉存款 / 累计收益 / 可用余额 / 提现记录)
 */
public interface FinclIncomeDetailListModel {

    /**
     * @param type the tab title the list belongs to
     * @param page page number, starting at 1
     */
    void getFinclIncomeDetailList(String url, String type, int page, OnFinclIncomeDetailListInterface onFinclIncomeDetailListInterface);
}
