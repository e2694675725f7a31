/*
 * Describes an album of goods with id, picture, title and products. Every field starts non-null,
 * and getProducts returns the stored list itself, so caller edits change the bean.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PddAlbumBean implements Serializable {
	private String				id			= "";
	private String				pic			= "";
	private String				title		= "";
	
	private List<PddGoodsBean> products = new ArrayList<>();
	
	public String getId() {
		return id;
	}
	
	public String getPic() {
		return pic;
	}
	
	public String getTitle() {
		return title;
	}
	
	public List<PddGoodsBean> getProducts() {
		return products;
	}
	
	
	@Override
	public String toString() {
		return "PddAlbumBean{" +
				"id='" + id + '\'' +
				", pic='" + pic + '\'' +
				", title='" + title + '\'' +
				", products=" + products +
				'}';
	}
}
