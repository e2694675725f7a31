/*
 * Summarizes earnings figures as text: income, balance, deposit, totals and the ratio bounds, plus
 * a nested block of help texts. Only getters exist, so values come from reflection or
 * deserialization.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class MakeMoneyBean implements Serializable {
	private String						income			= "";
	private String	balance			= "";
	private String						maxAnnual		= "";
	private String	deposit			= "";
	private String	sumIncome		= "";
	private String	estimateSumIncome		= "";
	private String	minAnnual		= "";
	/**
	 * Starts as a new HelpsData, so getHelps is non-null by default; the three strings inside it
	 * have no initializers, though, and may still be null.
	 */
	private HelpsData					helps			= new HelpsData();
	
	public String getEstimateSumIncome() {
		return estimateSumIncome;
	}
	
	public HelpsData getHelps() {
		return helps;
	}
	
	public String getIncome() {
		return income;
	}
	
	public String getBalance() {
		return balance;
	}
	
	public String getMaxAnnual() {
		return maxAnnual;
	}
	
	public String getDeposit() {
		return deposit;
	}
	
	public String getSumIncome() {
		return sumIncome;
	}
	
	public String getMinAnnual() {
		return minAnnual;
	}
	
	
	@Override
	public String toString() {
		return "MakeMoneyBean{" +
				"income='" + income + '\'' +
				", balance='" + balance + '\'' +
				", maxAnnual='" + maxAnnual + '\'' +
				", deposit='" + deposit + '\'' +
				", sumIncome='" + sumIncome + '\'' +
				", minAnnual='" + minAnnual + '\'' +
				", helps=" + helps +
				'}';
	}
	
	/**
	 * Three help texts with no defaults; each reads null when the source leaves it out.
	 */
	public static class HelpsData implements Serializable {
		private String what;
		private String how;
		private String know;
		
		public String getHow() {
			return how;
		}
		
		public String getWhat() {
			return what;
		}
		
		public String getKnow() {
			return know;
		}
		
		
		@Override
		public String toString() {
			return "HelpsData{" +
					"how='" + how + '\'' +
					", what='" + what + '\'' +
					", know='" + know + '\'' +
					'}';
		}
	}
}
