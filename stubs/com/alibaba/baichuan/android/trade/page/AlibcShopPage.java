/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcShopPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 店铺页
 */
public class AlibcShopPage extends AlibcBasePage {

    public AlibcShopPage(String shopId) {
    }
}
