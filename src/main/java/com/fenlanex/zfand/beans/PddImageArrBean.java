/*
 * Holds one image address, defaulting to an empty string so getUrl is non-null unless a null is
 * written in.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/**
 * pdd 的商品详情
 */
public class PddImageArrBean implements Serializable {
	private String url = "";
	
	public String getUrl() {
		return url;
	}
	
	
	@Override
	public String toString() {
		return "PddImageArrBean{" +
				"url='" + url + '\'' +
				'}';
	}
}
