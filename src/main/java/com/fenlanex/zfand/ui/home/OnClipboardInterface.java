/*
 * Callback with three outcomes: success (string plus goods bean), failure, or error text.
 */
package com.fenlanex.zfand.ui.home;

import com.fenlanex.zfand.beans.TbGoodsBean;

public interface OnClipboardInterface {
    void onSuccess(String taokou, TbGoodsBean bean);

    void onFail();

    void onError(String error);
}
