package com.fenlanex.zfand.beans;

import java.io.Serializable;

/**
 * Holds a single word with no default, so getWord returns null when the source leaves it out.
 */
public class SearchHotBean implements Serializable {
	
	private String word;
	
	public String getWord() {
		return word;
	}
	
	
	@Override
	public String toString() {
		return "SearchHotBean{" +
				"word='" + word + '\'' +
				'}';
	}
}
