/*
 * Shows a paged list of hot JD goods for one category and sort order, with an empty, error or
 * no-network panel in place of the list when there is nothing to show. initJdHotGoodsData starts
 * again at page 1, and onLoadMore asks for the next page through the same getJdHotGoods path. A
 * generation counter drops responses from superseded requests. Every view change is posted to
 * mHandler, and onDestroyView clears those posts.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.JdGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.jd.JdHotGoodsAdapter;
import com.fenlanex.zfand.ui.home.model.JdGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class JdHotGoodsFragment extends BaseFragment implements XRecylcerView.LoadingListener {
    private static final String TAG = "JdHotGoodsChildFragmentResult";

    @BindView(R.id.rvJdHotList)
    XRecylcerView rvJdHotList;
    @BindView(R.id.ndvJdHotGoodsChild)
    NoDataView ndvJdHotGoodsChild;
    /**
     * newInstance writes only the category key, so onViewCreated reads the sort as "" unless the
     * arguments are set elsewhere.
     */
    private static String SAVA_CART_STATE = "cart_state";
    private static String SAVA_SORT_STATE = "sort_state";
    private String hot_cat;
    private String hot_sort;

    private JdGoodsModel mJdGoodsModel;
    private JdHotGoodsAdapter mJdHotGoodsAdapter;
    /**
     * One-based page number; 1 means the next accepted response replaces the list instead of
     * extending it.
     */
    private int pageIndex;
    /**
     * Holds every page received so far, and is handed to the adapter after each accepted response.
     */
    private List<JdGoodsBean> hotGoodsList;
    /**
     * A no-argument Handler runs posts on the Looper of the thread that created the fragment, so
     * UI updates happen there whichever thread the model calls back on.
     */
    private Handler mHandler = new Handler();
    /**
     * Bumped only on a restart, so load-more requests share the current generation while older
     * restarts become stale.
     */
    private int requestGeneration;

    public static JdHotGoodsFragment newInstance(String hotValue) {
        JdHotGoodsFragment jdHotGoodsFragment = new JdHotGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SAVA_CART_STATE, hotValue);
        jdHotGoodsFragment.setArguments(bundle);
        return jdHotGoodsFragment;
    }

    /**
     * Restarts at page 1 for the given category and sort. Responses still in flight for
     * earlier values are ignored when they arrive.
     */
    public void initJdHotGoodsData(String hot_cat, String hot_sort) {
        this.hot_cat = hot_cat;
        this.hot_sort = hot_sort;
        pageIndex = 1;
        // Example: a request is sent at generation 3, then the user switches category, which makes
        // it 4; the late generation-3 reply fails the check and is dropped.
        requestGeneration++;
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
        // Resets the list's load-more bookkeeping so paging can start again from page 1.
        rvJdHotList.setPreviousTotal(0);
        rvJdHotList.setIsnomore(false);
        getJdHotGoods(hot_cat, hot_sort, pageIndex);
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
    }

    private void getJdHotGoods(String cat, String sort, final int page) {
        // Captured per request so each callback can tell whether a restart happened after it was
        // sent.
        final int generation = requestGeneration;
        // If the model does not exist yet, no request is sent and the screen is left unchanged.
        if (mJdGoodsModel != null) {
            mJdGoodsModel.getJdHotGoods(ApiConstants.jtk_hot, cat, sort, page, new OnHomeInterface<List<JdGoodsBean>>() {
                @Override
                public void onSuccess(List<JdGoodsBean> result) {
                    // isAdded also drops replies that arrive after the fragment has left its
                    // activity, since the handlers use views and getString.
                    if (isAdded() && generation == requestGeneration) {
                        setJdHotGoodsList(result);
                    }
                }

                @Override
                public void onError(String error) {
                    if (isAdded() && generation == requestGeneration) {
                        loadError();
                    }
                }

                @Override
                public void onFail() {
                    if (isAdded() && generation == requestGeneration) {
                        loadFail();
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments assumes the fragment was built through newInstance or given arguments in
        // some other way.
        hot_cat = getArguments().getString(SAVA_CART_STATE);
        hot_sort = getArguments().getString(SAVA_SORT_STATE, "");
        mJdGoodsModel = new JdGoodsModelImpl();
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_jd_hot_goods_child;
    }

    @Override
    protected void initView(Bundle state) {
        // Starts the first load; it needs rvJdHotList bound and mJdGoodsModel set, which
        // onViewCreated provides.
        initJdHotGoodsData(hot_cat, hot_sort);
    }

    private void initRecyclerView() {
        rvJdHotList.setHasFixedSize(true);
        rvJdHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvJdHotList.setLoadingListener(this);
        mJdHotGoodsAdapter = new JdHotGoodsAdapter();
        rvJdHotList.setAdapter(mJdHotGoodsAdapter);
    }

    private void setJdHotGoodsList(List<JdGoodsBean> result) {
        if (isDetached()) {
            return;
        }
        if (hotGoodsList == null) {
            hotGoodsList = new ArrayList<>();
        }
        // Example: page 1 returns 10 items, so the list has 10; onLoadMore fetches page 2 with 10
        // more, making 20; a restart sets page 1 again, so the next reply clears the list first.
        if (pageIndex == 1) {
            hotGoodsList.clear();
        }
        hotGoodsList.addAll(result);
        mJdHotGoodsAdapter.setmDate(hotGoodsList);
        // Visibility is decided from the whole accumulated list, so an empty later page still
        // keeps the list visible.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hotGoodsList != null && hotGoodsList.size() > 0) {
                    ndvJdHotGoodsChild.setVisibility(View.GONE);
                    rvJdHotList.setVisibility(View.VISIBLE);
                } else {
                    ndvJdHotGoodsChild.setVisibility(View.VISIBLE);
                    ndvJdHotGoodsChild.setContent(getString(R.string.module_network_data_empty));
                    ndvJdHotGoodsChild.setImage(R.mipmap.iv_img_wudingdan);
                    rvJdHotList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.setVisibility(View.GONE);
                ndvJdHotGoodsChild.setVisibility(View.VISIBLE);
                ndvJdHotGoodsChild.setContent(getString(R.string.module_loading_error));
                ndvJdHotGoodsChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    private void loadFail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.setVisibility(View.GONE);
                ndvJdHotGoodsChild.setVisibility(View.VISIBLE);
                ndvJdHotGoodsChild.setContent(getString(R.string.module_network_fail));
                ndvJdHotGoodsChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, so the callback sees pageIndex above 1
        // and appends.
        pageIndex++;
        getJdHotGoods(hot_cat, hot_sort, pageIndex);
        // The load-more footer is closed after a fixed delay set by the view, whether or not the
        // response has arrived.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.loadMoreComplete();
            }
        }, rvJdHotList.loadMoreTime);
    }

    @Override
    public void onDestroyView() {
        // Removes every pending visibility and load-more post so none of them runs against a
        // destroyed view.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
