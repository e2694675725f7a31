/*
 * Serializable address record read through getters only. Every string field starts as "" and both
 * timestamps as 0, so unset fields read as empty text or zero rather than null.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: AddressListBean
 * @Description: 地址类
 *********************************************************************/
public class AddressListBean implements Serializable{

    private String address = "";
    private String city = "";
    private String county = "";
    private String id = "";
    private String linkman = "";
    private String phone = "";
    private String province = "";
    private String userId = "";
    /**
     * Creation and update times are kept as long values and stay 0 when never set.
     */
    private long gmtCreate=0;
    private long gmtUpdate=0;
    /**
     * status is text, not a number or flag, so comparisons against it must use string equality.
     */
    private String status="";

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Prints the address and contact fields but leaves out gmtCreate, gmtUpdate and status.
     */
    @Override
    public String toString() {
        return "AddressListBean{" +
                "address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", id='" + id + '\'' +
                ", linkman='" + linkman + '\'' +
                ", phone='" + phone + '\'' +
                ", province='" + province + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
