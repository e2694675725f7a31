/*
 * Contract for fetching hot search keywords by type and a sorted, paged search list by keyword and
 * source.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.ui.home.OnHomeInterface;

public interface SearchHotModel {
    void getHotkeys(String url, String type, OnHomeInterface onHomeInterface);
    void getSearchList(String url, String keyword, String source,String sort, int page, OnHomeInterface onHomeInterface);
}
