/*
 * Hosts a five-page pager that is switched from the bottom radio buttons. The first button always
 * shows the home page. The other four need App.isLogin(); otherwise they open LoginActivity with
 * MAIN_INDEX_ZF. When an intent reaches the running activity, onNewIntent reads the MAIN_INDEX
 * extra, selects the matching page and button, and for some codes asks that page's fragment to
 * reload. The activity also listens for connectivity broadcasts from initView until onDestroy, and
 * it exits only on two back presses within TIME_INTERVAL.
 */
package com.fenlanex.zfand.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.receiver.NetworkReceiver;
import com.fenlanex.zfand.ui.fincl.fragment.MakeMoneyFragment;
import com.fenlanex.zfand.ui.home.fragment.HomeFragment;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.mine.fragment.MineFragment;
import com.fenlanex.zfand.ui.order.fragment.OrderFragment;
import com.fenlanex.zfand.ui.welfare.fragment.WelfareFragment;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Codes carried by the MAIN_INDEX extra and read in onNewIntent. Each picks a page. LOADING,
     * WELFARE, MAKE_MONEY and MY also call a reload method on that page's fragment; ZF and ORDER
     * only switch pages.
     */
    public static final int MAIN_INDEX_ZF_LOADING = 997;
    public static final int MAIN_INDEX_ZF = 100;
    public static final int MAIN_INDEX_WELFARE = 101;
    public static final int MAIN_INDEX_MAKE_MONEY = 102;
    public static final int MAIN_INDEX_ORDER = 103;
    public static final int MAIN_INDEX_MY = 104;
    /**
     * Intent extra key written by toLogin and read by onNewIntent.
     */
    public static String MAIN_INDEX = "main_index";
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.

    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press always
     * just shows the toast.
     */
    private long mBackPressed;
    private NetworkReceiver mNetworkReceiver;

    /**
     * Page positions that must match the order in which addFragment adds the tabs. They also form
     * the fragment tags looked up by getFragmentByIndex.
     */
    private int tab_wz = 0;
    private int tab_welfare = 1;
    private int tab_make_money = 2;
    private int tab_order = 3;
    private int tab_my = 4;

    @BindView(R.id.mainVp)
    NoScrollViewPager mainVp;
    @BindView(R.id.rbtMakePurchase)
    RadioButton rbtMakePurchase;
    @BindView(R.id.rbtWelfare)
    RadioButton rbtWelfare;
    @BindView(R.id.rbtMakeMoney)
    RadioButton rbtMakeMoney;
    @BindView(R.id.rbtOrder)
    RadioButton rbtOrder;
    @BindView(R.id.rbtMy)
    RadioButton rbtMy;

    private FragmentViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_main;
    }

    @Override
    public void initView() {
        // The receiver registered here is unregistered in onDestroy.
        registerMyReceiver();
        addFragment();
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    private void addFragment() {
        pagerAdapter = new FragmentViewPagerAdapter(this);
        // The order of these addTab calls fixes positions 0 to 4, which tab_wz through tab_my rely
        // on.
        pagerAdapter.addTab(getString(R.string.module_main_make_purchase), 0, HomeFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_welfare), 0,
                WelfareFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_make_money),
                0, MakeMoneyFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_order), 0,
                OrderFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_my), 0, MineFragment.class,
                null);

        mainVp.setNoScroll(true);
        mainVp.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every fragment alive from any position. This is what
        // lets getFragmentByIndex find pages that are not on screen.
        mainVp.setOffscreenPageLimit(4);//表示当前页的左右两边各缓存4页，其实就是把所有的页都缓存
    }

    @OnClick({R.id.rbtMakePurchase, R.id.rbtWelfare, R.id.rbtMakeMoney, R.id.rbtOrder, R.id.rbtMy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rbtMakePurchase:
                mainVp.setCurrentItem(tab_wz);
                break;
            case R.id.rbtWelfare:
                // When logged out, the page stays unchanged and login opens. The code passed is
                // MAIN_INDEX_ZF whichever button was tapped.
                if (App.isLogin()) {
                    mainVp.setCurrentItem(tab_welfare);
                } else {
                    toLogin(MAIN_INDEX_ZF);
                }
                break;
            case R.id.rbtMakeMoney:
                if (App.isLogin()) {
                    mainVp.setCurrentItem(tab_make_money);
                } else {
                    toLogin(MAIN_INDEX_ZF);
                }
                break;
            case R.id.rbtOrder:
                if (App.isLogin()) {
                    mainVp.setCurrentItem(tab_order);
                } else {
                    toLogin(MAIN_INDEX_ZF);
                }
                break;
            case R.id.rbtMy:
                if (App.isLogin()) {
                    mainVp.setCurrentItem(tab_my);
                } else {
                    toLogin(MAIN_INDEX_ZF);
                }
                break;
        }
    }

    private void toLogin(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to -1, which matches no case, so an intent without the extra leaves the page
        // unchanged.
        int index = intent.getIntExtra(MAIN_INDEX, -1);
        switch (index) {
            case MAIN_INDEX_ZF_LOADING: {
                mainVp.setCurrentItem(tab_wz);
                // Nothing in this class ties page changes to the buttons, so the matching button
                // is checked explicitly after each setCurrentItem.
                rbtMakePurchase.setChecked(true);
                toZf();
                break;
            }
            case MAIN_INDEX_ZF: {
                mainVp.setCurrentItem(tab_wz);
                rbtMakePurchase.setChecked(true);
                break;
            }
            case MAIN_INDEX_WELFARE: {
                mainVp.setCurrentItem(tab_welfare);
                rbtWelfare.setChecked(true);
                toWelfare();
                break;
            }
            case MAIN_INDEX_MAKE_MONEY: {
                mainVp.setCurrentItem(tab_make_money);
                rbtMakeMoney.setChecked(true);
                toFinclMakeMoney();
                break;
            }
            case MAIN_INDEX_ORDER: {
                mainVp.setCurrentItem(tab_order);
                rbtOrder.setChecked(true);
                break;
            }
            case MAIN_INDEX_MY: {
                mainVp.setCurrentItem(tab_my);
                rbtMy.setChecked(true);
                toAcctMy();
                break;
            }
        }
    }

    /**
     * Each to* method fetches the live fragment for its page and calls its reload method. It does
     * nothing if that fragment has not been created yet or is of another type.
     */
    private void toZf() {

        Fragment fragment = getFragmentByIndex(tab_wz);
        if (fragment != null && fragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment;
            homeFragment.initHome();
        }
    }

    private void toWelfare() {

        Fragment fragment = getFragmentByIndex(tab_welfare);
        if (fragment != null && fragment instanceof WelfareFragment) {
            WelfareFragment welfareFragment = (WelfareFragment) fragment;
            welfareFragment.initWelfare();
        }
    }

    private void toFinclMakeMoney() {

        Fragment fragment = getFragmentByIndex(tab_make_money);
        if (fragment != null && fragment instanceof MakeMoneyFragment) {
            MakeMoneyFragment makeMoneyFragment = (MakeMoneyFragment) fragment;
            makeMoneyFragment.initFinclMakeMoney();
        }
    }

    private void toAcctMy() {

        Fragment fragment = getFragmentByIndex(tab_my);
        if (fragment != null && fragment instanceof MineFragment) {
            MineFragment mineFragment = (MineFragment) fragment;
            mineFragment.initMine();
        }
    }

    /**
     * Relies on FragmentPagerAdapter tagging each fragment it adds as android:switcher:<pager
     * id>:<position>. For example, tab_order finds the fragment tagged with the mainVp id and 3.
     * Returns null until the adapter has added that page.
     */
    public Fragment getFragmentByIndex(int tabIndex) {
        return getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mainVp + ":" + tabIndex);
    }

    /**
     * 注册网络接收广播
     */
    private void registerMyReceiver() {
        //网络变化
        mNetworkReceiver = new NetworkReceiver(this);
        IntentFilter mNetworkFilter = new IntentFilter();
        // The broadcast fires on connectivity changes; whether the device is offline is decided
        // inside NetworkReceiver.
        mNetworkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkReceiver, mNetworkFilter);
    }

    /**
     * Keeps one TabInfo per page and creates each page's fragment on first request, then caches it
     * by tab title.
     */
    static class FragmentViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * tag serves both as the page title and as the key into the fragment cache.
         */
        public static final class TabInfo {
            private final String tag;
            private final Class<?> clss;
            private final Bundle bundle;
            private final int resId;

            TabInfo(String _tag, int _resId, Class<?> _class, Bundle _bundle) {
                tag = _tag;
                resId = _resId;
                clss = _class;
                bundle = _bundle;
            }
        }

        private List<TabInfo> mTabInfoList = new ArrayList<>();

        private Context mContext;
        /**
         * Keyed by tab title, so tabs with equal titles would share one fragment.
         */
        private HashMap<String, Fragment> cache = new HashMap<>();

        public FragmentViewPagerAdapter(FragmentActivity activity) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
        }

        public void addTab(String text, int iconId, Class<?> clazz, Bundle args) {
            TabInfo info = new TabInfo(text, iconId, clazz, args);
            mTabInfoList.add(info);
            // Tells the pager to re-read getCount after each change to the tab list.
            notifyDataSetChanged();
        }

        public void clearTabs() {
            mTabInfoList.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Tries the cache by title first. On a miss it instantiates the tab's class with its
            // bundle and caches it under that same title. FragmentPagerAdapter calls getItem only
            // when its fragment manager has no fragment for the position's tag.
            Fragment fragment = cache.get(getPageTitle(position));
            if (null == fragment) {
                TabInfo info = mTabInfoList.get(position);
                fragment = Fragment.instantiate(mContext, info.clss.getName(), info.bundle);
                cache.put(info.tag, fragment);
                return fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabInfo info = mTabInfoList.get(position);
            return info.tag;
        }

        @Override
        public int getCount() {
            return mTabInfoList.size();
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only when this press comes within TIME_INTERVAL of the previous one. For example,
        // after a press at t=3500, a press at t=5000 exits because 3500+2000=5500 exceeds 5000. A
        // press at t=6000 instead shows the toast and becomes the new reference.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            ToastUitls.showMyToast(getString(R.string.module_main_back_text));
        }

        // Reached only on the toast path, because the exit path returns before updating.
        mBackPressed = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset ensure unregisterReceiver runs once; calling it for a receiver
        // that is not registered throws IllegalArgumentException.
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        if (pagerAdapter != null)
            pagerAdapter.clearTabs();
        super.onDestroy();
    }
}
