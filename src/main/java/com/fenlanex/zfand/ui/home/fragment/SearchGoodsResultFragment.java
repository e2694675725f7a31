/*
 * Shows paged search results for a stored query, sort and search_p in a list that supports
 * pull-to-refresh. initSearchData and pull-to-refresh restart at page 1, and load-more on the list
 * advances pageIndex. Every request goes through SearchHotModel with this fragment as its
 * callback. On success, page 1 replaces mData and later pages are appended to it before mData goes
 * to the adapter. On error or failure, pageIndex steps back and NoDataView shows a message. UI
 * work is posted on mHandler, whose pending posts are dropped in onDestroyView.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.SearchResultBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.SearchResultAdapter;
import com.fenlanex.zfand.ui.home.model.SearchHotModel;
import com.fenlanex.zfand.ui.home.model.impl.SearchHotModelImpl;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsResultFragment extends BaseFragment implements OnHomeInterface<List<SearchResultBean>>,
        OnRefreshListener, XRecylcerView.LoadingListener {

    private final static String TAG = "SearchGoodsResultFragm";

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;//数据展示列表

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件

    @BindView(R.id.mldSearchGoodsResult)
    MyLoading mldSearchGoodsResult;//加载动画

    @BindView(R.id.ndvSearchGoodsResult)
    NoDataView ndvSearchGoodsResult;//缺省页

    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Holds results from every page loaded so far, and is created on the first successful
     * response.
     */
    private List<SearchResultBean> mData;


    /**
     * This Handler is tied to the looper of the thread that creates the fragment, and every view
     * update from a model callback is posted through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the page most recently requested, counting from 1; it stays 0 until the first refresh.
     */
    private int pageIndex;
    private SearchHotModel searchHotModel;
    private String search_query,search_sort;
    private String search_p;

    /**
     * The parameters are always stored, but a request is sent only if the list is not already
     * loading. initSearchData needs the views bound, because onRefresh reads xrvDataLayout.
     */
    public void initSearchData(String search_p,String search_query, String search_sort) {

        this.search_query = search_query;
        this.search_sort = search_sort;
        this.search_p = search_p;
        onRefresh();

    }


    /**
     * pageIndex is reset to 1 and page 1 is requested only if the list reports no load in progress.
     */
    private void onRefresh() {
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;

            // Resets the list's load-more state so that load-more can trigger again after an
            // earlier "no more" result.
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getSearchList(search_query,search_sort, pageIndex);

        }

    }

    public SearchGoodsResultFragment() {

    }

    public static SearchGoodsResultFragment newInstance() {
        return new SearchGoodsResultFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_search_goods_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchHotModel = new SearchHotModelImpl();
        initRefreshView();
    }

    private void initRefreshView() {

        // Pull-to-refresh arrives in onRefresh(RefreshLayout), and the list's load-more arrives in
        // onLoadMore.
        refreshLayout.setOnRefreshListener(this);

        xrvDataLayout.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        xrvDataLayout.setLayoutManager(layoutManager);

        xrvDataLayout.setLoadingListener(this);

        mSearchResultAdapter = new SearchResultAdapter();

        xrvDataLayout.setAdapter(mSearchResultAdapter);

    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers views that were already cleared by unbinding before the
                // post ran.
                if (mldSearchGoodsResult != null) {
                    mldSearchGoodsResult.show();
                }
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout == null) {
                    return;
                }
                // Ends the pull-to-refresh animation whichever way the request finished.
                refreshLayout.finishRefresh();
                if (mldSearchGoodsResult != null) {
                    mldSearchGoodsResult.hide();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<SearchResultBean> bean) {
        hideProgressBar();
        // Results that arrive after the fragment is removed are dropped.
        if (isAdded()) {
            setmData(bean);
        }
    }

    private void setmData(List<SearchResultBean> mSearchGoodsBeen) {

        if (isDetached()) {
            return;
        }

        if (mData == null) {
            mData = new ArrayList<>();
        }
        // For example, a refresh sets pageIndex to 1, so a 10-item response replaces the list and
        // scrolls to the top. A load-more of page 2 then appends to make 20 items.
        if (pageIndex == 1) {
            mData.clear();
            xrvDataLayout.scrollToPosition(0);
        }

        mData.addAll(mSearchGoodsBeen);
        if (mSearchResultAdapter != null) {
            mSearchResultAdapter.setmDate(mData,search_p);
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // An empty list after a response shows the empty-data page; any items hide it.
                if (mData != null && mData.size() > 0) {

                    ndvSearchGoodsResult.setVisibility(View.GONE);

                } else {

                    ndvSearchGoodsResult.setVisibility(View.VISIBLE);
                    ndvSearchGoodsResult.setContent(getString(R.string.module_network_data_empty));
                    ndvSearchGoodsResult.setImage(R.mipmap.iv_img_wudingdan);

                }

            }
        });

    }

    @Override
    public void onError(String msg) {
        // onLoadMore raised pageIndex before sending the request, so stepping back here makes the
        // next load-more ask for the same page again. For example, if page 3 fails, pageIndex
        // returns to 2 and the next load-more requests 3 again. Page 1 is never stepped below 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        hideProgressBar();
        if (isAdded()) {
            loadError();
        }
    }

    @Override
    public void onFail() {
        // Same page rollback as in onError; only the message shown differs.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        hideProgressBar();
        if (isAdded()) {
            loadFail();
        }
    }

    private void loadError() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                ndvSearchGoodsResult.setVisibility(View.VISIBLE);
                ndvSearchGoodsResult.setContent(getString(R.string.module_loading_error));
                ndvSearchGoodsResult.setImage(R.mipmap.iv_image_load_fail);

            }
        });
    }

    /**
     * Differs from loadError only in the text and image it shows.
     */
    private void loadFail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                ndvSearchGoodsResult.setVisibility(View.VISIBLE);
                ndvSearchGoodsResult.setContent(getString(R.string.module_network_fail));
                ndvSearchGoodsResult.setImage(R.mipmap.iv_no_network);

            }
        });
    }

    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Forwards to the private overload, which does nothing while the list reports a load in
        // progress.
        onRefresh();

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request, and is stepped back if the request fails.
        pageIndex += 1;
        // loadMoreComplete is posted after loadMoreTime whatever the response, so the load-more
        // footer ends on a timer rather than when results arrive.
        getSearchList(search_query,search_sort, pageIndex);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    /**
     * No request is sent until initView has created searchHotModel. search_p is read from the
     * field, while query and sort come in as parameters.
     */
    private void getSearchList(String query,String sort, int page) {
        if (searchHotModel != null) {
            searchHotModel.getSearchList(ApiConstants.search_list,query,search_p,sort, page, this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Removes every pending post, including a delayed loadMoreComplete, so none of them
            // runs while the views are being torn down.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

}
