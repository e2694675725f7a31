/*
 * Bundles a product detail: one TbGoodsBean, lists of description strings and image strings, and
 * an int isCollect. Unlike TbAlbumBean, no field here has an initializer, so getImages, getDescx
 * and getProduct return null until the fields are filled.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class TbGoodsDetailBean implements Serializable {

    private List<String> descx;
    private List<String> images;

    private TbGoodsBean product;

    private int isCollect;

    public List<String> getImages() {
        return images;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<String> getDescx() {
        return descx;
    }

    public TbGoodsBean getProduct() {
        return product;
    }

    @Override
    public String toString() {
        // Entries are joined with no comma between them, and images is not printed.
        return "TbGoodsDetailBean{" +
                "descx='" + descx + '\'' +
                "product='" + product + '\'' +
                "isCollect='" + isCollect + '\'' +
                '}';
    }
}
