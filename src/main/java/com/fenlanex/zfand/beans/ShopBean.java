/*
 * Wraps a shop lookup result as a chain from data to seller to shopId, with read-only getters
 * whose toString output nests the inner objects' strings. All three classes are Serializable, so
 * the whole chain can be passed as one object.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class ShopBean implements Serializable {

    private ShopData data;

    /**
     * The field has no initializer, so this returns null until data is set, and callers must check
     * it before calling getSeller.
     */
    public ShopData getData(){
        return data;
    }

    public static class ShopData implements Serializable{
        private SellerData seller;

        public SellerData getSeller() {
            return seller;
        }

        @Override
        public String toString() {
            return "ShopData{" +
                    "seller=" + seller +
                    '}';
        }
    }

    public static class SellerData implements Serializable{
        private String shopId;

        public String getShopId() {
            return shopId;
        }

        @Override
        public String toString() {
            return "SellerData{" +
                    "shopId='" + shopId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ShopBean{" +
                "data=" + data +
                '}';
    }
}
