package com.fenlanex.zfand.ui.brand.biz;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.ShopCartBean;
import com.fenlanex.zfand.utils.TextNumUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车的选择与金额计算
 */
public class ShoppingCartBiz {

    /**
     * Shows the checked or unchecked picture on a select image (select-all, group or row) and
     * returns the flag.
     */
    public static boolean checkItem(boolean isSelected, ImageView ivCheck) {
        if (ivCheck != null) {
            ivCheck.setImageResource(isSelected ? R.mipmap.ic_brand_cart_checked : R.mipmap.ic_brand_cart_unchecked);
        }
        return isSelected;
    }

    /**
     * Selects or clears every shop and every goods line.
     */
    public static void selectAll(List<ShopCartBean> list, boolean isSelected) {
        if (list == null) {
            return;
        }
        for (ShopCartBean shop : list) {
            if (shop == null) {
                continue;
            }
            shop.setSelected(isSelected);
            for (ShopCartBean.GoodsData goods : shop.getGoods()) {
                if (goods != null) {
                    goods.setSelected(isSelected);
                }
            }
        }
    }

    /**
     * Selects or clears one shop together with all its goods lines.
     */
    public static void selectGroup(ShopCartBean shop, boolean isSelected) {
        if (shop == null) {
            return;
        }
        shop.setSelected(isSelected);
        for (ShopCartBean.GoodsData goods : shop.getGoods()) {
            if (goods != null) {
                goods.setSelected(isSelected);
            }
        }
    }

    /**
     * A shop counts as selected when every one of its goods lines is.
     */
    public static boolean isGroupSelected(ShopCartBean shop) {
        if (shop == null || shop.getGoods().isEmpty()) {
            return false;
        }
        for (ShopCartBean.GoodsData goods : shop.getGoods()) {
            if (goods != null && !goods.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the cart has at least one goods line and every line is selected.
     */
    public static boolean isSelectAll(List<ShopCartBean> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean hasGoods = false;
        for (ShopCartBean shop : list) {
            if (shop == null) {
                continue;
            }
            for (ShopCartBean.GoodsData goods : shop.getGoods()) {
                if (goods == null) {
                    continue;
                }
                hasGoods = true;
                if (!goods.isSelected()) {
                    return false;
                }
            }
        }
        return hasGoods;
    }

    /**
     * Returns {selected count, selected money}: the count is the number of selected pieces, the
     * money the sum of price × number with two decimals, e.g. {"3", "59.70"}.
     */
    public static String[] getShoppingCount(List<ShopCartBean> list) {
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        if (list != null) {
            for (ShopCartBean shop : list) {
                if (shop == null) {
                    continue;
                }
                for (ShopCartBean.GoodsData goods : shop.getGoods()) {
                    if (goods == null || !goods.isSelected()) {
                        continue;
                    }
                    count += goods.getNum();
                    if (!TextUtils.isEmpty(goods.getPrice())) {
                        money = money.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getNum())));
                    }
                }
            }
        }
        return new String[]{String.valueOf(count), TextNumUtils.formatText(money.toPlainString())};
    }

    /**
     * Removes the selected goods lines, and every shop left without goods.
     */
    public static void deleteSelected(List<ShopCartBean> list) {
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            ShopCartBean shop = list.get(i);
            if (shop == null) {
                list.remove(i);
                continue;
            }
            List<ShopCartBean.GoodsData> goodsList = shop.getGoods();
            for (int j = goodsList.size() - 1; j >= 0; j--) {
                ShopCartBean.GoodsData goods = goodsList.get(j);
                if (goods == null || goods.isSelected()) {
                    goodsList.remove(j);
                }
            }
            if (goodsList.isEmpty()) {
                list.remove(i);
            }
        }
    }
}
