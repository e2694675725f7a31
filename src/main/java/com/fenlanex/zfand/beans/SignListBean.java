/*
 * Holds a response made of three int counters and two lists of EnumsData entries, each entry
 * pairing a value string and a money string with a long creation time. Both lists start empty, so
 * getEnums and getData return a list instead of null unless the fields are overwritten.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignListBean implements Serializable {

    private int code;
    private int days;
    private int sum;
    /**
     * enums and data share the EnumsData type, so one entry class serves both lists. The getters
     * hand out the live lists, so any change a caller makes shows in this bean.
     */
    private List<EnumsData> enums = new ArrayList<>();
    private List<EnumsData> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public int getSum() {
        return sum;
    }

    public List<EnumsData> getEnums() {
        return enums;
    }

    public List<EnumsData> getData() {
        return data;
    }

    public static class EnumsData implements Serializable{
        private String value;
        private String money;
        /**
         * gmtCreate defaults to 0, while value and money have no initializer and stay null, so
         * toString prints "null" for missing text.
         */
        private long gmtCreate;

        public String getValue() {
            return value;
        }

        public String getMoney() {
            return money;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        @Override
        public String toString() {
            return "EnumsData{" +
                    "value='" + value + '\'' +
                    ", money='" + money + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SignListBean{" +
                "code=" + code +
                ", days=" + days +
                ", sum=" + sum +
                ", enums=" + enums +
                ", data=" + data +
                '}';
    }
}
