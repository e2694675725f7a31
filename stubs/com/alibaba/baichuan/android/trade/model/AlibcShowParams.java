/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.model.AlibcShowParams), which no registry serves.
 * The values only describe how a page would open; no page opens here.
 */
package com.alibaba.baichuan.android.trade.model;

/**
 * 页面打开参数
 */
public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean backUrlEnabled) {
    }

    public void setClientType(String clientType) {
    }
}
