/*
 * Stand-in for RollViewPager (com.jude.rollviewpager.RollPagerView), which no registry serves. A
 * RelativeLayout holding a support ViewPager and an optional dot hint; it rolls to the next page
 * every play delay, pauses while touched or detached, and makes LoopPagerAdapter loop.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

/**
 * 轮播控件：按适配器翻页，按播放间隔自动轮播，可带圆点指示器
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mAdapter;
    private ColorPointHintView mHintView;
    private int mPlayDelay;
    private boolean mAttached;
    private boolean mTouching;

    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1 && !mTouching) {
                // Leave a copy page first, in case the pager never reported settling on it; then a
                // looping adapter always has a page after the current one.
                jumpFromLoopCopy();
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next >= count ? 0 : next, true);
            }
            mHandler.postDelayed(this, mPlayDelay);
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // ViewPager needs an id to save its state.
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                             ViewGroup.LayoutParams.MATCH_PARENT));
        // The app sets the pager's single listener itself (setOnPageChangeListener), so this view
        // adds its own alongside it.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    jumpFromLoopCopy();
                }
            }
        });
    }

    /**
     * @return 内部的ViewPager，从不为null
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * 自动轮播间隔（毫秒），不大于0时不轮播
     */
    public void setPlayDelay(int playDelay) {
        mPlayDelay = playDelay;
        restartRolling();
    }

    /**
     * 翻页动画时长（毫秒）
     */
    public void setAnimationDurtion(final int duration) {
        // ViewPager has no public setter for its scroll duration; its Scroller is swapped for one
        // with a fixed duration. If that is not possible the pager keeps its own duration.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            field.set(mViewPager, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // keep the default duration
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        onDataChanged();
    }

    /**
     * 设置指示器，null表示不显示指示器
     */
    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                               ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            lp.bottomMargin = margin;
            addView(hintView, lp);
            hintView.initView(getRealCount());
            hintView.setCurrent(toRealPosition(mViewPager.getCurrentItem()));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No rolling while the user holds the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            restartRolling();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartRolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mRollRunnable);
        super.onDetachedFromWindow();
    }

    private void restartRolling() {
        mHandler.removeCallbacks(mRollRunnable);
        if (mAttached && mPlayDelay > 0) {
            mHandler.postDelayed(mRollRunnable, mPlayDelay);
        }
    }

    private void onDataChanged() {
        int realCount = getRealCount();
        if (isLooping()) {
            // Start on the first real page, not on the copy in front of it.
            int current = mViewPager.getCurrentItem();
            if (current < 1 || current > realCount) {
                mViewPager.setCurrentItem(1, false);
            }
        }
        if (mHintView != null) {
            mHintView.initView(realCount);
            mHintView.setCurrent(toRealPosition(mViewPager.getCurrentItem()));
        }
        restartRolling();
    }

    /**
     * Once the pager settles on a copy page of a looping adapter it jumps to the original page.
     */
    private void jumpFromLoopCopy() {
        if (!isLooping()) {
            return;
        }
        int realCount = getRealCount();
        int current = mViewPager.getCurrentItem();
        if (current == 0) {
            mViewPager.setCurrentItem(realCount, false);
        } else if (current == realCount + 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private boolean isLooping() {
        return mAdapter instanceof LoopPagerAdapter && getRealCount() >= 2;
    }

    private int getRealCount() {
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int toRealPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        int realCount = getRealCount();
        return (position - 1 + realCount) % realCount;
    }
}
