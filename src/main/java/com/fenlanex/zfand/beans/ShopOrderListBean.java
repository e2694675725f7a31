/*
 * Holds one order row: deposit and amount as doubles, identifiers, titles, pictures and status
 * values as strings, and three timestamps as longs. It offers only getters, so its values come
 * from the field initializers or from code that writes the fields directly. UserInfoBean carries a
 * list of these rows as newOrders, and Java serialization lets a row be passed whole.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class ShopOrderListBean implements Serializable {
    /**
     * Numeric fields start at 0 and text fields at the empty string, so a row whose source leaves
     * a field out still reads as 0 or "" rather than null.
     */
    private double deposit = 0;
    private double amount = 0;
    private String id = "";
    private String orderId = "";
    private String auctionTitle = "";
    private String auctionPic = "";
    private String auctionUrl = "";
    private String auctionId = "";
    /**
     * gmtCreate, orderTime and orderCreateTime are raw long values whose unit is not fixed in this
     * class, and each reads 0 when never set.
     */
    private long gmtCreate = 0;
    private String platform = "";
    private String status = "";
    private String zfStatus = "";
    private String annual = "";
    private String expire = "";
    private String spic = "";
    private String goodsName = "";
    private String goodsId = "";
    private String income = "";
    private String skuName = "";
    private String skuPic = "";
    private String skuId = "";
    private long orderTime = 0;
    private long orderCreateTime = 0;

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    /**
     * income is text, unlike the double amount, so any arithmetic needs the caller to parse it and
     * to handle the "" default as a missing value.
     */
    public String getIncome() {
        return income;
    }

    public String getZfStatus() {
        return zfStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSpic() {
        return spic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public String getAuctionPic() {
        return auctionPic;
    }

    public String getAuctionUrl() {
        return auctionUrl;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public String getAnnual() {
        return annual;
    }

    public String getExpire() {
        return expire;
    }

    @Override
    public String toString() {
        // Lists only the fields from deposit through expire, so the goods, sku, income and order
        // time fields never show in this output.
        return "ShopOrderListBean{" +
                "deposit=" + deposit +
                ", amount=" + amount +
                ", id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", auctionTitle='" + auctionTitle + '\'' +
                ", auctionPic='" + auctionPic + '\'' +
                ", auctionUrl='" + auctionUrl + '\'' +
                ", auctionId='" + auctionId + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", platform='" + platform + '\'' +
                ", status='" + status + '\'' +
                ", annual='" + annual + '\'' +
                ", expire='" + expire + '\'' +
                '}';
    }
}
