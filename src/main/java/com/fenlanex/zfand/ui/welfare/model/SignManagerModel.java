/*
 * Declares two calls, fetching a sign-in list and signing in, both answered through one listener.
 */
package com.fenlanex.zfand.ui.welfare.model;

import com.fenlanex.zfand.ui.welfare.OnSignManagerInterface;

public interface SignManagerModel {
    //签到列表
    void getSignList(String url, OnSignManagerInterface listener);

    //签到
    void toSign(String url, OnSignManagerInterface listener);
}
