/*
 * Contract for Tb goods requests: album lists and album pages, hot goods by tag and category, shop
 * id lookup, channel, goods detail, QR code, liked goods and description. Each call names its
 * endpoint URL, returns nothing and delivers its result to the listener.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.beans.TbAlbumBean;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.beans.TbGoodsDetailBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface TbGoodsModel {
    void getTbkAlbum(String url, OnHomeInterface<List<TbAlbumBean.AlbumData>> onHomeInterface);
    void getTbkDetailAlbum(String url, String albumId, int page, OnHomeInterface<TbAlbumBean> onHomeInterface);
    void getHotGoods(String url, String tag, String category, int page, OnHomeInterface onHomeInterface);
    void getShopId(String url, String goodsId, OnHomeInterface<String> onHomeInterface);
    void getTbkChannel(String url, OnHomeInterface onHomeInterface);
    void getGoodsDetail(String url, String goodsId, OnHomeInterface<TbGoodsDetailBean> onHomeInterface);
    void getQrcode(String url, String goodsId, OnHomeInterface<QrCodeBean> onHomeInterface);

    void getGoodsDetailLike(String url, String goods_id, OnHomeInterface<List<TbGoodsBean>> onHomeInterface);

    /**
     * The description comes back as a TbGoodsDetailBean, the same type that getGoodsDetail
     * delivers.
     */
    void getGoodsDetailDescx(String url, String goods_id, OnHomeInterface<TbGoodsDetailBean> onHomeInterface);
}
