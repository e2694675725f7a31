/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which no registry serves. Holds a
 * support-library design TabLayout and hands every call on to it, so tabs, indicator and the
 * two-way link with a ViewPager behave like the design library's TabLayout.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 标签栏：标签可手动添加，或由setupWithViewPager按适配器的页面标题生成，并与ViewPager双向联动
 */
public class XTabLayout extends FrameLayout {

    /**
     * 固定模式：标签平分宽度，不滚动（与TabLayout.MODE_FIXED同值1）
     */
    public static final int MODE_FIXED = TabLayout.MODE_FIXED;

    private final TabLayout mTabLayout;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // Category strips never set a mode and can hold many titles, so they scroll until a caller
        // asks for MODE_FIXED.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                             ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(mTabLayout.newTab());
    }

    public void addTab(Tab tab) {
        mTabLayout.addTab(tab.mTab);
    }

    public void removeAllTabs() {
        mTabLayout.removeAllTabs();
    }

    /**
     * @return 该位置的标签，越界时为null
     */
    public Tab getTabAt(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        return tab == null ? null : new Tab(tab);
    }

    public void setTabMode(int mode) {
        mTabLayout.setTabMode(mode);
    }

    /**
     * 与ViewPager联动：按适配器标题重建标签，点击标签翻页，翻页选中标签
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 按适配器的页面标题重建标签
     */
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * 标签
     */
    public static class Tab {
        private final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            mTab = tab;
        }

        public Tab setText(CharSequence text) {
            mTab.setText(text);
            return this;
        }

        /**
         * 选中此标签；已联动的ViewPager随之翻到对应页
         */
        public void select() {
            mTab.select();
        }
    }
}
