/*
 * Declares four brand requests; each takes the endpoint URL and its parameter, and reports its
 * outcome through an OnBrandInterface callback.
 */
package com.fenlanex.zfand.ui.brand.model;

import com.fenlanex.zfand.ui.brand.OnBrandInterface;

public interface BrandModel {
    void getExhibit(String actUrl, OnBrandInterface onBrandInterface);

    void getExhibitInfo(String actUrl, String exhibitionParkId, OnBrandInterface onBrandInterface);

    void getShkItem(String actUrl, String pitemId, OnBrandInterface onBrandInterface);

    void getCartList(String actUrl, String platform, OnBrandInterface onBrandInterface);
}
