/*
 * Describes an album of goods: id, picture, title, slogan and its products. Every field starts
 * non-null (an empty string or an empty ArrayList), so the getters return non-null values unless
 * reflection or deserialization writes a null.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 京东官方的东西
 */
public class JdAlbumBean implements Serializable {
	private String				id			= "";
	private String				pic			= "";
	private String				title		= "";
	private String				slogan		= "";
	
	/**
	 * getProducts hands back this same list, not a copy, so a caller that adds or removes items
	 * changes the bean.
	 */
	private List<JdGoodsBean> products = new ArrayList<>();
	
	public String getSlogan() {
		return slogan;
	}
	
	public String getId() {
		return id;
	}
	
	public String getPic() {
		return pic;
	}
	
	public String getTitle() {
		return title;
	}
	
	public List<JdGoodsBean> getProducts() {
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
