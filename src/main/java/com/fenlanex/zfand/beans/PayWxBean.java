/*
 * Holds the parsed reply of the WeChat pay order request: a numeric code, a message, and the
 * payment fields in data. Gson fills the private fields by key name. The getters only read them,
 * so nothing here sets, converts or checks a value.
 */
package com.fenlanex.zfand.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付下单返回。data holds the fields the WeChat SDK's PayReq needs, copied unchanged.
 */
public class PayWxBean implements Serializable {
	/**
	 * Keys absent from the reply leave code at 0 and msg and data at null, since none of the
	 * fields has an initialiser. Callers must check data before reading from it.
	 */
	private int			code;
	private String		msg;
	private WxPayBean	data;
	
	public int getCode() {
		return code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public WxPayBean getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "PayWxBean{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
	
	/**
	 * Its seven fields map one to one onto the WeChat request fields, and each is kept as the text
	 * received, timestamp included.
	 */
	public static class WxPayBean implements Serializable {
		private String	appid;
		private String	partnerid;
		private String	prepayid;
		/**
		 * WeChat names this field "package", a Java keyword; both spellings are read.
		 */
		@SerializedName(value = "packageValue", alternate = {"package"})
		private String	packageValue;
		private String	noncestr;
		private String	timestamp;
		private String	sign;
		
		public String getAppid() {
			return appid;
		}
		
		public String getPartnerid() {
			return partnerid;
		}
		
		public String getPrepayid() {
			return prepayid;
		}
		
		public String getPackageValue() {
			return packageValue;
		}
		
		public String getNoncestr() {
			return noncestr;
		}
		
		public String getTimestamp() {
			return timestamp;
		}
		
		public String getSign() {
			return sign;
		}
		
		@Override
		public String toString() {
			return "WxPayBean{" +
					"appid='" + appid + '\'' +
					", partnerid='" + partnerid + '\'' +
					", prepayid='" + prepayid + '\'' +
					", packageValue='" + packageValue + '\'' +
					", noncestr='" + noncestr + '\'' +
					", timestamp='" + timestamp + '\'' +
					", sign='" + sign + '\'' +
					'}';
		}
	}
}
