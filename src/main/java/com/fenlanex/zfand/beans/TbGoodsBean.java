/*
 * Describes one product: identifiers (id, pid, shopid), price and rebate amounts, pictures, a link
 * and a token, sales figures and a QR code string. Most values are strings with numeric-looking
 * defaults such as "0.00" and "0", while fee, rate and annual are doubles. qrcode is the only
 * field with a setter, so it is the one value a caller can fill in after the object exists.
 * TbAlbumBean and TbGoodsDetailBean both hold instances of this class.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class TbGoodsBean implements Serializable {
    private String qrcode = "";
    private String pid = "";
    private String shopid = ""; // 店铺ID
    private double fee = 0;
    private double rate = 0;
    private String shareDeposit = "";
    /**
     * shareFee, price, coupon, biz30day and soldQuantity default to "0.00" or "0" and parse as
     * zero, while shareDeposit, vipDeposit, deposit and income default to "" and do not parse. For
     * example, Double.parseDouble("") throws NumberFormatException.
     */
    private String shareFee = "0.00";       // 分享返现
    private String vipDeposit = "";     // VIP返现
    private String coupon = "0";
    private String couponInfo = "";
    private String price = "0.00";
    private String pic = "";
    private String spic = "";
    /**
     * platform defaults to "1" rather than empty, so an item with no platform set still reports
     * "1".
     */
    private String platform = "1";
    private String title = "";
    private String url = "";
    private String token = "";
    private String id = "";
    private String biz30day = "0";
    private String soldQuantity = "0";
    private double annual = 0;
    private String expire = "";
    private String deposit = "";
    private String income = "";

    public String getQrcode() {
        return qrcode;
    }

    /**
     * Accepts any value including null, and a null here makes getQrcode return null despite the
     * empty-string default.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public String getIncome() {
        return income;
    }

    public String getSpic() {
        return spic;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShareFee() {
        return shareFee;
    }

    public String getShareDeposit() {
        return shareDeposit;
    }

    public String getVipDeposit() {
        return vipDeposit;
    }

    public String getPid() {
        return pid;
    }

    public double getFee() {
        return fee;
    }

    public double getRate() {
        return rate;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getBiz30day() {
        return biz30day;
    }

    public double getAnnual() {
        return annual;
    }

    public String getExpire() {
        return expire;
    }

    public String getDeposit() {
        return deposit;
    }

    @Override
    public String toString() {
        // Prints only the fields from coupon through biz30day, so shopid, pid, the fees, the
        // deposits and qrcode never appear in this output.
        return "TbGoodsBean{" +
                "coupon='" + coupon + '\'' +
                ", couponInfo='" + couponInfo + '\'' +
                ", price='" + price + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", biz30day='" + biz30day + '\'' +
                '}';
    }
}
