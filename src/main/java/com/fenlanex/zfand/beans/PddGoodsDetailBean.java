/*
 * Pairs one goods item with a collect flag; product has no initializer and is null when absent.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class PddGoodsDetailBean implements Serializable {
	private int isCollect = 0;
	private PddGoodsBean product;
	
	public int getIsCollect() {
		return isCollect;
	}
	
	public PddGoodsBean getProduct() {
		return product;
	}
	
	
	@Override
	public String toString() {
		return "PddGoodsDetailBean{" +
				"isCollect=" + isCollect +
				", product=" + product +
				'}';
	}
}
