/*
 * Feeds a looping banner carousel. setImgs copies the banner entries, getView inflates one image
 * page per entry and loads its logo, and a tap reports the page's position to an optional
 * BannersInterface. notifyDataSetChanged and getItemPosition work as a pair, so that a data change
 * makes the pager rebuild its pages instead of keeping old ones.
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RollPagerViewAdapter extends LoopPagerAdapter {
    private List<HomeBean.ZfPublicClass> mData = new ArrayList<>();
    private int mChildCount = 0;
    private BannersInterface mBannersInterface;

    public RollPagerViewAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    public void setImgs(List<HomeBean.ZfPublicClass> images) {
        StringUtils.filterList(images);
        mData.clear();
        mData.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final HomeBean.ZfPublicClass result = mData.get(position);
        // A fresh page is inflated on every call, so an empty logo leaves ivBanner at its layout
        // default with no stale image; position must lie within 0..getRealCount()-1 for mData.get.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.module_include_banners, container, false);
        final ImageView ivBanner = view.findViewById(R.id.ivBanner);
        if (!TextUtils.isEmpty(result.getLogo())) {
            GlideLoadImageUtils.displayBitmapImage(ivBanner, result.getLogo());
        }
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBannersInterface != null) {
                    mBannersInterface.onClick(position);
                }
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return mData.size();
    }

    public HomeBean.ZfPublicClass getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages the pager may hold now; ViewPager then asks getItemPosition about
        // its current pages during super.notifyDataSetChanged.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each of the next mChildCount calls answers POSITION_NONE, which forces that page to be
        // destroyed and rebuilt. For example, with mChildCount 3 the first three calls return
        // POSITION_NONE and the fourth defers to the superclass.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public void setBannersInterface(BannersInterface bannersInterface) {
        mBannersInterface = bannersInterface;
    }

    public interface BannersInterface {
        public void onClick(int position);
    }
}
