/*
 * Holds one goods item and its promotion figures. Text fields default to empty strings and
 * biz30day to "0". Coupon and validity are 0/1 ints, and the coupon window is two longs. Money
 * amounts and the ratio are doubles, with the amounts in yuan. Only getters exist, so values
 * arrive through reflection or deserialization and all default to empty or zero.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/**
 * 京东商品信息
 */
public class JdGoodsBean implements Serializable {
	/**
	 * String fields start as empty strings so display code reading them gets text, not null, when
	 * the source omits them.
	 */
	private String	title	= "";
	private String	pic	= "";
	private String	id	= "";
	private String	categoryName	=	"";
	//JD在该联盟所对应唯一ID
	private String	pid	= "";
	//商品地址
	private String	url	= "";
	//商品物料参考地址
	private String	materialUrl	= "";
	//30天转换
	private String	biz30day	= "0";
	//收入
	private String income = "";
	//优惠券 0 不是 1 是
	private int	coupon	= 0;
	// 是否有效: 0表示失效，1表示有效;
	private int	expire	= 0;
	//如果纯粹的优惠券本身有结束时间：如tb则是
	private long couponEndTime = 0;
	//如果纯粹的优惠券本身有开始时间
	private long couponStartTime = 0;
	/**
	 * 佣金比例
	 */
	private double	annual	= 0;
	
	/**
	 * 商品sku页面的商品最终售价 ( 单位: 元 )
	 */
	private double	price	= 0;
	/**
	 * 分享额 ( 单位: 元 )
	 */
	private double	shareFee	= 0;
	/**
	 * vip预计收入 ( 单位: 元 )
	 */
	private double vipDeposit = 0;
	
	/**
	 * 佣金（单位：元)
	 */
	private double	fee	= 0;
	
	public String getTitle() {
		return title;
	}
	
	public String getPic() {
		return pic;
	}
	
	public String getId() {
		return id;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public String getPid() {
		return pid;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getMaterialUrl() {
		return materialUrl;
	}
	
	/**
	 * This is a count kept as text with default "0", so callers must parse it before doing
	 * arithmetic or comparing.
	 */
	public String getBiz30day() {
		return biz30day;
	}
	
	/**
	 * 收入了没
	 * @return java.lang.String
	 */
	public String getIncome() {
		return income;
	}
	
	public int getCoupon() {
		return coupon;
	}
	
	/**
	 * Returns the raw flag. Because both the default and the invalid value are 0, an item whose
	 * source leaves this out reads as invalid.
	 */
	public int getExpire() {
		return expire;
	}
	
	/**
	 * Both coupon times default to 0, so an omitted time and an actual 0 look the same; check
	 * coupon before relying on the window.
	 */
	public long getCouponEndTime() {
		return couponEndTime;
	}
	
	public long getCouponStartTime() {
		return couponStartTime;
	}
	
	public double getAnnual() {
		return annual;
	}
	
	public double getPrice() {
		return price;
	}
	
	public double getShareFee() {
		return shareFee;
	}
	
	public double getVipDeposit() {
		return vipDeposit;
	}
	
	public double getFee() {
		return fee;
	}
	
	
	@Override
	public String toString() {
		return "JdGoodsBean{" +
				"title='" + title + '\'' +
				", pic='" + pic + '\'' +
				", id='" + id + '\'' +
				", categoryName='" + categoryName + '\'' +
				", pid='" + pid + '\'' +
				", url='" + url + '\'' +
				", materialUrl='" + materialUrl + '\'' +
				", biz30day='" + biz30day + '\'' +
				", income='" + income + '\'' +
				", coupon=" + coupon +
				", expire=" + expire +
				", couponEndTime=" + couponEndTime +
				", couponStartTime=" + couponStartTime +
				", annual=" + annual +
				", price=" + price +
				", shareFee=" + shareFee +
				", vipDeposit=" + vipDeposit +
				", fee=" + fee +
				'}';
	}
}
