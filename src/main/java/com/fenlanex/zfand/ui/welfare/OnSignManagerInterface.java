/*
 * Callbacks for a loaded sign list, its error, and signing with an ads_id.
 */
package com.fenlanex.zfand.ui.welfare;

import com.fenlanex.zfand.beans.SignListBean;

public interface OnSignManagerInterface {

    void getSignListSuccess(SignListBean resp);

    void getSignListError(String msg);

    void toSign(String ads_id);
}
