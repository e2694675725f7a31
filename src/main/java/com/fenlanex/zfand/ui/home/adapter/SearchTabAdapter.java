package com.fenlanex.zfand.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Result pages of the search screen ("全部","淘宝","京东"). A plain FragmentPagerAdapter, so its
 * pages carry the "android:switcher:<pager id>:<position>" tags that SearchActivity looks up.
 */
public class SearchTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public SearchTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        mTitles = titles != null ? titles : new ArrayList<String>();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
