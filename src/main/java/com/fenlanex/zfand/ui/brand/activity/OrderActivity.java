/*
 * Shows a tabbed order list. initView fills four tab titles from string resources, then initTab
 * creates one tab and one OrderChildFragment per title and passes both lists to an OrderTabAdapter
 * that backs the view pager. setListData must run before initTab, since tabs and fragments are
 * built from mStringList.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.brand.fragment.OrderChildFragment;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Must match the path used in toMyOrder.
 */
@Route(path = "/app/brand/order")
public class OrderActivity extends BaseActivity {

    @BindView(R.id.vpBrandOrder)
    NoScrollViewPager vpBrandOrder;
    @BindView(R.id.xtbBrandOrder)
    XTabLayout xtbBrandOrder;
    private OrderTabAdapter tabAdapter;
    private List<String> mStringList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static void toMyOrder() {
        ARouter.getInstance().build("/app/brand/order").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_order;
    }

    @Override
    public void initView() {
        setListData();
        initTab();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_my_order));
    }

    /**
     * Appends without clearing, so each call adds four more titles.
     */
    private void setListData() {
        mStringList.add(getString(R.string.module_shop_all));
        mStringList.add(getString(R.string.module_brand_to_be_paid));
        mStringList.add(getString(R.string.module_brand_pending_delivery));
        mStringList.add(getString(R.string.module_brand_goods_to_be_received));
    }

    private void initTab() {
        // Returns early if the tab bar was not bound.
        if (xtbBrandOrder == null) return;
        xtbBrandOrder.removeAllTabs();
        fragments.clear();
        for (int i = 0; i < mStringList.size(); i++) {
            XTabLayout.Tab tab = xtbBrandOrder.newTab().setText(mStringList.get(i));
            xtbBrandOrder.addTab(tab);
            fragments.add(OrderChildFragment.newInstance(mStringList.get(i)));
        }
        // The first call creates the adapter; on later calls the existing adapter is notified and
        // then given new data.
        if (tabAdapter == null) {
            tabAdapter = new OrderTabAdapter(getSupportFragmentManager());
        } else {
            tabAdapter.notifyDataSetChanged();
        }
        // Titles and fragments stay index-aligned: tab i shows mStringList[i] and pages fragment
        // i; for example, index 1 pairs the to-be-paid title with its fragment.
        tabAdapter.setData(mStringList, fragments);
        vpBrandOrder .setNoScroll(false);
        // The adapter is attached only once; later calls rely on setData updating the adapter
        // already set.
        if (vpBrandOrder != null && vpBrandOrder.getAdapter() == null) {
            vpBrandOrder.setAdapter(tabAdapter);
            // Linking the tab bar to the pager keeps the tab selection and the visible page in
            // step, and MODE_FIXED spreads the four tabs across the bar's width.
            xtbBrandOrder.setupWithViewPager(vpBrandOrder);
            xtbBrandOrder.setTabsFromPagerAdapter(tabAdapter);
            xtbBrandOrder.setTabMode(XTabLayout.MODE_FIXED);
        }
    }
}
