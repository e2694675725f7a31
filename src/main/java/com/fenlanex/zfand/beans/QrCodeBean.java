/*
 * Holds two link strings, a share URL and a QR code URL. Both default to empty strings and have
 * only getters.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class QrCodeBean implements Serializable {
	private String						weixinShareUrl	= "";
	private String						qRcodeUrl		= "";
	
	public String getWeixinShareUrl() {
		return weixinShareUrl;
	}
	
	public String getqRcodeUrl() {
		return qRcodeUrl;
	}
	
	
	@Override
	public String toString() {
		return "QrCodeBean{" +
				"weixinShareUrl='" + weixinShareUrl + '\'' +
				", qRcodeUrl='" + qRcodeUrl + '\'' +
				'}';
	}
}
