/*
 * Shows the order screen for one shop: a rotating notice line, four status tabs paged by a view
 * pager, and a floating image that opens the shop's order page. initView attaches the image's
 * touch listener and then builds the tabs. initTab fills the notice and the titles, creates one
 * TbOrderChildListFragment per title and hands both lists to a reused OrderTabAdapter. The notice
 * scrolls only between onResume and onPause, and the trade SDK is torn down together with the
 * view.
 */
package com.fenlanex.zfand.ui.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.utils.AlibcTradeUtils;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.moveimage.ImageViewTouchListener;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * discribe:淘宝订单
 */

public class OrderTbFragment extends BaseFragment {
    private static final String TAG = "OrderTbFragment--->";
    /**
     * Argument key under which newInstance stores its string.
     */
    private static String TAOBAO_FIG = "TAOBAO_FIG";
    @BindView(R.id.vtvShopOrder)
    VerticalTextview vtvShopOrder;
    @BindView(R.id.tlShopOrderJd)
    XTabLayout tlShopOrderJd;
    @BindView(R.id.ivShopOrderTb)
    MoveImageView ivShopOrderTb;
    @BindView(R.id.flShopOrderTb)
    FrameLayout flShopOrderTb;
    @BindView(R.id.vpShopOrderTb)
    NoScrollViewPager vpShopOrderTb;
    //标题
    private List<String> mStringList = new ArrayList<>();
    //适配器
    private OrderTabAdapter tabAdapter;
    /**
     * Holds the rotating notice lines; it is cleared and refilled on each setListData call, so
     * entries never pile up.
     */
    private ArrayList<String> noticeList = new ArrayList<>();

    /**
     * 设置列表数据
     */
    private void setListData() {
        // 设置要显示的列表数据
        noticeList.clear();
        noticeList.add("通过收藏夹购买不能存入成功");

        vtvShopOrder.setTextList(noticeList);// 设置要显示的List<String>
        // 设置内容字体大小
        vtvShopOrder.setText(11, 0, Color.WHITE);
        // 设置停留时间
        vtvShopOrder.setTextStillTime(5000L);
        // 设置动画时间
        vtvShopOrder.setAnimTime(300L);

        // These four titles become both the tab labels and each child list's argument, so their
        // order fixes the tab order. The list is cleared first, so each call leaves exactly four.
        mStringList.clear();
        mStringList.add(getString(R.string.module_shop_all));
        mStringList.add(getString(R.string.module_shop_to_be_stored_in));
        mStringList.add(getString(R.string.module_shop_have_been_deposited));
        mStringList.add(getString(R.string.module_shop_failed));
    }

    /**
     * The string travels in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static OrderTbFragment newInstance(String fig) {
        OrderTbFragment mRecommendFragment = new OrderTbFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAOBAO_FIG, fig);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_taobao;
    }

    @Override
    protected void initView(Bundle state) {
        ivShopOrderTb.setOnTouchListener(new ImageViewTouchListener(ivShopOrderTb, flShopOrderTb));
        //初始化tab
        initTab();
    }

    private void initTab() {
        // The titles are filled before the null check, so mStringList is populated even when the
        // tab layout is missing.
        setListData();
        if (tlShopOrderJd == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // Old tabs are removed first; without this a second call would add a further four tabs.
        tlShopOrderJd.removeAllTabs();

        for (int i = 0; i < mStringList.size(); i++) {
            tlShopOrderJd.addTab(tlShopOrderJd.newTab().setText(mStringList.get(i)));
            // Each child list receives the same title string that labels its tab.
            fragments.add(TbOrderChildListFragment.newInstance(mStringList.get(i)));
        }

        // The adapter is built once and reused; on later calls it is only refreshed before being
        // handed the new titles and fragments.
        if (tabAdapter == null) {
            tabAdapter = new OrderTabAdapter(getChildFragmentManager());
        } else {
            tabAdapter.notifyDataSetChanged();
        }
        tabAdapter.setData(mStringList, fragments);

        // The pager and tabs are wired only once, while the pager still has no adapter; later
        // calls rely on the adapter update above.
        if (vpShopOrderTb != null && vpShopOrderTb.getAdapter() == null) {
            vpShopOrderTb.setNoScroll(false);
            vpShopOrderTb.setAdapter(tabAdapter);
            tlShopOrderJd.setupWithViewPager(vpShopOrderTb);
            tlShopOrderJd.setTabsFromPagerAdapter(tabAdapter);
            tlShopOrderJd.setTabMode(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the view field is null whenever no view is bound.
        if (vtvShopOrder != null) {
            vtvShopOrder.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vtvShopOrder != null) {
            vtvShopOrder.stopAutoScroll();
        }
    }

    @OnClick({R.id.ivShopOrderTb})
    public void click(View v) {
        // Only ivShopOrderTb is routed here, but the id check keeps any view added to @OnClick
        // later from opening the page.
        if (v.getId() == R.id.ivShopOrderTb) {
            openTaobaoOrder();
        }
    }

    private void openTaobaoOrder() {
        // Opens the order page through the trade utility as an H5 page, using the hosting
        // activity.
        AlibcTradeUtils.getInstance().showDetailPage(getActivity(), "", AlibcTradeUtils.H5, AlibcTradeUtils.ORDER_PAGE);
    }

    @Override
    public void onDestroyView() {
        // The trade SDK is released before the base class tears down the view.
        AlibcTradeSDK.destory();
        super.onDestroyView();

    }
}
