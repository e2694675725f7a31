/*
 * Holds one goods item with its links, figures and detail pictures. Text fields and all link forms
 * default to empty strings, soldQuantity to "0", and pics to an empty ArrayList. Coupon and
 * validity are 0/1 ints, the coupon window is two longs, and money amounts and the ratio are
 * doubles, with amounts in yuan. Only getters exist, so reflection or deserialization fills the
 * fields.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PddGoodsBean implements Serializable {
	private String	title	= "";
	private String	pic	= "";
	private String	spic	= "";
	private String	id	= "";
	private String	categoryName	=	"";
	//拼多多在该联盟所对应唯一ID
	private String	pid	= "";
	private String	optName	= "";
	private String	mallName	= "";
	//商品地址
	private String	mobileUrl	= "";
	
	/**
	 * Several link forms sit side by side, each defaulting to an empty string, so a caller
	 * choosing among them can test isEmpty to see which ones the source supplied.
	 */
	private String	mobileShortUrl	= "";
	private String	weAppWebViewShortUrl	= "";
	private String	weAppWebViewUrl	= "";
	private String	urlScheme	= "";
	private String	shortUrl	= "";
	//30天转换
	private String	soldQuantity	= "0";
	//收入
	private String income = "";
	//优惠券 0 不是 1 是
	private int	coupon	= 0;
	// 是否有效: 0表示失效，1表示有效;
	private int	expire	= 0;
	//如果纯粹的优惠券本身有结束时间：如tb则是
	private long couponEndTime = 0L;
	//如果纯粹的优惠券本身有开始时间
	private long couponStartTime = 0L;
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
	/**
	 * 商品详情
	 */
	private List<String> pics = new ArrayList<>();
	
	/**
	 * 拼多多分享的URL
	 * @return java.lang.String
	 */
	public String getShortUrl() {
		return shortUrl;
	}
	
	/**
	 * 收入了没
	 * @return java.lang.String
	 */
	public String getIncome() {
		return income;
	}
	
	/**
	 * This is a count held as text with default "0"; parse it before arithmetic.
	 */
	public String getSoldQuantity() {
		return soldQuantity;
	}
	
	/**
	 * 去拼多多App的连接
	 * @return java.lang.String
	 */
	public String getUrlScheme() {
		return urlScheme;
	}
	
	/**
	 * Returns the stored list, empty by default, so additions made by a caller change the bean.
	 */
	public List<String> getPics() {
		return pics;
	}
	
	public String getMobileUrl() {
		return mobileUrl;
	}
	
	public String getMobileShortUrl() {
		return mobileShortUrl;
	}
	
	public String getWeAppWebViewShortUrl() {
		return weAppWebViewShortUrl;
	}
	
	public String getWeAppWebViewUrl() {
		return weAppWebViewUrl;
	}
	
	public String getSpic() {
		return spic;
	}
	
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
	
	public String getOptName() {
		return optName;
	}
	
	public String getMallName() {
		return mallName;
	}
	
	public int getCoupon() {
		return coupon;
	}
	
	/**
	 * Returns the raw flag; the default and the invalid value are both 0, so an item missing this
	 * field reads as invalid.
	 */
	public int getExpire() {
		return expire;
	}
	
	/**
	 * Both coupon times default to 0L, so an omitted time and a real 0 cannot be told apart; check
	 * coupon first.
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
		return "PddGoodsBean{" +
				"title='" + title + '\'' +
				", pic='" + pic + '\'' +
				", spic='" + spic + '\'' +
				", id='" + id + '\'' +
				", categoryName='" + categoryName + '\'' +
				", pid='" + pid + '\'' +
				", optName='" + optName + '\'' +
				", mallName='" + mallName + '\'' +
				", coupon=" + coupon +
				", expire=" + expire +
				", couponEndTime=" + couponEndTime +
				", couponStartTime=" + couponStartTime +
				", annual=" + annual +
				", price=" + price +
				", shareDeposit=" + shareFee +
				", vipDeposit=" + vipDeposit +
				", fee=" + fee +
				'}';
	}
}
