/*
 * A ViewPager whose touch paging can be switched off with setNoScroll, while page changes made
 * from code still work. When the flag is set, both touch hooks return false, so the pager neither
 * takes gestures from its children nor consumes touches itself.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手指滑动的ViewPager，setCurrentItem仍然可用
 */
public class NoScrollViewPager extends ViewPager {

    //true 不可以滑动
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
