/*
 * Generic response wrapper: an int code, a message, a typed payload and the extra fields sum, days
 * and type. msg defaults to empty, sum and days to 0, and data to null, so callers must check data
 * before use.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class ResultData<T> implements Serializable {
	private int	code;
	private String	msg = "";
	private T data;
	private double sum = 0.00;
	private int days = 0;
	/**
	 * Reads "tbk" unless the source supplies another value.
	 */
	private String type = "tbk";
	
	public String getType() {
		return type;
	}
	
	public int getDays() {
		return days;
	}
	
	public double getSum() {
		return sum;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public T getData() {
		return data;
	}
	
	
	@Override
	public String toString() {
		return "ResultData{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", data=" + data +
				", sum=" + sum +
				", days=" + days +
				'}';
	}
}
