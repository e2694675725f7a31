/*
 * Models one shop in the cart together with its goods lines, as read from the cart list reply.
 * Each GoodsData keeps its own quantity and check state. The shop's isSelected is recomputed from
 * its goods by the cart adapter whenever the list is set or a goods check changes. The two flags
 * are therefore kept in step through that adapter, not by setting one alone.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车中的一个店铺(品牌)及其商品
 * One entry is one group of the cart's ExpandableListView; goods are its children.
 */
public class ShopCartBean implements Serializable {

    private String shopId = "";
    private String shopName = "";
    /**
     * Starts as an empty list so a reply without goods gives a shop with no children rather than a
     * null.
     */
    private List<GoodsData> goods = new ArrayList<>();
    /**
     * Selection state kept on the device; the server may leave it out.
     */
    private boolean isSelected = false;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Replaces a null list with an empty one that is stored on the bean. Callers can then size or
     * add to the result without a null check, and what they add stays on this shop.
     */
    public List<GoodsData> getGoods() {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        return goods;
    }

    /**
     * This flag is not printed by toString and is not derived here; the adapter's setList
     * overwrites it from the goods.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 购物车中的一件商品
     */
    public static class GoodsData implements Serializable {
        /**
         * GoodsData is one child row of its shop's group; its id and pid are kept as received and
         * never read by the adapter.
         */
        private String id = "";
        private String pid = "";
        private String title = "";
        private String pic = "";
        /**
         * 规格文字, e.g. "红色 XL".
         */
        private String spec = "";
        /**
         * 单价, decimal text such as "12.50".
         */
        private String price = "";
        /**
         * Defaults to 1, so a line whose reply omits the quantity still counts once in the totals.
         * setNum stores any int as given; any limits are left to the caller.
         */
        private int num = 1;
        /**
         * Flipped by the row's check image, after which the adapter recomputes the owning shop's
         * flag.
         */
        private boolean isSelected = false;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "GoodsData{" +
                    "id='" + id + '\'' +
                    ", pid='" + pid + '\'' +
                    ", title='" + title + '\'' +
                    ", spec='" + spec + '\'' +
                    ", price='" + price + '\'' +
                    ", num=" + num +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ShopCartBean{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", goods=" + goods +
                '}';
    }
}
