package com.fenlanex.zfand.beans;

import java.io.Serializable;

/**
 * 品牌特卖商品
 * Built locally by BrandFragment; every String starts as "" so the no-arg instances used for the
 * horizontal cards return no nulls.
 */
public class BrandBean implements Serializable {

    private String image = "";
    private String title = "";
    private String price = "";
    private String voucherPrice = "";
    /**
     * "1" = 已抢完 (sold out), anything else = 立即抢购.
     */
    private String type = "";

    public BrandBean() {
    }

    public BrandBean(String image, String title, String price, String voucherPrice, String type) {
        this.image = image;
        this.title = title;
        this.price = price;
        this.voucherPrice = voucherPrice;
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "BrandBean{" +
                "image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", voucherPrice='" + voucherPrice + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
