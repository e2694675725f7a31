/*
 * Mutable share payload for a goods detail page, with a getter and setter for each field. Defaults
 * let an instance that was never filled still render: empty picture, QR code and link, a fixed
 * title, price, deposit and income as the text "0.00", coupon "0" and type "tbk".
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class GoodsDetailShareBean implements Serializable {

    private String sharePic = "";
    private String shareQrcode = "";
    /**
     * Default title kept until setShareTitle is called.
     */
    private String shareTitle = "赚粉";
    /**
     * Amounts are kept as preformatted strings such as "0.00", not as numbers, so nothing here
     * rounds or formats them.
     */
    private String sharePrice = "0.00";
    private String shareCoupon = "0";
    private String shareDeposit = "0.00";
    /**
     * Defaults to "tbk", a value that BaseActivity's dialog routing sends to TbGoodsDetailActivity
     * like any type other than "jtk" or "ddk".
     */
    private String shareType = "tbk";
    private String shareLink="";
    private String shareIncome="0.00";

    public String getShareIncome() {
        return shareIncome;
    }

    public void setShareIncome(String shareIncome) {
        this.shareIncome = shareIncome;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getShareCoupon() {
        return shareCoupon;
    }

    public void setShareCoupon(String shareCoupon) {
        this.shareCoupon = shareCoupon;
    }

    public String getShareDeposit() {
        return shareDeposit;
    }

    public void setShareDeposit(String shareDeposit) {
        this.shareDeposit = shareDeposit;
    }

    /**
     * Leaves out shareType, shareLink and shareIncome, and prints price, coupon and deposit
     * without quotes.
     */
    @Override
    public String toString() {
        return "GoodsDetailShareBean{" +
                "sharePic='" + sharePic + '\'' +
                ", shareQrcode='" + shareQrcode + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", sharePrice=" + sharePrice +
                ", shareCoupon=" + shareCoupon +
                ", shareDeposit=" + shareDeposit +
                '}';
    }
}
