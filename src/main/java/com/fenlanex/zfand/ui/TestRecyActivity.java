/*
 * Shows a goods list that is fetched in one request and revealed a slice at a time. Startup
 * through initRefresh, or a pull refresh, resets to page 1 and posts one signed request for
 * PAGESIZE_100 items to ApiConstants.tbkproduct_baokuan. onLoadMore sends no request; it only
 * widens the visible slice of the data already held in mData by one more PAGESIZE. On success,
 * mData is filled and the first pageIndex slices are shown. An empty result, an error or a failure
 * instead swaps the list for NoDataView with a matching message and image.
 */
package com.fenlanex.zfand.ui;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.welfare.adapter.WelfareBurstingAdapter;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.HttpSignature;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestRecyActivity extends BaseActivity implements OnRefreshListener, XRecylcerView.LoadingListener {
    private static final String TAG = "TestRecyActivity";
    @BindView(R.id.ndvTest)
    NoDataView ndvTest;

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//杰出的上下拉刷新框架

    private WelfareBurstingAdapter welfareBurstingAdapter;

    /**
     * Number of slices currently shown. onRefresh resets it to 1, onLoadMore increments it, and
     * customPage shows PAGESIZE times this many items.
     */
    private int pageIndex = 1;//页数
    /**
     * Created with the activity on its thread. It is used to post view updates from the HTTP
     * callbacks and to delay loadMoreComplete.
     */
    private Handler mHandler = new Handler();

    //网络数据
    private List<TbGoodsBean> mData;//总数据集合

    @Override
    public int getLayoutId() {
        return R.layout.module_test_recy;
    }

    @Override
    public void initView() {
        initRefresh();

    }

    @Override
    public void initToolBar() {
    }

    private void initRefresh() {
        welfareBurstingAdapter = new WelfareBurstingAdapter();
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        //监听下拉上拉刷新
        xrvDataLayout.setLoadingListener(this);
        xrvDataLayout.setAdapter(welfareBurstingAdapter);
        refreshLayout.setOnRefreshListener(this);

        // Starts the first load as soon as initView runs.
        onRefresh();
    }

    /**
     * Posts finishRefresh through mHandler so the pull indicator stops whichever thread the
     * callback runs on.
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void onRefresh() {
        pageIndex = 1;
        // Skips the request while the list reports a load in progress; the pageIndex reset to 1
        // still happens.
        if (!xrvDataLayout.isLoadData()) {
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getTestList();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Only enlarges the visible slice of mData. For example, if PAGESIZE were 10 with 100
        // items held, going from page 2 to page 3 shows items 0 to 29.
        customPage(++pageIndex);

        // No request ends the load-more state here, so it is ended after the list's loadMoreTime
        // delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    private void getTestList() {
        Map<String, Object> map = new HashMap<>();
        // Captures the page at request time so the callback compares against it even if pageIndex
        // changes before the response arrives. Page 1 clears the old data before adding.
        final int requestPage = pageIndex;
        map.put("page",pageIndex);
        map.put("size",ConstantsUtils.PAGESIZE_100);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is computed over the map after every other entry, including the timestamp,
        // is present, so this put must stay last.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));//参数签名
        OkhttpUtils.getInstance().post(ApiConstants.tbkproduct_baokuan, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                showProgressBar();
                //数据集合
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                if (requestPage == 1) {
                    mData.clear();
                }
                mData.addAll(results.getData());

                LogUtils.loge(TAG+"--->总条数="+mData.size());

                if (mData != null && mData.size() > 0) {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvTest.setVisibility(View.GONE);

                    // Uses the current pageIndex, so right after a refresh only the first slice is
                    // shown.
                    customPage(pageIndex);
                } else {
                    ndvTest.setVisibility(View.VISIBLE);
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvTest.setContent(getString(R.string.module_network_data_empty));
                    ndvTest.setImage(R.mipmap.iv_img_wudingdan);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // onError receives a response and a code, while onFailure receives only the
                // request. Both stop the refresh indicator and show NoDataView, and they differ
                // only in message and image.
                showProgressBar();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        xrvDataLayout.setVisibility(View.GONE);
                        ndvTest.setVisibility(View.VISIBLE);
                        ndvTest.setContent(getString(R.string.module_loading_error));
                        ndvTest.setImage(R.mipmap.iv_image_load_fail);
                    }
                });
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showProgressBar();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        xrvDataLayout.setVisibility(View.GONE);
                        ndvTest.setVisibility(View.VISIBLE);
                        ndvTest.setContent(getString(R.string.module_network_fail));
                        ndvTest.setImage(R.mipmap.iv_no_network);
                    }
                });
            }
        });
    }

    /**
     * 分页展示
     */
    private void customPage(int pageIndex) {
        // Shows the first PAGESIZE*pageIndex items, capped at mData's size. For example, if
        // PAGESIZE were 10 with 25 items held, page 3 gives 30, which is capped to 25, so all
        // items show.
        int size = ConstantsUtils.PAGESIZE * pageIndex;
        LogUtils.loge(TAG+"--->size1="+size);
        LogUtils.loge(TAG+"--->size2="+mData.size());

        if (size >= mData.size()) {
            size = mData.size();
        }
        List<TbGoodsBean> showList = mData.subList(0, size);
        welfareBurstingAdapter.setmDate(showList);
        LogUtils.loge(TAG+"--->size="+size+"--->页数="+pageIndex+"--->条数="+mData.size());
    }

}
