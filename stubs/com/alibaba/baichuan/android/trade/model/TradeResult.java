/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.model.TradeResult), which no registry serves.
 * No trade ever succeeds here; the type exists for AlibcTradeCallback.onTradeSuccess.
 */
package com.alibaba.baichuan.android.trade.model;

/**
 * 交易结果
 */
public class TradeResult {
}
