/*
 * A fragment that lists one kind of income detail, chosen by the figType argument, with a header
 * showing a title, an animated total and, for one kind, a withdrawals button. onViewCreated reads
 * the argument, creates the model and sets up the list and the adapter. initView maps the argument
 * to a header title and an endpoint, then starts the first load. The model reports back through
 * onSuccess, onError or onFailure. pageIndex is shared between these steps: onRefresh sets it to
 * 1, onLoadMore raises it, and onSuccess uses it to choose between replacing and appending rows
 * and to decide whether to animate the total.
 */
package com.fenlanex.zfand.ui.fincl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.IncomeDetailBean;
import com.fenlanex.zfand.ui.fincl.OnFinclIncomeDetailListInterface;
import com.fenlanex.zfand.ui.fincl.adapter.IncomeDetailChildAdapter;
import com.fenlanex.zfand.ui.fincl.model.FinclIncomeDetailListModel;
import com.fenlanex.zfand.ui.fincl.model.impl.FinclIncomeDetailListModelImpl;
import com.fenlanex.zfand.ui.mine.activity.WithdrawalsActivity;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailChildFragment extends BaseFragment implements OnFinclIncomeDetailListInterface, OnRefreshListener, XRecylcerView.LoadingListener {


    @BindView(R.id.tvHeadIncomeDetailTitle)
    TextView tvHeadIncomeDetailTitle;
    @BindView(R.id.tvHeadIncomeDetailMoney)
    RiseNumberTextView tvHeadIncomeDetailMoney;
    @BindView(R.id.tvHeadIncomeDetailWithdrawals)
    TextView tvHeadIncomeDetailWithdrawals;
    @BindView(R.id.ndvIncomeDetailChild)
    NoDataView ndvIncomeDetailChild;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    //SmartRefreshLayout刷新工具
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Collects the rows of all loaded pages. The same list object is handed to the adapter each
     * time.
     */
    private List<IncomeDetailBean> mData;
    /**
     * Holds the figType argument. It selects the endpoint and header digits, and it is also sent
     * to the model with each request.
     */
    private String status = "";
    /**
     * The page last requested: 1 after a refresh, and one more after each load-more.
     */
    private int pageIndex = 1;
    private static String INCOME_CHILD_FIG = "IncomeDetailChild";
    /**
     * Set only by initView. It stays null before then.
     */
    private String url;
    private IncomeDetailChildAdapter incomeDetailChildAdapter;
    private FinclIncomeDetailListModel finclIncomeDetailListModel;
    /**
     * Every view update from the model callbacks is posted through this handler. onDestroyView
     * removes anything still pending.
     */
    private Handler mHandler = new Handler();

    public IncomeDetailChildFragment() {

    }

    public static IncomeDetailChildFragment newInstance(String figType) {
        IncomeDetailChildFragment mRecommendFragment = new IncomeDetailChildFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle, so the fragment system restores the kind after the
        // fragment is recreated.
        bundle.putString(INCOME_CHILD_FIG, figType);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments set through newInstance, because getArguments() is dereferenced
        // directly.
        status = getArguments().getString(INCOME_CHILD_FIG);
        finclIncomeDetailListModel = new FinclIncomeDetailListModelImpl();
        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fincl_income_detail_child;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // status is compared with localized string resources. Any other value, including null,
        // falls to the last branch, which uses the withdraw_list endpoint.
        if (getString(R.string.module_fincl_earn_money_text).equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_earn_money));
            url = ApiConstants.deposit_list;
        } else if (getString(R.string.module_fincl_cumulative_income_text).equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_cumulative_income));
            url = ApiConstants.profit_list;
        } else if (getString(R.string.module_fincl_available_balance_text).equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.VISIBLE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_available_balance));
            url = ApiConstants.record_list;
        } else {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_sum_withdrawals));
            url = ApiConstants.withdraw_list;
        }
        // Loads page 1 as soon as the header and endpoint are set.
        onRefresh();
    }

    /**
     * The adapter is created with no data, so the list shows nothing until the first onSuccess
     * calls setmDate.
     */
    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        incomeDetailChildAdapter = new IncomeDetailChildAdapter();
        incomeDetailChildAdapter.setOnItemClickListener(new IncomeDetailChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        xrvDataLayout.setAdapter(incomeDetailChildAdapter);
        refreshLayout.setOnRefreshListener(this);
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
                // The posted runnable may run after unbinding has nulled refreshLayout, so it
                // returns in that case.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    public void onRefresh() {
        // Paging resets to page 1 only when the reload runs, not while the list reports a load in
        // progress.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;

            // Resets the list's paging counters so that load-more can fire again after a refresh.
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getIncomeDetailList(pageIndex);
        }
    }

    private void getIncomeDetailList(int pageIndex) {
        // Requests are skipped until onViewCreated has created the model.
        if (finclIncomeDetailListModel != null) {
            // this is passed as the callback, so the result arrives in onSuccess, onError or
            // onFailure.
            finclIncomeDetailListModel.getFinclIncomeDetailList(url, status, pageIndex, this);
        }
    }


    @Override
    public void onLoadMore() {

        // Raised before the request. Example: the first load-more after a refresh asks for page 2.
        pageIndex++;
        getIncomeDetailList(pageIndex);
        // The load-more indicator is closed after loadMoreTime, whether or not the request has
        // finished by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @OnClick(R.id.tvHeadIncomeDetailWithdrawals)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvHeadIncomeDetailWithdrawals:
                WithdrawalsActivity.toWithdrawals();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending runnable, so none of them touches views after
            // they are unbound.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSuccess(List<IncomeDetailBean> datas, final String total, final String type) {
        hideProgressBar();
        // hideProgressBar is posted before this check, so the refresh indicator still closes when
        // the result is dropped.
        if (!this.isAdded() || this.isDetached()) {

            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append to them. Example: page 1 with 10 rows
        // gives 10, then page 2 with 10 rows gives 20.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(datas);
        incomeDetailChildAdapter.setmDate(mData, type);

       mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Digit count passed to withNumber: 0 for the three status values below, 3 for all
                // others.
                int digit = 3;
                if (getString(R.string.module_fincl_earn_money_text).equals(status) || getString(R.string.module_fincl_available_balance_text).equals(status) || getString(R.string.module_present_record).equals(status)) {
                    digit = 0;
                }
                // The total animates only for page 1, so load-more pages do not replay it. A total
                // that is not a number, including null (read as "null"), makes Float.valueOf
                // throw.
                if (pageIndex == 1) {
                    tvHeadIncomeDetailMoney.withNumber(Float.valueOf(String.valueOf(total)).floatValue(), false, digit).start();
                }
                // An empty result shows the no-data view in place of the list.
                if (mData != null && mData.size() > 0) {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvIncomeDetailChild.setVisibility(View.GONE);
                } else {
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvIncomeDetailChild.setVisibility(View.VISIBLE);
                    ndvIncomeDetailChild.setContent(getString(R.string.module_fincl_income_detail_text));
                    ndvIncomeDetailChild.setImage(R.mipmap.iv_img_tklsb);

                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        hideProgressBar();
        if (!this.isAdded()) {

            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An error hides the list and shows the error view, even when earlier pages had
                // loaded.
                xrvDataLayout.setVisibility(View.GONE);
                ndvIncomeDetailChild.setVisibility(View.VISIBLE);
                ndvIncomeDetailChild.setContent(getString(R.string.module_loading_error));
                ndvIncomeDetailChild.setImage(R.mipmap.iv_image_load_fail);


            }
        });
    }

    @Override
    public void onFailure() {

        hideProgressBar();
        if (!this.isAdded()) {

            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A network failure shows the no-network image and text in place of the list.
                xrvDataLayout.setVisibility(View.GONE);
                ndvIncomeDetailChild.setVisibility(View.VISIBLE);
                ndvIncomeDetailChild.setContent(getString(R.string.module_network_fail));
                ndvIncomeDetailChild.setImage(R.mipmap.iv_no_network);
            }
        });

    }
}
