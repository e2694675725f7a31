/*
 * Serializable red-packet result with a code, message, text, type, ids and data, all read through
 * getters.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: HongBaoBean
 * @Description: 赚粉红包信息bean
 *********************************************************************/
public class HongBaoBean implements Serializable {

    private int code;
    private String text = "";
    private String msg = "";
    /**
     * type starts at -1 while code starts at 0, so an unset type reads as -1 and stays distinct
     * from a real type 0.
     */
    private int type = -1;
    private String ids = "";
    private String data = "";

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getIds() {
        return ids;
    }

    public String getData() {
        return data;
    }

    /**
     * Prints text, type, ids, data and code but leaves out msg.
     */
    @Override
    public String toString() {
        return "HongBaoBean{" +
                "text='" + text + '\'' +
                ", type=" + type +
                ", ids='" + ids + '\'' +
                ", data='" + data + '\'' +
                ", code='" + code + '\'' +
                '}';

    }
}
