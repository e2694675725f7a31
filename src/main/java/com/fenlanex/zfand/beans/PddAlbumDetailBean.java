/*
 * Pairs an album with a collect flag; album starts as an empty PddAlbumBean and isCollect as 0, so
 * neither reads null by default.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class PddAlbumDetailBean implements Serializable {
	private PddAlbumBean album = new PddAlbumBean();
	
	private int isCollect = 0;
	
	public PddAlbumBean getAlbum() {
		return album;
	}
	
	public int getIsCollect() {
		return isCollect;
	}
	
	
	@Override
	public String toString() {
		return "PddAlbumDetailBean{" +
				"album=" + album +
				", isCollect=" + isCollect +
				'}';
	}
}
