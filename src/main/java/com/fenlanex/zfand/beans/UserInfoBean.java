/*
 * Gathers a user's page data: a UserData profile, two icon lists and a news list of
 * HomeBean.ZfPublicClass items, three long order counters, and a list of recent ShopOrderListBean
 * orders. Only the UserData fields carry defaults, while the outer lists and user start as null,
 * so callers should check them before use. Serializing the bundle also requires
 * HomeBean.ZfPublicClass to be serializable, because Java serializes every list element.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable{

    private UserData user;

    private List<HomeBean.ZfPublicClass> personalIcons; // 个人
    private List<HomeBean.ZfPublicClass> serviceIcons;  // 服务

    /**
     * These counters are separate from UserData.orderCount, an int in the nested profile, and
     * nothing in this class keeps the values in step.
     */
    private long ysxOrderCount;
    private long dcrOrderCount;
    private long ycrOrderCount;

    private List<ShopOrderListBean> newOrders;

    private List<HomeBean.ZfPublicClass> vipNews;


    public List<HomeBean.ZfPublicClass> getPersonalIcons() {
        return personalIcons;
    }

    public List<HomeBean.ZfPublicClass> getServiceIcons() {
        return serviceIcons;
    }

    public long getYsxOrderCount() {
        return ysxOrderCount;
    }

    public long getDcrOrderCount() {
        return dcrOrderCount;
    }

    public long getYcrOrderCount() {
        return ycrOrderCount;
    }

    public List<ShopOrderListBean> getNewOrders() {
        return newOrders;
    }

    public UserData getUser() {
        return user;
    }

    public List<HomeBean.ZfPublicClass> getVipNews() {
        return vipNews;
    }

    public static class UserData implements Serializable{
        /**
         * nickname is the only profile field with a non-empty default, so a profile filled without
         * a nickname still shows this text.
         */
        private String nickname = "赚粉";
        private String id = "";
        private String photo = "";
        private String alipay = "";
        private String phone = "";
        private String fullname = "";
        /**
         * vip has no initializer and reads 0 when unset. money is a double, so 0.1 + 0.2 gives
         * 0.30000000000000004 rather than exactly 0.3.
         */
        private int vip;
        private double money = 0;
        private int orderCount = 0;

        public double getMoney() {
            return money;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getVip() {
            return vip;
        }

        public String getPhone() {
            return phone;
        }

        public String getFullname() {
            return fullname;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        @Override
        public String toString() {
            return "UserData{" +
                    "nickname='" + nickname + '\'' +
                    ", id='" + id + '\'' +
                    ", photo='" + photo + '\'' +
                    ", alipay='" + alipay + '\'' +
                    ", phone='" + phone + '\'' +
                    ", fullname='" + fullname + '\'' +
                    ", vip=" + vip +
                    ", money=" + money +
                    ", orderCount=" + orderCount +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Each list and the user print through their own toString, so a full dump also prints
        // every ShopOrderListBean row in newOrders.
        return "UserInfoBean{" +
                "personalIcons=" + personalIcons +
                ", serviceIcons=" + serviceIcons +
                ", ysxOrderCount=" + ysxOrderCount +
                ", dcrOrderCount=" + dcrOrderCount +
                ", ycrOrderCount=" + ycrOrderCount +
                ", newOrders=" + newOrders +
                ", user=" + user +
                ", vipNews=" + vipNews +
                '}';
    }
}
