/*
 * Carries one user's invitation summary: a contributor count, three deposit amounts as doubles, a
 * QR code link, a list of background image addresses and a list of per-contributor records. Only
 * getters exist, so the values change only through reflection or deserialization.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class InviteManagerBean implements Serializable {
	private int							count;
	private double						deposit;
	private double						deposit_tc;
	private double						deposit_yq;
	/**
	 * Neither list nor the QR link has an initializer, so each stays null when the source omits
	 * it; check for null before iterating or showing them.
	 */
	private List<ContributorsData>		contributors;
	private String						qRcodeUrl;
	private List<String>				bgImage;
	
	public String getqRcodeUrl() {
		return qRcodeUrl;
	}
	
	public List<String> getBgImage() {
		return bgImage;
	}
	
	public double getDeposit_tc() {
		return deposit_tc;
	}
	
	public double getDeposit_yq() {
		return deposit_yq;
	}
	
	public List<ContributorsData> getContributors() {
		return contributors;
	}
	
	public int getCount() {
		return count;
	}
	
	public double getDeposit() {
		return deposit;
	}
	
	
	@Override
	public String toString() {
		return "InviteManagerBean{" +
				"count=" + count +
				", deposit=" + deposit +
				", deposit_tc=" + deposit_tc +
				", deposit_yq=" + deposit_yq +
				", contributors=" + contributors +
				", qRcodeUrl='" + qRcodeUrl + '\'' +
				", bgImage=" + bgImage +
				'}';
	}
	
	/**
	 * Describes one contributor's row: a nickname, a photo address and an amount as a double. It
	 * is static, so it can be built and serialized without an enclosing InviteManagerBean.
	 */
	public static class ContributorsData implements Serializable {
		private String nickname;
		private String photo;
		private double money;
		
		public String getNickname() {
			return nickname;
		}
		
		public String getPhoto() {
			return photo;
		}
		
		public double getMoney() {
			return money;
		}
		
		@Override
		public String toString() {
			return "ContributorsData{" +
					"nickname='" + nickname + '\'' +
					", photo='" + photo + '\'' +
					", money=" + money +
					'}';
		}
	}
}
