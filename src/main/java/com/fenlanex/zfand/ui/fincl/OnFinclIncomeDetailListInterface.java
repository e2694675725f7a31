/*
 * Callback contract for one page of income detail items with their paging markers, or a bare
 * failure or an error message.
 */
package com.fenlanex.zfand.ui.fincl;

import com.fenlanex.zfand.beans.IncomeDetailBean;

import java.util.List;

public interface OnFinclIncomeDetailListInterface {

    void onSuccess(List<IncomeDetailBean> data, String last_page, String last_id);

    void onFailure();

    void onError(String tip);
}
