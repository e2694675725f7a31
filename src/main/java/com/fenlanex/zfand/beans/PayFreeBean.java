/*
 * Holds a result with an int code, a message and an int data value. Only getters are shown, and
 * code and data default to 0 when absent.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class PayFreeBean implements Serializable {
	// 0=返回失败，1返回成功，2注册有礼已经领过红包,3未开始红包
	private int		code;
	private String	msg;
	private int		data;
	
	public int getCode() {
		return code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public int getData() {
		return data;
	}
	
	
	@Override
	public String toString() {
		return "PayFreeBean{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
}
