/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.model.AlibcTaokeParams), which no registry serves.
 * The values would go with an opened page; no page opens here.
 */
package com.alibaba.baichuan.android.trade.model;

/**
 * 淘客参数
 */
public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
