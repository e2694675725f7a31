/*
 * Contract for JD goods requests: channel, hot goods sorted and paged, album detail pages, goods
 * detail, description, liked goods and a share QR code. Each method takes the endpoint URL first
 * and answers only through a raw OnHomeInterface listener.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.ui.home.OnHomeInterface;

public interface JdGoodsModel {
    void getJdChannel(String url, OnHomeInterface onHomeInterface);
    void getJdHotGoods(String url, String sort, String order, int page, OnHomeInterface onHomeInterface);

    void getJdAlbumDetail(String url, String album_id, int page, OnHomeInterface onHomeInterface);

    void getJdGoodsDetail(String url, String goodsId, OnHomeInterface onHomeInterface);

    void getJdDescx(String url, String goodsId, OnHomeInterface onHomeInterface);

    void getJdLike(String url, String goodsId, OnHomeInterface onHomeInterface);

    void shareQrCode(String url, String goods_id, OnHomeInterface onHomeInterface);
}
