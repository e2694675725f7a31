/*
 * Stand-in for RollViewPager (com.jude.rollviewpager.adapter.LoopPagerAdapter), which no registry
 * serves. Loops endlessly: with two or more real pages the pager holds one copy of the last page
 * before the first and one copy of the first page after the last, and RollPagerView jumps from a
 * copy to its original once the pager settles.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * 循环轮播适配器：getView收到的位置总在[0, getRealCount())内
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    /**
     * @param viewPager the view this adapter is meant for; RollPagerView.setAdapter does the linking
     */
    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /**
     * 实际页数：真实页数不足2时不循环，否则前后各加一页副本
     */
    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount < 2 ? realCount : realCount + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realCount = getRealCount();
        int realPosition = realCount < 2 ? position : (position - 1 + realCount) % realCount;
        View view = getView(container, realPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
