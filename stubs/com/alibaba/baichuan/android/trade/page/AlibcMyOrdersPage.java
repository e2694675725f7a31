/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 我的订单页
 */
public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
