/*
 * Contract for adding a goods item to a collection and for fetching a paged collection list, with
 * results coming back through OnHomeInterface listeners.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface CollectionModel {
    void toCollection(String url, String type, String folder, String goods_id, OnHomeInterface<Integer> onHomeInterface);
    void getCollectionList(String url, String type, int page, OnHomeInterface<List<TbGoodsBean>> onHomeInterface);
}
