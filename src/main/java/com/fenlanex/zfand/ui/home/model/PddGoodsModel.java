/*
 * Contract for Pdd goods requests covering channel, hot goods, detail, liked goods, QR code,
 * albums, album pages and description. Each method takes the endpoint URL first and returns
 * nothing. Most listeners are typed with the bean they deliver, such as a list of PddGoodsBean for
 * hot and liked goods or a QrCodeBean for sharing. getPddChannel alone keeps a raw listener.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.beans.PddAlbumBean;
import com.fenlanex.zfand.beans.PddAlbumDetailBean;
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.beans.PddGoodsDetailBean;
import com.fenlanex.zfand.beans.PddImageArrBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface PddGoodsModel {
    void getPddChannel(String url, OnHomeInterface onHomeInterface);

    void getPddHotGoods(String url, String sort, String order, int page, OnHomeInterface<List<PddGoodsBean>> onHomeInterface);

    void getPddGoodsDetail(String url, String goodsId, OnHomeInterface<PddGoodsDetailBean> onHomeInterface);

    void getPddLike(String url, String goodsId, OnHomeInterface<List<PddGoodsBean>> onHomeInterface);

    void shareQrCode(String url, String goods_id, OnHomeInterface<QrCodeBean> onHomeInterface);

    void getPddAlbum(String url, String type, OnHomeInterface<List<PddAlbumBean>> onHomeInterface);

    /**
     * album_id and page select one page of an album, and the listener gets a single
     * PddAlbumDetailBean rather than a list.
     */
    void getPddAlbumDetail(String url, String album_id, int page,OnHomeInterface<PddAlbumDetailBean> onHomeInterface);

    void getPddDescx(String url, String goodsId, OnHomeInterface<List<PddImageArrBean>> onHomeInterface);
}
