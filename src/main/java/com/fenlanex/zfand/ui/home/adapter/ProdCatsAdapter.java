package com.fenlanex.zfand.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenlanex.zfand.beans.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Category pages of the home and channel screens: one hot-goods page per category, the tab title
 * is the category text. The callers clear and refill their own lists, so copies are kept here.
 */
public class ProdCatsAdapter extends FragmentPagerAdapter {

    private List<HomeBean.ZfPublicClass> mCats = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Added to the position in getItemId, and moved on by every setData, so new pages get new
     * fragment tags instead of the pages of the previous data.
     */
    private long mBaseId = 0;

    public ProdCatsAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<HomeBean.ZfPublicClass> cats, List<Fragment> fragments) {
        mBaseId += mFragments.size();
        mCats = new ArrayList<>();
        mFragments = new ArrayList<>();
        if (cats != null) {
            mCats.addAll(cats);
        }
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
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
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < mCats.size() && mCats.get(position) != null) {
            return mCats.get(position).getText();
        }
        return "";
    }
}
