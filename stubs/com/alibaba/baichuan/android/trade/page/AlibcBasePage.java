/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page.AlibcBasePage), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.page;

/**
 * 百川页面
 */
public abstract class AlibcBasePage {
}
