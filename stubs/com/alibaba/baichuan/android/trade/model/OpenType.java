/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.model.OpenType), which no registry serves.
 */
package com.alibaba.baichuan.android.trade.model;

/**
 * 打开方式
 */
public enum OpenType {
    Native, H5, Auto
}
