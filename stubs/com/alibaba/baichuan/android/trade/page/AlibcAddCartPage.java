/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcAddCartPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 加购页
 */
public class AlibcAddCartPage extends AlibcBasePage {

    public AlibcAddCartPage(String itemId) {
    }
}
