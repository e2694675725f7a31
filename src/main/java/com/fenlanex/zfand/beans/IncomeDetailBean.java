/*
 * Holds one entry of an income or outlay listing. Amounts, rates, status and dates are kept as
 * text, and gmtCreate as a raw long. No setters or constructor are declared, so fields keep their
 * initial values unless reflection or deserialization writes them. The empty-string and
 * "0.00"-style defaults mean the getters do not return null when the source leaves a field out.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class IncomeDetailBean implements Serializable {
	private String		text	= "";
	private String		title	= "";
	private String		annual	= "0。00";
	private String		status	= "";
	private String		expire	= "";
	private String		cycle	= "";
	private String		income	= "";
	private String		outlay	= "";
	private String		fullname	= "";
	private String		money	= "0.00";
	/**
	 * There is no initializer, so this reads 0 when the source omits it, and a missing time cannot
	 * be told apart from a real value of 0.
	 */
	private long		gmtCreate;
	
	/**
	 * 支出的钱
	 * @return java.lang.String
	 */
	public String getOutlay() {
		return outlay;
	}
	
	public String getCycle() {
		return cycle;
	}
	
	public String getExpire() {
		return expire;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getText() {
		return text;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getAnnual() {
		return annual;
	}
	
	/**
	 * 收入的钱
	 * @return java.lang.String
	 */
	public String getIncome() {
		return income;
	}
	
	/**
	 * 获取用户姓名
	 * @return java.lang.String
	 */
	public String getFullname() {
		return fullname;
	}
	
	public String getMoney() {
		return money;
	}
	
	public long getGmtCreate() {
		return gmtCreate;
	}
	
	
	@Override
	public String toString() {
		return "IncomeDetailBean{" +
				"text='" + text + '\'' +
				", title='" + title + '\'' +
				", annual='" + annual + '\'' +
				", income='" + income + '\'' +
				", fullname='" + fullname + '\'' +
				", money='" + money + '\'' +
				", gmtCreate=" + gmtCreate +
				", status=" + status +
				'}';
	}
}
