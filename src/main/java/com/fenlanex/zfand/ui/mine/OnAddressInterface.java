/*
 * Callbacks reporting an address list load's list, failure or error message, and a deleted address
 * id.
 */
package com.fenlanex.zfand.ui.mine;

import com.fenlanex.zfand.beans.AddressListBean;

import java.util.List;

public interface OnAddressInterface {

    void onGetAddressListSuccess(List<AddressListBean> beans);

    void onGetAddressListFailure();

    void onGetAddressListError(String message);

    void deleteAddressResult(String id);
}
