/*
 * Declares the free-item operations: fetching ads, one ad's details and a next step, joining with
 * contact details, and paging joined entries, each answered through a listener.
 */
package com.fenlanex.zfand.ui.welfare.model;

import com.fenlanex.zfand.ui.welfare.OnFreeSingleInterface;

public interface FreeSingleModel {
    void getAds(String url, OnFreeSingleInterface listener);

    void getAdsInfo(String url, String id, OnFreeSingleInterface listener);

    void getNext(String url, OnFreeSingleInterface listener);

    void join(String url, String freeId, String linkman, String phone, String address, String referrerId, OnFreeSingleInterface listener);

    void getJoinList(String url, int page, OnFreeSingleInterface listener);
}
