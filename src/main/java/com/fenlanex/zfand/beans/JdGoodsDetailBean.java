/*
 * Pairs one goods item with a collect flag. Unlike the album wrapper, product has no initializer
 * and is null when absent.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class JdGoodsDetailBean implements Serializable {
	private int isCollect = 0;
	private JdGoodsBean product;
	
	public int getIsCollect() {
		return isCollect;
	}
	
	public JdGoodsBean getProduct() {
		return product;
	}
	
	
	@Override
	public String toString() {
		return "JdGoodsDetailBean{" +
				"isCollect=" + isCollect +
				", product=" + product +
				'}';
	}
}
