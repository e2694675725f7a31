/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 购物车页
 */
public class AlibcMyCartsPage extends AlibcBasePage {
}
