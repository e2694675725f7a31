/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcDetailPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 商品详情页
 */
public class AlibcDetailPage extends AlibcBasePage {

    public AlibcDetailPage(String itemId) {
    }
}
