/*
 * Gathers one partner's dashboard data: cumulative, estimated, withdrawable and per-source
 * earnings as doubles, today's order count and deposit, fan counts, news lines, home icons, the
 * user record and a mode value. Numeric fields default to 0. The list fields and user have no
 * initializers and are null when absent. Only getters exist, so reflection or deserialization
 * fills the fields.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartnerBean implements Serializable {
	/**
	 * 累计收益
	 */
	private double						allDeposit;
	/**
	 * 预计收益
	 */
	private double						estimateIncome;
	/**
	 * 可提现余额
	 */
	private double						balance;
	/**
	 * 分享收益
	 */
	private double						shareDeposit;
	/**
	 * 自购收益
	 */
	private double						selfBuyDeposit;
	/**
	 * 粉丝收益
	 */
	private double						fansDeposit;
	/**
	 * 今日成交数量
	 */
	private int							todayOrderCount;
	/**
	 * 今日预估收益
	 */
	private double						todayDeposit;
	/**
	 * 我的粉丝
	 */
	private int							myFansCount;
	/**
	 * 朋友粉丝
	 */
	private int							frendFansCount;
	/**
	 * 最后新闻
	 */
	private ArrayList<String>							lastNews;
	/**
	 * 首页图标
	 */
	private List<HomeBean.ZfPublicClass>							icons;
	
	/**
	 * 用户
	 */
	private UserInfoBean.UserData						user;
	
	/**
	 * vip模式
	 */
	private int							vipMode;
	
	
	public double getAllDeposit() {
		return allDeposit;
	}
	
	public double getEstimateIncome() {
		return estimateIncome;
	}
	
	public double getBalance() {
		return balance;
	}
	
	public double getShareDeposit() {
		return shareDeposit;
	}
	
	public double getSelfBuyDeposit() {
		return selfBuyDeposit;
	}
	
	public double getFansDeposit() {
		return fansDeposit;
	}
	
	/**
	 * Counts are plain ints and default to 0, so a missing value reads as zero orders.
	 */
	public int getTodayOrderCount() {
		return todayOrderCount;
	}
	
	public double getTodayDeposit() {
		return todayDeposit;
	}
	
	public int getMyFansCount() {
		return myFansCount;
	}
	
	public int getFrendFansCount() {
		return frendFansCount;
	}
	
	/**
	 * Returns the stored ArrayList itself, or null when the source had none; callers that edit it
	 * change the bean.
	 */
	public ArrayList<String> getLastNews() {
		return lastNews;
	}
	
	/**
	 * No default list, so this is null rather than empty when the source omits icons.
	 */
	public List<HomeBean.ZfPublicClass> getIcons() {
		return icons;
	}
	
	/**
	 * Null when absent; check it before reading user details.
	 */
	public UserInfoBean.UserData getUser() {
		return user;
	}
	
	public int getVipMode() {
		return vipMode;
	}
	
	
	@Override
	public String toString() {
		return "PartnerBean{" +
				"allDeposit=" + allDeposit +
				", estimateIncome=" + estimateIncome +
				", balance=" + balance +
				", shareDeposit=" + shareDeposit +
				", selfBuyDeposit=" + selfBuyDeposit +
				", fansDeposit=" + fansDeposit +
				", todayOrderCount=" + todayOrderCount +
				", todayDeposit=" + todayDeposit +
				", myFansCount=" + myFansCount +
				", frendFansCount=" + frendFansCount +
				", lastNews=" + lastNews +
				", icons=" + icons +
				", user=" + user +
				", vipMode=" + vipMode +
				'}';
	}
}
