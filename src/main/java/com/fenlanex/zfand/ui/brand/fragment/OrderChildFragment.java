/*
 * Shows one tab of brand orders as a pull-to-refresh, paged list, with an empty or error panel in
 * its place when there is nothing to show. newInstance stores a tab label in the arguments, and
 * onViewCreated reads it back and wires the refresh layout, recycler view and adapter to this
 * fragment as listener. Refresh and load-more set pageIndex and call getBrandOrderList. Results
 * come back through loadSuccess, loadError or loadFailure, which queue their view changes on
 * mHandler, and onDestroyView drops any work still queued.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.ui.brand.adapter.BrandOrderAdapter;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：品牌订单内容
 */
public class OrderChildFragment extends BaseFragment implements OnRefreshListener, XRecylcerView.LoadingListener {

    private static String CHILD_FIG = "child";
    private String strFig;

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ndvBrandOrderChild)
    NoDataView ndvBrandOrderChild;

    private String status = "";
    /**
     * One-based page counter; while it is 1, the next result replaces the list rather than
     * extending it.
     */
    private int pageIndex = 1;
    private List<String> mData;//订单数据
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the fragment; every view change below is posted through it.
     */
    private Handler mHandler = new Handler();
    private BrandOrderAdapter mBrandOrderAdapter;

    public static OrderChildFragment newInstance(String fig) {
        OrderChildFragment mOrderChildFragment = new OrderChildFragment();
        Bundle b = new Bundle();
        b.putString(CHILD_FIG, fig);
        mOrderChildFragment.setArguments(b);
        return mOrderChildFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_brand_order_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        strFig = getArguments().getString(CHILD_FIG);
        initRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label is compared with localized string resources, so it must be one of those exact
        // strings; any label that matches none of the first three falls into the final branch.
        if (strFig.equals(getString(R.string.module_brand_to_be_paid))) {
            status = "";//待支付
        } else if (strFig.equals(getString(R.string.module_brand_pending_delivery))) {
            status = "";//待发货
        } else if (strFig.equals(getString(R.string.module_brand_goods_to_be_received))) {
            status = "";//待收货
        } else {
            status = "";//待评价
        }
    }

    private void initRefresh() {
        // The fragment itself listens for both pull-to-refresh (onRefresh) and bottom-of-list
        // paging (onLoadMore).
        refreshLayout.setOnRefreshListener(this);
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        mBrandOrderAdapter = new BrandOrderAdapter(getActivity());
        xrvDataLayout.setAdapter(mBrandOrderAdapter);
    }

    private void getBrandOrderList(int pageIndex) {
    }

    public void hideProgressBar() {
        // finishRefresh is posted rather than called directly, so it runs on the handler's thread
        // whatever thread calls this method.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();//刷新完成
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, which also makes loadSuccess replace the list
        // instead of appending.
        // Counters are reset and page 1 requested only when xrvDataLayout.isLoadData() is false.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;// 当前页数
            xrvDataLayout.setPreviousTotal(0);// 设置总数为0
            xrvDataLayout.setIsnomore(false);// 恢复初始状态
            getBrandOrderList(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so after the first page a load-more asks for
        // page 2, then 3, and so on.
        pageIndex = pageIndex + 1;
        getBrandOrderList(pageIndex);
        // The load-more footer is closed after loadMoreTime milliseconds, whether or not the
        // request has answered by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    public void loadSuccess(List<String> list) {
        // Returns whenever the fragment is not added.
        if (!isAdded()) return;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // On page 1 the old rows are dropped first, and later pages are appended: 10 rows plus a
        // page-2 result of 10 gives 20, while a refresh result of 10 leaves 10.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(list);
        // The adapter gets the whole accumulated list each time, not just the newly loaded page.
        mBrandOrderAdapter.setmDate(mData);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty accumulated list, such as a page-1 result with no rows, hides the list
                // and shows the no-order text and image instead.
                if (mData != null && mData.size() > 0) {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvBrandOrderChild.setVisibility(View.GONE);
                } else {
                    ndvBrandOrderChild.setVisibility(View.VISIBLE);
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvBrandOrderChild.setContent(getString(R.string.module_brand_not_order_text));
                    ndvBrandOrderChild.setImage(R.mipmap.ic_brand_detail_empty_order);
                }
            }
        });
    }

    public void loadError() {
        // The refresh indicator is closed even when the fragment is no longer added; only the
        // panel update depends on isAdded.
        hideProgressBar();
        if(isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvBrandOrderChild.setVisibility(View.VISIBLE);
                    ndvBrandOrderChild.setContent(getString(R.string.module_loading_error));
                    ndvBrandOrderChild.setImage(R.mipmap.iv_image_load_fail);
                }
            });
        }
    }

    public void loadFailure() {
        // Same flow as loadError, but with the network-failure text and image.
        hideProgressBar();
        if(isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvBrandOrderChild.setVisibility(View.VISIBLE);
                    ndvBrandOrderChild.setContent(getString(R.string.module_network_fail));
                    ndvBrandOrderChild.setImage(R.mipmap.iv_no_network);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if(mHandler!=null){
            // A null token removes every pending runnable, including delayed loadMoreComplete
            // calls, so none of them touches the views after they are torn down.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
