package com.fenlanex.zfand.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单(首页第4个tab)
 * Switches between the Taobao, JD and Pinduoduo commission orders. Taobao has its own status tabs
 * (OrderTbFragment); JD and Pinduoduo each show one list of all their orders.
 */
public class OrderFragment extends BaseLazyFragment {

    private static final String TAG = "OrderFragment--->";

    /**
     * Order types handed to OrderChildAdapter.setOrderType.
     */
    public static final int ORDER_TYPE_TB = 1;
    public static final int ORDER_TYPE_JD = 2;
    public static final int ORDER_TYPE_PDD = 3;

    private XTabLayout tlOrder;
    private NoScrollViewPager vpOrder;
    private OrderTabAdapter tabAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tlOrder = view.findViewById(R.id.tlOrder);
        vpOrder = view.findViewById(R.id.vpOrder);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * The order lists are user data, so the pages are built only once the tab is first shown
     * (the tab needs a login), not when MainActivity creates every tab.
     */
    @Override
    protected void onLazyLoad() {
        initTab();
    }

    private void initTab() {
        if (tlOrder == null || vpOrder == null || vpOrder.getAdapter() != null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.module_shop_tb));
        titles.add(getString(R.string.module_shop_jd));
        titles.add(getString(R.string.module_shop_pdd));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderTbFragment.newInstance(getString(R.string.module_shop_tb)));
        fragments.add(JdOrderChildListFragment.newInstance(getString(R.string.module_shop_all)));
        fragments.add(PddOrderChildListFragment.newInstance(getString(R.string.module_shop_all)));

        tabAdapter = new OrderTabAdapter(getChildFragmentManager());
        tabAdapter.setData(titles, fragments);
        // All three pages stay alive, so the Taobao page keeps its view and its status tabs are
        // built only once.
        vpOrder.setOffscreenPageLimit(2);
        vpOrder.setNoScroll(true);
        vpOrder.setAdapter(tabAdapter);
        tlOrder.setupWithViewPager(vpOrder);
        tlOrder.setTabsFromPagerAdapter(tabAdapter);
        tlOrder.setTabMode(XTabLayout.MODE_FIXED);
    }
}
