/*
 * Describes one search result item. fee, rate and annual are doubles, while price, coupon, deposit
 * amounts and counts are kept as text, so callers parse them before arithmetic. Text fields
 * default to empty strings, except platform, which defaults to "1", and soldQuantity, which
 * defaults to "0". Only getters exist, so values arrive through reflection or deserialization.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/**
 * 淘宝客首页search/hot
 */
public class SearchResultBean implements Serializable {
	/**
	 * 添加的商品对应推广位的pid
	 */
	private String	pid	= "";
	private String	shopid	= "";
	/**
	 * Numeric fields start at 0.00, so a missing fee or rate reads as zero rather than unknown.
	 */
	private double		fee	= 0.00;
	private double		rate	= 0.00;
	private String		shareDeposit	= "";
	private String		vipDeposit	= "";
	private String		coupon	= "";
	private String		couponInfo	= "";
	private String price = "";
	private String	pic	= "";
	private String	spic	= "";
	/**
	 * Reads "1" when the source gives no platform, so an omitted value and an explicit "1" look
	 * the same.
	 */
	private String	platform	= "1";
	private String	title	= "";
	private String	url	= "";
	private String	token	= "";
	private String	id	= "";
	/**
	 * Unlike soldQuantity, this count defaults to an empty string, so parsing it without a check
	 * fails when the source omits it.
	 */
	private String	biz30day	= "";
	private double annual = 0.00;
	private String	expire	= "";
	private String deposit = "";
	private String soldQuantity = "0";
	
	private String income = "";
	
	/**
	 * 收入了没
	 * @return java.lang.String
	 */
	public String getIncome() {
		return income;
	}
	
	public String getSoldQuantity() {
		return soldQuantity;
	}
	
	public String getPid() {
		return pid;
	}
	
	public String getShopid() {
		return shopid;
	}
	
	public double getFee() {
		return fee;
	}
	
	public double getRate() {
		return rate;
	}
	
	public String getShareDeposit() {
		return shareDeposit;
	}
	
	public String getVipDeposit() {
		return vipDeposit;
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
	
	public String getSpic() {
		return spic;
	}
	
	public String getPlatform() {
		return platform;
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
		return "SearchResultBean{" +
				"pid='" + pid + '\'' +
				", shopid='" + shopid + '\'' +
				", fee=" + fee +
				", rate=" + rate +
				", shareDeposit='" + shareDeposit + '\'' +
				", vipDeposit='" + vipDeposit + '\'' +
				", coupon='" + coupon + '\'' +
				", couponInfo='" + couponInfo + '\'' +
				", price='" + price + '\'' +
				", pic='" + pic + '\'' +
				", spic='" + spic + '\'' +
				", platform='" + platform + '\'' +
				", title='" + title + '\'' +
				", url='" + url + '\'' +
				", token='" + token + '\'' +
				", id='" + id + '\'' +
				", biz30day='" + biz30day + '\'' +
				", annual=" + annual +
				", expire='" + expire + '\'' +
				", deposit='" + deposit + '\'' +
				'}';
	}
}
