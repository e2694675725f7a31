/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView), which no registry
 * serves. An indeterminate platform ProgressBar (a spinning circle) that shows and hides.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载动画
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * 显示并转动
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }
}
