/*
 * Shows a list of image URLs as pages of a RollPagerView banner and keeps a counter TextView in
 * the form current/total. setImgs replaces the list and refreshes the pager. getView inflates one
 * banner page per position, loads its image through Glide, and reattaches a page-change listener
 * on the pager's inner ViewPager. That listener rewrites the counter from the current size of
 * mData whenever the page moves.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播 适配器
 */
public class GoodsDetailImageAdapter extends StaticPagerAdapter {
    private List<String> mData;
    private RollPagerView viewPager;
    private TextView tvNumber;

    public GoodsDetailImageAdapter(RollPagerView viewPager, TextView tvNumber) {
        this.viewPager = viewPager;
        this.tvNumber = tvNumber;
        mData = new ArrayList<>();
    }

    /**
     * 设置图片数据
     */
    public void setImgs(List<String> strings) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps its own copy
        // of the URLs; a null argument would fail at addAll.
        mData.clear();
        mData.addAll(strings);
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {

        final String result = mData.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.module_include_banners, container, false);

        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        // A null or empty URL leaves the freshly inflated ImageView blank.
        if (!TextUtils.isEmpty(result)) {
            GlideLoadImageUtils.displayBitmapImage(ivBanner, result);
        }
        // Each call swaps in a new listener on the same ViewPager. Positions are zero-based, so
        // page 0 of 3 images shows 1/3.
        viewPager.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setNumber(position+1);
            }

            @Override
            public void onPageSelected(int position) {
                setNumber(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    private void setNumber(int p){
        tvNumber.setText(p + "/" + mData.size());
    }
}
