/*
 * A ViewFlipper that shows the views given to setViews one at a time and switches every 3 seconds.
 * The new view slides up from below while the old one slides out at the top. init sets the
 * interval and the two 500 ms animations. setViews replaces the children and starts flipping only
 * when there is more than one view.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上滚动的跑马灯，轮流显示传入的View
 */
public class UPMarqueeView extends ViewFlipper {

    //每页停留时间
    private static final int INTERVAL = 3000;
    //切换动画时间
    private static final long ANIM_DURATION = 500L;

    public UPMarqueeView(Context context) {
        super(context);
        init();
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        // Starts one full height of itself below its place and ends in place, so the incoming view
        // rises into sight.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // Moves from its place to one full height above, so the outgoing view leaves at the top.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置要滚动的View，会先清除上一次的
     */
    public void setViews(List<View> views) {
        // Flipping stops before the old children are removed. A null or empty list leaves the view
        // empty and stopped.
        stopFlipping();
        removeAllViews();
        if (views == null || views.size() == 0) {
            return;
        }
        for (View view : views) {
            // A view can have only one parent, so each view is removed from any earlier parent
            // before addView.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        setDisplayedChild(0);
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
