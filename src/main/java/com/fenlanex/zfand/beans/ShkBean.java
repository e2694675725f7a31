/*
 * Holds one product with its pictures, description lines and up to two option axes. Each axis is a
 * name plus a list of SpecAttribute entries. Unlike the other beans, it has setters for every
 * field except items' counterpart pair, so callers can fill or change it after creation. Text
 * fields default to empty strings, ItemCount to "1", gmtEnd to 0 and the picture and description
 * lists to empty ArrayLists.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShkBean implements Serializable {
	private String spuPic = "";
	private String spuName= "";
	private String originalPrice= "";
	private String price= "";
	private String shareFee= "";
	private String itemId= "";
	/**
	 * Defaults to "1", so a count read before any setItemCount call is one item, not empty.
	 */
	private String ItemCount="1";
	private long gmtEnd=0L;
	private List<String> skuHeadPictures=new ArrayList<>();
	private List<String> description=new ArrayList<>();
	private String attribute1Name= "";
	private String attribute2Name= "";
	/**
	 * These two lists have no initializer, so they are null until set, while the picture and
	 * description lists start empty.
	 */
	private List<SpecAttribute> attribute1;
	private List<SpecAttribute> attribute2;
	private String items = "";
	
	public String getItemCount() {
		return ItemCount;
	}
	
	/**
	 * Stores the text as given; no check is made that it is a number or positive.
	 */
	public void setItemCount(String ItemCount) {
		this.ItemCount = ItemCount;
	}
	
	public String getSpuPic() {
		return spuPic;
	}
	
	public void setSpuPic(String spuPic) {
		this.spuPic = spuPic;
	}
	
	public String getItems() {
		return items;
	}
	
	public void setItems(String items) {
		this.items = items;
	}
	
	public String getSpuName() {
		return spuName;
	}
	
	public void setSpuName(String spuName) {
		this.spuName = spuName;
	}
	
	public String getOriginalPrice() {
		return originalPrice;
	}
	
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getShareFee() {
		return shareFee;
	}
	
	public void setShareFee(String shareFee) {
		this.shareFee = shareFee;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public long getGmtEnd() {
		return gmtEnd;
	}
	
	public void setGmtEnd(long gmtEnd) {
		this.gmtEnd = gmtEnd;
	}
	
	public List<String> getSkuHeadPictures() {
		return skuHeadPictures;
	}
	
	/**
	 * Setters keep the passed list itself, not a copy, and accept null, so a later change to the
	 * caller's list shows in the bean.
	 */
	public void setSkuHeadPictures(List<String> skuHeadPictures) {
		this.skuHeadPictures = skuHeadPictures;
	}
	
	public List<String> getDescription() {
		return description;
	}
	
	public void setDescription(List<String> description) {
		this.description = description;
	}
	
	public String getAttribute1Name() {
		return attribute1Name;
	}
	
	public void setAttribute1Name(String attribute1Name) {
		this.attribute1Name = attribute1Name;
	}
	
	public String getAttribute2Name() {
		return attribute2Name;
	}
	
	public void setAttribute2Name(String attribute2Name) {
		this.attribute2Name = attribute2Name;
	}
	
	public List<SpecAttribute> getAttribute1() {
		return attribute1;
	}
	
	/**
	 * Stores the list reference as given; passing null makes getAttribute1 return null again.
	 */
	public void setAttribute1(List<SpecAttribute> attribute1) {
		this.attribute1 = attribute1;
	}
	
	public List<SpecAttribute> getAttribute2() {
		return attribute2;
	}
	
	public void setAttribute2(List<SpecAttribute> attribute2) {
		this.attribute2 = attribute2;
	}
	
	
	@Override
	public String toString() {
		return "ShkBean{" +
				"spuName='" + spuName + '\'' +
				", originalPrice='" + originalPrice + '\'' +
				", price='" + price + '\'' +
				", shareFee='" + shareFee + '\'' +
				", itemId='" + itemId + '\'' +
				", gmtEnd=" + gmtEnd +
				", skuHeadPictures=" + skuHeadPictures +
				", description=" + description +
				", attribute1Name='" + attribute1Name + '\'' +
				", attribute2Name='" + attribute2Name + '\'' +
				", attribute1=" + attribute1 +
				", attribute2=" + attribute2 +
				", items='" + items + '\'' +
				'}';
	}
	
	/**
	 * One option value on an axis: image address, name and stock as text, each defaulting to an
	 * empty string, with a getter and a setter for each.
	 */
	public static class SpecAttribute implements Serializable {
		private String imageUrl = "";
		private String name = "";
		private String stock = "";
		
		public String getImageUrl() {
			return imageUrl;
		}
		
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public String getStock() {
			return stock;
		}
		
		/**
		 * Stock is stored as text with no check, so callers must parse it before comparing with a
		 * count.
		 */
		public void setStock(String stock) {
			this.stock = stock;
		}
		
		@Override
		public String toString() {
			return "Attribute{" +
					"name='" + name + '\'' +
					", stock='" + stock + '\'' +
					'}';
		}
	}
}
