/*
 * Pairs an album with a collect flag; album starts as an empty JdAlbumBean and isCollect as 0, so
 * both read as defined values when absent.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class JdAlbumDetailBean implements Serializable {
	private JdAlbumBean album = new JdAlbumBean();
	
	private int isCollect = 0;
	
	public JdAlbumBean getAlbum() {
		return album;
	}
	
	public int getIsCollect() {
		return isCollect;
	}
	
	
	@Override
	public String toString() {
		return "JdAlbumDetailBean{" +
				"album=" + album +
				", isCollect=" + isCollect +
				'}';
	}
}
