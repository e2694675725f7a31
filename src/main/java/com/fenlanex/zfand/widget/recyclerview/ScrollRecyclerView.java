/*
 * Decides for each gesture whether the parent may intercept touches, so this list can scroll in
 * its own direction while nested in another scrolling list. On DOWN the parent is blocked. On each
 * MOVE the total distance from the down point is compared on both axes, and the parent stays
 * blocked only while the gesture runs along this list's scroll direction. UP and CANCEL release
 * the parent.
 */
package com.fenlanex.zfand.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在竖直列表里的横向列表
 * 横向滑动时不让父列表拦截事件，竖直滑动时交给父列表
 */
public class ScrollRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: in a horizontal list, dx 30 and dy 10 keep the parent blocked, while dx
                // 10 and dy 30 let the parent take the gesture. Ties stay with this list.
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Without a layout manager the list is treated as vertical.
                boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
                //滑动方向与本列表方向一致时自己处理
                getParent().requestDisallowInterceptTouchEvent(horizontal ? dx >= dy : dy >= dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
