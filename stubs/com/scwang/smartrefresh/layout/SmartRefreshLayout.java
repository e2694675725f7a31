/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves. Built on the support library's SwipeRefreshLayout, which does the pull gesture,
 * the indicator and honours setEnabled(false); this class adds the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新容器：包住一个内容子控件，下拉或autoRefresh()时回调onRefresh，finishRefresh()结束刷新
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Written out in full: inside this class the simple name means SwipeRefreshLayout's own listener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    // setEnableRefresh(false) turns pulling off for good, whatever setEnabled says later
    private boolean mEnableRefresh = true;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull gesture of the base class ends here once its indicator has settled.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * 结束刷新；没有在刷新时什么也不做
     */
    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * 是否启用下拉刷新
     */
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    /**
     * 显示刷新状态并回调onRefresh，不受下拉开关限制（不是手势触发）
     */
    public void autoRefresh() {
        setRefreshing(true);
        notifyRefresh();
    }

    /**
     * The base class asks isEnabled() before it takes a pull (touch and nested scrolling), so the
     * refresh switch is folded in here.
     */
    @Override
    public boolean isEnabled() {
        return super.isEnabled() && mEnableRefresh;
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }
}
