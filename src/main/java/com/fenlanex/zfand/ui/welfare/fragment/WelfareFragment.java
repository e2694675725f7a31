/*
 * Shows the welfare page: a daily sign-in panel, a list of ads and a paged list of popular goods,
 * fed by three model objects that call back into this fragment through the interfaces it
 * implements. initView creates the models and sets up the lists; the lazy load, a pull to refresh
 * or initWelfare then runs getWelfareIndex, which requests the sign list, the ads and the goods.
 * Most callbacks that touch views post their work to mHandler and check that the views are still
 * bound or the fragment attached, and onDestroyView drops pending posts. Goods are fetched into
 * mData and paged locally by customPage, not by further requests.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.FreeSingleBean;
import com.fenlanex.zfand.beans.SignListBean;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.welfare.OnFreeSingleInterface;
import com.fenlanex.zfand.ui.welfare.OnSignManagerInterface;
import com.fenlanex.zfand.ui.welfare.OnWelfarePublicInterface;
import com.fenlanex.zfand.ui.welfare.activity.WelfareFreeSingleDetailActivity;
import com.fenlanex.zfand.ui.welfare.adapter.FreeSingleAdapter;
import com.fenlanex.zfand.ui.welfare.adapter.WelfareBurstingAdapter;
import com.fenlanex.zfand.ui.welfare.adapter.WelfareSignAdapter;
import com.fenlanex.zfand.ui.welfare.model.FreeSingleModel;
import com.fenlanex.zfand.ui.welfare.model.SignManagerModel;
import com.fenlanex.zfand.ui.welfare.model.WelfareBurstingModel;
import com.fenlanex.zfand.ui.welfare.model.impl.FreeSingleModelImpl;
import com.fenlanex.zfand.ui.welfare.model.impl.SignManagerModelImpl;
import com.fenlanex.zfand.ui.welfare.model.impl.WelfareBurstingModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.TimeUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利
 */
public class WelfareFragment extends BaseLazyFragment implements OnWelfarePublicInterface<List<TbGoodsBean>>, OnSignManagerInterface, OnFreeSingleInterface,
        OnRefreshListener, XRecylcerView.LoadingListener, AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = "WelfareFragment-->";

    @BindView(R.id.ablWelfare)
    AppBarLayout ablWelfare;
    @BindView(R.id.mlWelfare)
    MyLoading mlWelfare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvWelfareSignDays)
    TextView tvWelfareSignDays;
    @BindView(R.id.rvWelfareSignList)
    RecyclerView rvWelfareSignList;
    @BindView(R.id.tvWelfareSignMoney)
    TextView tvWelfareSignMoney;
    @BindView(R.id.tvWelfareSign)
    TextView tvWelfareSign;
    //活动广告
    @BindView(R.id.rvFreeSingleList)
    RecyclerView rvFreeSingleList;
    //爆款推荐
    @BindView(R.id.rvWelfareBurstingList)
    XRecylcerView rvWelfareBurstingList;
    //签到
    private WelfareSignAdapter welfareSignAdapter;
    private SignManagerModel signManagerModel;
    //广告
    private FreeSingleAdapter freeSingleAdapter;
    private FreeSingleModel freeSingleModel;
    //爆款
    private WelfareBurstingAdapter welfareBurstingAdapter;
    private WelfareBurstingModel welfareBurstingModel;
    /**
     * Number of goods pages shown; getWelfareIndex resets it to 1, onSuccess clears mData only on
     * page 1, and onLoadMore advances it.
     */
    private int pageIndex = 1;

    /**
     * Goods from the fetch; customPage shows a prefix of it. Created in onSuccess on first use.
     */
    private List<TbGoodsBean> mData;
    /**
     * Created with the fragment, so posted work runs on the looper of the thread that created the
     * fragment; callbacks use it to reach the views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_welcare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each request method checks its model for null, so a request made before these are set is
        // skipped rather than failing.
        welfareBurstingModel = new WelfareBurstingModelImpl();
        signManagerModel = new SignManagerModelImpl();
        freeSingleModel = new FreeSingleModelImpl();
        initSign();
        initBursting();
    }

    @Override
    protected void onLazyLoad() {
        getWelfareIndex();
    }

    /**
     * Triggers a full reload only when the inherited isFirst flag is false.
     */
    public void initWelfare() {
        if (!isFirst) {
            getWelfareIndex();
        }
    }

    private void getWelfareIndex() {
        getSignList();
        getAds();
        // Reset before fetching so onSuccess treats the response as page one and replaces mData
        // instead of appending.
        pageIndex = 1;
        // Goods are not requested while isLoadData is true; otherwise the list's load-more counter
        // and no-more flag are reset so paging can start again.
        if (!rvWelfareBurstingList.isLoadData()) {
            rvWelfareBurstingList.setPreviousTotal(0);
            rvWelfareBurstingList.setIsnomore(false);//重置，没有更多都不能用
            getBaokuanList();
        }
    }

    /**
     * 初始化签到
     */
    private void initSign() {
        welfareSignAdapter = new WelfareSignAdapter();
        // Seven columns, so the sign entries wrap into rows of seven cells.
        rvWelfareSignList.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rvWelfareSignList.setAdapter(welfareSignAdapter);
    }

    /**
     * 初始化爆款推荐
     */
    private void initBursting() {
        // The fragment listens to the app bar so onOffsetChanged can switch pull-to-refresh on and
        // off.
        ablWelfare.addOnOffsetChangedListener(this);
        rvWelfareBurstingList.setHasFixedSize(true);
        rvWelfareBurstingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWelfareBurstingList.setLoadingListener(this);
        welfareBurstingAdapter = new WelfareBurstingAdapter();
        rvWelfareBurstingList.setAdapter(welfareBurstingAdapter);
        initRefreshView();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getWelfareIndex();
    }

    @OnClick({R.id.tvWelfareSign})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvWelfareSign:
                toSign();
                break;
            default:
        }
    }

    /**
     * 签到接口
     */
    private void toSign() {
        if (signManagerModel != null) {
            signManagerModel.toSign(ApiConstants.signbonus_handle, this);
        }
    }

    @Override
    public void toSign(final String result) {
        // The toast, a fresh sign list request and the success dialog run together as one task
        // posted to mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUitls.showMyToast(result);
                getSignList();
                //签到成功
                signInSuccess();
            }
        });
    }

    /**
     * 签到成功
     */
    private void signInSuccess() {
        SignInSuccessDialogFragment mSignInSuccessDialogFragment = SignInSuccessDialogFragment.newInstance();
        toFragment(mSignInSuccessDialogFragment, "SignInSuccessDialogFragment");
    }

    /**
     * 获取签到列表
     */
    private void getSignList() {
        if (signManagerModel != null) {
            signManagerModel.getSignList(ApiConstants.signbonus_info, this);
        }
    }

    @Override
    public void getSignListSuccess(final SignListBean result) {
        // A detached fragment ignores the result; the posted task also stops if the views have
        // been unbound by the time it runs.
        if (isDetached()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tvWelfareSignMoney == null) {
                    return;
                }
                setDumulative(result.getDays());
                StringBuffer moneyStr = new StringBuffer();
                moneyStr.append("¥");
                moneyStr.append(result.getSum());
                moneyStr.append("元存款");
                tvWelfareSignMoney.setText(moneyStr.toString());
                // The sign cells and button state change only when the result carries a non-empty
                // enums list; otherwise they keep their previous state.
                if (result.getEnums() != null && result.getEnums().size() > 0) {
                    if (welfareSignAdapter != null) {
                        welfareSignAdapter.setDate(result.getEnums(), result.getData());
                    }
                    // Only the first entry of getData is checked: if its gmtCreate is today the
                    // button takes the signed style, otherwise, or when data is null or empty, it
                    // invites signing.
                    if (result.getData() != null && result.getData().size() > 0 && TimeUtils.isToday(result.getData().get(0).getGmtCreate())) {
                        updateSignTvBg(false);
                    } else {
                        updateSignTvBg(true);
                    }
                }
            }
        });
    }

    @Override
    public void getSignListError(String error) {
        ToastUitls.showMyToast(error);
    }

    /**
     * 更新签到狀態
     *
     * @param isSign
     */
    private void updateSignTvBg(final boolean isSign) {
        // true shows the to-sign text in the main color on a white background; false shows the
        // signed text in white on red. Nothing changes unless the fragment is added.
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isSign) {
                        tvWelfareSign.setText(getString(R.string.module_welfare_to_sign));
                        tvWelfareSign.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
                        tvWelfareSign.setBackgroundResource(R.drawable.module_sign_tv_white_bg);
                    } else {
                        tvWelfareSign.setText(getString(R.string.module_welfare_signed));
                        tvWelfareSign.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tvWelfareSign.setBackgroundResource(R.drawable.module_sign_tv_red_bg);
                    }
                }
            });
        }
    }

    /**
     * 页面累计天数显示
     *
     * @param day
     */
    private void setDumulative(int day) {
        if (isAdded()) {
            String cumulativeDays = getString(R.string.module_welfare_sign_up_cumulative_sign_days);
            // A day count of 0 shows the not-signed text; any other value replaces each "day" in
            // the cumulative string, e.g. 5 puts "5" in its place, and the string is rendered as
            // HTML.
            if (!TextUtils.isEmpty(String.valueOf(day)) && day != 0) {
                tvWelfareSignDays.setText(Html.fromHtml(cumulativeDays.replace("day", String.valueOf(day))));
            } else {
                tvWelfareSignDays.setText(getString(R.string.module_welfare_not_sign));
            }
        }
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // refreshLayout is null once the views are unbound, and this task may run after
                // that.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onSuccess(List<TbGoodsBean> result) {
        if (isDetached()) {
            return;
        }
        hideProgressBar();
        // Success, error and failure all call hideLayout(false), so the loading widget is hidden
        // in every outcome.
        hideLayout(false);
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page one replaces the list; later pages append to it.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        customPage(pageIndex);
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
        LogUtils.logi("WelfareFragment-->爆款获取错误-->" + error);
        hideLayout(false);
    }

    @Override
    public void onFail() {
        hideProgressBar();
        hideLayout(false);
    }

    private void hideLayout(boolean isHide) {
        if (isHide) {
            if (mlWelfare != null) {
                mlWelfare.show();
            }
        } else {
            if (mlWelfare != null) {
                mlWelfare.hide();
            }
        }
    }

    @Override
    public void onLoadMore() {
        //模拟网络延时
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customPage(++pageIndex);
                rvWelfareBurstingList.loadMoreComplete();
            }
        }, rvWelfareBurstingList.loadMoreTime);
    }

    private void getBaokuanList() {
        if (welfareBurstingModel != null) {
            welfareBurstingModel.getBaokuanList(ApiConstants.tbkproduct_baokuan, this);
        }
    }

    private void customPage(int pageIndex) {
        // Shows the first PAGESIZE × pageIndex items, capped at mData's size; with PAGESIZE 10 and
        // 25 items, page 2 shows 20 and page 3 asks for 30 but shows 25.
        int size = ConstantsUtils.PAGESIZE * pageIndex;
        LogUtils.loge(TAG + "--->size1=" + size);
        LogUtils.loge(TAG + "--->size2=" + mData.size());
        if (size >= mData.size()) {
            size = mData.size();
        }
        List<TbGoodsBean> showList = mData.subList(0, size);
        welfareBurstingAdapter.setmDate(showList);
        LogUtils.loge(TAG + "--->size=" + size + "--->页数=" + pageIndex + "--->条数=" + mData.size());
    }

    private void getAds() {
        if (freeSingleModel != null) {
            freeSingleModel.getAds(ApiConstants.product_ads, this);
        }
    }

    @Override
    public void getAdsSuccess(List<FreeSingleBean> result) {
        // Nothing is done once the views are unbound. Otherwise a null or empty result, or a
        // detached fragment, hides the ad list.
        if (rvFreeSingleList == null) {
            return;
        }
        if (!isDetached() && result != null && result.size() > 0) {
            rvFreeSingleList.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty result and reused afterwards; the
            // click listener, layout manager and adapter are set again on each non-empty result.
            if (freeSingleAdapter == null) {
                freeSingleAdapter = new FreeSingleAdapter();
            } else {
                freeSingleAdapter.notifyDataSetChanged();
            }
            freeSingleAdapter.setDate(result);
            freeSingleAdapter.setOnItemClickListener(new FreeSingleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The clicked ad is read back from the adapter by position, and its id opens
                    // the detail screen.
                    FreeSingleBean result = freeSingleAdapter.getItem(position);
                    toFreeSingleDetail(result);
                }
            });
            rvFreeSingleList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvFreeSingleList.setAdapter(freeSingleAdapter);
        } else {
            rvFreeSingleList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAdsInfoSuccess(FreeSingleBean result) {

    }

    @Override
    public void getNextSuccess(String result) {

    }

    @Override
    public void joinSuccess(String result) {

    }

    @Override
    public void getJoinListSuccess(List<AddressListBean> result) {

    }

    @Override
    public void getJoinListError(String result) {

    }

    @Override
    public void getJoinListFail() {

    }

    /**
     * 跳转福利
     *
     * @param result
     */
    private void toFreeSingleDetail(FreeSingleBean result) {
        Bundle bundle = new Bundle();
        // The detail activity receives only the ad id, under FREE_KEY.
        bundle.putString(WelfareFreeSingleDetailActivity.FREE_KEY, result.getId());
        ActivityUtils.startActivity(getActivity(), WelfareFreeSingleDetailActivity.class, bundle, false);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //防止下拉刷新冲突
        if (verticalOffset >= 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // A null token removes every pending runnable, so delayed load-more and view updates
            // do not run after the views are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
