/*
 * Shows income detail as four tabs, each backed by an IncomeDetailChildFragment built from that
 * tab's title, inside a pager that the tab strip follows. Other screens open it through
 * toIncomeDetail, which routes here and passes the starting tab as an int extra. initView reads
 * that extra, builds titles and fragments in the same order, wires the adapter once and selects
 * the requested tab.
 */
package com.fenlanex.zfand.ui.fincl.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.fincl.fragment.IncomeDetailChildFragment;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
@Route(path = "/app/fincl/list?tab=")
public class IncomeDetailActivity extends BaseActivity {

    @BindView(R.id.tlIncomeDetail)
    XTabLayout tlIncomeDetail;
    @BindView(R.id.vpIncomeDetail)
    NoScrollViewPager vpIncomeDetail;

    /**
     * Starting tab position, taken from the intent extra; it defaults to 0, the first tab.
     */
    private int tab_index = 0 ;

    private List<String> mStringList = new ArrayList<>();

    public static void toIncomeDetail(int tab_index){
        ARouter.getInstance().build("/app/fincl/list?tab=").withInt(TAB_INDEX_KEY, tab_index).navigation();
    }

    /**
     * Extra key shared by toIncomeDetail and initView; INDEX_ONE to INDEX_FOUR name tab positions
     * 0 to 3.
     */
    public static String TAB_INDEX_KEY = "tab_index_key";
    public static int INDEX_ONE = 0;
    public static int INDEX_TWO = 1;
    public static int INDEX_THREE = 2;
    public static int INDEX_FOUR = 3;

    /**
     * Appends titles in tab order, so the earn-money title is position 0 and the present-record
     * title is position 3; tabs, fragments and adapter all follow this order.
     */
    private void setListData(){
        mStringList.add(getString(R.string.module_fincl_earn_money_text));
        mStringList.add(getString(R.string.module_fincl_cumulative_income_text));
        mStringList.add(getString(R.string.module_fincl_available_balance_text));
        mStringList.add(getString(R.string.module_present_record));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_fincl_income_detail;
    }

    @Override
    public void initView() {
        tab_index = getIntent().getIntExtra(TAB_INDEX_KEY, 0);
        setListData();
        if (tlIncomeDetail == null){
            return;
        }
        // Existing tabs are cleared first, so the strip holds exactly one tab per title.
        tlIncomeDetail.removeAllTabs();
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < mStringList.size(); i++) {
            tlIncomeDetail.addTab(tlIncomeDetail.newTab().setText(mStringList.get(i)));
            fragments.add(IncomeDetailChildFragment.newInstance(mStringList.get(i)));
        }

        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragments, mStringList);
        // Only a pager that has no adapter yet gets wired; if it already has one, no tab is
        // selected here.
        if (vpIncomeDetail != null
                && vpIncomeDetail.getAdapter() == null){
            vpIncomeDetail.setNoScroll(false);
            vpIncomeDetail.setAdapter(tabAdapter);
            tlIncomeDetail.setupWithViewPager(vpIncomeDetail);
            tlIncomeDetail.setTabsFromPagerAdapter(tabAdapter);
            tlIncomeDetail.setTabMode(XTabLayout.MODE_FIXED);
            // tab_index must lie within 0 to 3; for example, an extra of 2 selects the
            // available-balance tab.
            tlIncomeDetail.getTabAt(tab_index).select();
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_detailed));
    }
}
