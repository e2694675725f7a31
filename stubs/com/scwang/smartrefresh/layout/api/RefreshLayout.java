/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no
 * registry serves. The app only names it as the parameter type of OnRefreshListener.onRefresh.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新控件，SmartRefreshLayout实现它并把自己交给onRefresh
 */
public interface RefreshLayout {
}
