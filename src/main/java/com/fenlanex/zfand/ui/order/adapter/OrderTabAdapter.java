package com.fenlanex.zfand.ui.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over tab pages: page i is fragments[i], titled titles[i] (the tab strip takes its
 * texts from getPageTitle).
 */
public class OrderTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public OrderTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public OrderTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        if (fragments != null) {
            this.fragments = fragments;
        }
        if (titles != null) {
            this.titles = titles;
        }
    }

    /**
     * Replaces the pages and redraws; note the order: titles first, then fragments.
     */
    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position < 0 || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
