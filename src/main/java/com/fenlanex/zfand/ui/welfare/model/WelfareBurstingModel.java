/*
 * Declares one call fetching a goods list, answered through a listener.
 */
package com.fenlanex.zfand.ui.welfare.model;

import com.fenlanex.zfand.ui.welfare.OnWelfarePublicInterface;

public interface WelfareBurstingModel {
    void getBaokuanList(String url, OnWelfarePublicInterface listener);
}
