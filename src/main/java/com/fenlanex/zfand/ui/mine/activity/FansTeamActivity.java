/*
 * Shows a fans-team screen: a summary of total order count and total income on top, with a two-tab
 * pager of FansTeamChildFragment pages below it. initView creates the models, starts the summary
 * request and attaches pull-to-refresh. It then builds one tab and one child page per title and
 * wires the tab bar to the pager. The summary answer arrives through onSuccess, onError or
 * onFailure, and each of them stops the refresh indicator. A pull-to-refresh repeats the summary
 * request and tells only the visible child page to reload.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.FansTeamBean;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.fragment.FansTeamChildFragment;
import com.fenlanex.zfand.ui.mine.fragment.ShareDialogFragment;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.ui.mine.model.OpenPartnerModel;
import com.fenlanex.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.fenlanex.zfand.ui.mine.model.impl.OpenPartnerModelImpl;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/fansteam")
public class FansTeamActivity extends BaseActivity implements OnMinePublicInterface<FansTeamBean>, OnRefreshListener {
    private static final String TAG = "FansTeamActivity";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nvpFansTeam)
    NoScrollViewPager nvpFansTeam;
    @BindView(R.id.xtbFansTeam)
    XTabLayout xtbFansTeam;
    @BindView(R.id.tvFansTeamOrderQuantity)
    TextView tvFansTeamOrderQuantity;
    @BindView(R.id.tvFansTeamTotalIncome)
    RiseNumberTextView tvFansTeamTotalIncome;
    private OpenPartnerModel mOpenPartnerModel;
    private InviteManagerModel mInviteManagerModel;
    /**
     * Tab selected when the pager is first set up; 0 picks the first entry of mStringList.
     */
    private int tab_index = 0;
    /**
     * Tab titles in display order; each title also becomes the argument of one child fragment.
     */
    private List<String> mStringList = new ArrayList<>();

    public static void toFansTeam() {
        ARouter.getInstance().build("/app/mine/fansteam").navigation();
    }

    /**
     * initView reads this list right after the call, so the two titles must be added before the
     * tab loop runs.
     */
    private void setListData() {
        mStringList.add(getString(R.string.module_partner_my_fans));
        mStringList.add(getString(R.string.module_partner_friend_fans));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_fans_team;
    }

    @Override
    public void initView() {
        mOpenPartnerModel = new OpenPartnerModelImpl();
        mInviteManagerModel = new InviteManagerModelImpl();
        // The request starts before the tabs exist. Its callbacks call
        // refreshLayout.finishRefresh, so that field must already be bound when initView runs.
        getFansTeam();
        initRefreshView();
        setListData();
        List<Fragment> fragmentList = new ArrayList<>();
        // With the two titles this adds two tabs and two FansTeamChildFragment pages, and each
        // page is created with its own title.
        for (int i = 0, size = mStringList.size(); i < size; i++) {
            if (xtbFansTeam != null) {
                xtbFansTeam.addTab(xtbFansTeam.newTab().setText(mStringList.get(i)));
            }
            fragmentList.add(FansTeamChildFragment.newInstance(mStringList.get(i)));
        }
        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragmentList, mStringList);
        // The adapter is attached only when the pager has none, so a repeated call keeps the pages
        // already there.
        if (nvpFansTeam != null && nvpFansTeam.getAdapter() == null) {
            nvpFansTeam.setNoScroll(false);
            nvpFansTeam.setAdapter(tabAdapter);
            xtbFansTeam.setupWithViewPager(nvpFansTeam);
            xtbFansTeam.setTabsFromPagerAdapter(tabAdapter);
            xtbFansTeam.setTabMode(1);
            // With tab_index 0 the first tab is selected.
            xtbFansTeam.getTabAt(tab_index).select();
        }
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_2d2d);
    }

    /**
     * The back view closes the screen, and the share view opens ShareActivity.
     */
    @OnClick({R.id.ivFansTeamBack, R.id.tvFansTeamShare})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivFansTeamBack:
                finish();
                break;
            case R.id.tvFansTeamShare:
                getShareImages();
                break;
        }
    }

    private void getShareImages() {
        ShareActivity.toShare();
    }

    private void openShare(InviteManagerBean resultData) {
        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(resultData);
        toFragment(mShareDialogFragment, "ShareDialogFragment");
    }

    /**
     * The result comes back through this activity's onSuccess, onError or onFailure.
     */
    private void getFansTeam() {
        mOpenPartnerModel.getFansTeam(ApiConstants.partner_fans, this);
    }

    /**
     * Builds the label from the count, e.g. a count of 12 shows 订单总量：12 笔. The deposit sum is
     * passed to the income view as a float.
     */
    @Override
    public void onSuccess(FansTeamBean result) {
        hideProgressBar();
        if (!TextUtils.isEmpty(String.valueOf(result.getOrderCount()))) {
            tvFansTeamOrderQuantity.setText("订单总量：" + result.getOrderCount() + " 笔");
        }
        if (!TextUtils.isEmpty(String.valueOf(result.getDepositSum()))) {
            tvFansTeamTotalIncome.withNumber((float) result.getDepositSum()).start();
        }
    }

    /**
     * Only stops the refresh indicator; the count and income shown before stay as they were.
     */
    @Override
    public void onError(String error) {
        hideProgressBar();
    }

    /**
     * Same as onError: the indicator stops and the old values stay.
     */
    @Override
    public void onFailure() {
        hideProgressBar();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Every summary callback calls this, including the answer to the first load from initView, so
     * finishRefresh also runs when no pull is in progress.
     */
    public void hideProgressBar() {
        refreshLayout.finishRefresh();
    }

    /**
     * A pull reloads the summary and refreshes only the page now shown; the other page is left as
     * it is.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getFansTeam();
        toFansTeamChild(nvpFansTeam.getCurrentItem());
    }

    /**
     * Does nothing when no fragment has that tag or it is not a FansTeamChildFragment, e.g. a page
     * the adapter has not created yet.
     */
    private void toFansTeamChild(int tab_index) {
        Fragment fragment = getFragmentByIndex(tab_index);
        if (fragment != null && fragment instanceof FansTeamChildFragment) {
            FansTeamChildFragment mFansTeamChildFragment = (FansTeamChildFragment) fragment;
            mFansTeamChildFragment.onRefresh();
        }
    }

    /**
     * Builds a tag of the form android:switcher:<pager id>:<index>, the form FragmentPagerAdapter
     * gives its pages. findFragmentByTag returns null when nothing matches.
     */
    public Fragment getFragmentByIndex(int pagerIndex) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpFansTeam + ":" + pagerIndex);
    }
}
