/*
 * Callback that receives a HongBaoBean for the index, and text after a successful receive.
 */
package com.fenlanex.zfand.ui.home;

import com.fenlanex.zfand.beans.HongBaoBean;

public interface OnHomeNewPeoplePackageInterface {

    void packageIndex(HongBaoBean bean);

    void packageReceiveSuccess(String text);
}
