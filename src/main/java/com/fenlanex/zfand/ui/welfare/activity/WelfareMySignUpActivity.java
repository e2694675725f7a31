/*
 * Shows the user's sign-ups as a paged list with pull-to-refresh and load-more. A refresh resets
 * to page 1 and requests through FreeSingleModelImpl, and load-more advances pageIndex and
 * requests the next page. Results come back through getJoinListSuccess, which replaces the rows on
 * page 1 and appends them otherwise. The error callbacks step pageIndex back so the failed page is
 * retried, and a Handler posts the refresh-finish and load-more-finish calls, which onDestroy
 * clears.
 */
package com.fenlanex.zfand.ui.welfare.activity;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.FreeSingleBean;
import com.fenlanex.zfand.ui.welfare.OnFreeSingleInterface;
import com.fenlanex.zfand.ui.welfare.adapter.WelfareMySignUpAdapter;
import com.fenlanex.zfand.ui.welfare.model.FreeSingleModel;
import com.fenlanex.zfand.ui.welfare.model.impl.FreeSingleModelImpl;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class WelfareMySignUpActivity extends BaseActivity implements OnFreeSingleInterface, OnRefreshListener, XRecylcerView.LoadingListener {

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FreeSingleModel freeSingleModel;
    /**
     * Bound to the looper of the thread that constructs the activity, so posted UI calls run
     * there.
     */
    private Handler mHandler = new Handler();
    private WelfareMySignUpAdapter welfareMySignUpAdapter;
    /**
     * Rows accumulated across pages; created lazily on the first success.
     */
    private List<AddressListBean> mData;
    /**
     * Page last requested, starting at 1; the success handler reads it to decide between replacing
     * and appending.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_welfare_my_sign_up;
    }

    @Override
    public void initView() {
        freeSingleModel = new FreeSingleModelImpl();
        initRefresh();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_welfare_my_sign_up));
    }

    private void initRefresh() {
        welfareMySignUpAdapter = new WelfareMySignUpAdapter();
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        xrvDataLayout.setLoadingListener(this);
        xrvDataLayout.setAdapter(welfareMySignUpAdapter);
        refreshLayout.setOnRefreshListener(this);
        // The first page is requested as soon as the list is wired, without waiting for a pull.
        onRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    public void onRefresh() {
        // Skipped while the list reports a load in progress, so a pull cannot start a page-1
        // request on top of a load-more.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;
            // Resetting the previous total and the no-more flag lets load-more trigger again after
            // a list that had reached its end.
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getJoinList(pageIndex);
        }
    }

    private void getJoinList(int page) {
        if (freeSingleModel != null) {
            freeSingleModel.getJoinList(ApiConstants.product_list, page, this);
        }
    }


    @Override
    public void onLoadMore() {
        // pageIndex advances before the request so the success handler sees a value above 1 and
        // appends.
        pageIndex++;
        getJoinList(pageIndex);
        // The load-more indicator is closed after loadMoreTime whether or not the response has
        // arrived.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Posted through mHandler, so finishRefresh runs on the handler's looper thread.
     */
    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void getAdsSuccess(List<FreeSingleBean> result) {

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
        hideProgressBar();
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append; pages 1 then 2 with 10 rows each leave
        // 20 rows.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        welfareMySignUpAdapter.setDate(mData);
    }

    @Override
    public void getJoinListError(String result) {
        // Undoing the increment makes the next load-more ask for the failed page again: a failure
        // on page 3 sets pageIndex to 2, and the next load-more requests 3. Page 1 is never
        // lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        hideProgressBar();
    }

    @Override
    public void getJoinListFail() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        hideProgressBar();
    }

    @Override
    protected void onDestroy() {
        // Removes pending finishRefresh and loadMoreComplete posts so they do not touch views
        // after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
