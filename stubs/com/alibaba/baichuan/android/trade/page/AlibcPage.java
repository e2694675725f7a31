/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 按url打开的页面
 */
public class AlibcPage extends AlibcBasePage {

    public AlibcPage(String url) {
    }
}
