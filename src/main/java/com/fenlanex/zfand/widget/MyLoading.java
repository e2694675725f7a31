/*
 * Inflates widget_my_loading into itself and switches both itself and the pbWidgetLoading
 * ProgressBar between VISIBLE and GONE. It starts hidden, and show and hide change the two
 * visibilities together, so callers only need these two methods.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fenlanex.zfand.R;

/**
 * 加载动画：show 显示并转动，hide 隐藏并停止
 */
public class MyLoading extends FrameLayout {

    private ProgressBar pbLoading;

    public MyLoading(Context context) {
        super(context);
        init();
    }

    public MyLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_my_loading, this, true);
        pbLoading = findViewById(R.id.pbWidgetLoading);
        // The container and the bar both start GONE, so the view takes no space until show is
        // called.
        setVisibility(GONE);
        pbLoading.setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(VISIBLE);
    }

    public void hide() {
        pbLoading.setVisibility(GONE);
        setVisibility(GONE);
    }
}
