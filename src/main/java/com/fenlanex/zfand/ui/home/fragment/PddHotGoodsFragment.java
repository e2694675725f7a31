/*
 * Lists hot goods for one category in a paged list with four sort buttons. newInstance puts the
 * category in the arguments, onViewCreated reads it and sets up the model and list, and
 * initPddHotGoodsData starts page 1 of a query. onLoadMore fetches later pages of the same query,
 * while click and initRb change the sort code and restart at page 1. Every response passes through
 * getPddHotGoods, which drops answers from superseded queries, and then reaches
 * setPddHotGoodsList, loadError or loadFail. All view updates are posted on mHandler, whose
 * pending work onDestroyView removes.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.ddk.PddHotGoodsAdapter;
import com.fenlanex.zfand.ui.home.model.PddGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多的热卖
 *
 */

public class PddHotGoodsFragment extends BaseFragment implements XRecylcerView.LoadingListener {
    private static final String TAG = "PddHotGoodsChildFragmentResult";
    @BindView(R.id.rvPddHotList)
    XRecylcerView rvPddHotList;
    /**
     * Argument keys. newInstance writes only the category key, so the sort lookup in onViewCreated
     * falls back to "0".
     */
    private static String SAVA_CART_STATE = "cart_state";
    private static String SAVA_SORT_STATE = "sort_state";
    private PddGoodsModel pddGoodsModel;
    /**
     * Current page. Each new query resets it to 1 and onLoadMore increments it; setPddHotGoodsList
     * uses it to choose between replacing and appending.
     */
    private int pageIndex;
    private List<PddGoodsBean> hotGoodsList;
    private String hot_cat;
    private String hot_sort;
    /**
     * Local codes that click passes to initRb to pick which column to sort by; they are not sent
     * with the request.
     */
    private final int PRICE_TYPE = 100;
    private final int SALES_TYPE = 101;
    private final int RATE_TYPE = 102;
    private final int DEFAULT_TYPE = 103;
    /**
     * Per-column direction toggles. Each flips on every tap of its own button and is not reset
     * when another column or Default is chosen, so going back to a column continues from its last
     * direction.
     */
    private boolean isPriceTop, isSalesTop, isRateTop;
    private PddHotGoodsAdapter pddHotGoodsAdapter;
    @BindView(R.id.ndvPddHotGoodsChild)
    NoDataView ndvPddHotGoodsChild;
    private Handler mHandler = new Handler();
    /**
     * Incremented by each new query. A response is applied only if this field still equals the
     * value captured when its request was sent.
     */
    private int requestGeneration;
    @BindView(R.id.rbPddHotGoodsDefault)
    RadioButton rbPddHotGoodsDefault;
    @BindView(R.id.rbPddHotGoodsRate)
    RadioButton rbPddHotGoodsRate;
    @BindView(R.id.rbPddHotGoodsPrice)
    RadioButton rbPddHotGoodsPrice;
    @BindView(R.id.rbPddHotGoodsSalesVolume)
    RadioButton rbPddHotGoodsSalesVolume;

    public PddHotGoodsFragment() {
        // is requried,do not delete
    }


    /**
     * Fragments must be created here, because onViewCreated reads getArguments() without a null
     * check.
     */
    public static PddHotGoodsFragment newInstance(String hotValue) {
        PddHotGoodsFragment zgandPddHotGoodsChildFragment = new PddHotGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SAVA_CART_STATE, hotValue);
        zgandPddHotGoodsChildFragment.setArguments(bundle);
        return zgandPddHotGoodsChildFragment;
    }

    /**
     * Starts a fresh query from page 1 and clears the list's paging state. Responses still in
     * flight for earlier values are ignored when they arrive.
     */
    public void initPddHotGoodsData(String hot_cat, String hot_sort) {
        this.hot_cat = hot_cat;
        this.hot_sort = hot_sort;
        pageIndex = 1;
        // Bumping the generation makes the callbacks of every earlier request ignore their
        // results, e.g. a page-3 response of the old sort that arrives after a new sort was
        // chosen.
        requestGeneration++;
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
        // Clears the list widget's load-more bookkeeping so that paging starts again for the new
        // query, even if the previous query had run out of items.
        rvPddHotList.setPreviousTotal(0);
        rvPddHotList.setIsnomore(false);
        getPddHotGoods(hot_cat, hot_sort, pageIndex);
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
    }


    @Override
    public void onLoadMore() {
        // pageIndex advances before the request. requestGeneration is left unchanged, so this
        // page's response counts as part of the current query.
        pageIndex++;
        getPddHotGoods(hot_cat, hot_sort, pageIndex);
        // The loading footer is closed after the widget's loadMoreTime delay, whether or not the
        // response has arrived yet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvPddHotList.loadMoreComplete();
            }
        }, rvPddHotList.loadMoreTime);
    }

    private void getPddHotGoods(String cat, String sort, int page) {
        // Captured per request; each callback compares it with the field when the callback runs.
        final int generation = requestGeneration;
        // With no model nothing is sent and no callback follows, so a query started before
        // onViewCreated creates the model never produces a response.
        if (pddGoodsModel != null) {
            pddGoodsModel.getPddHotGoods(ApiConstants.ddk_hot, cat, sort, page, new OnHomeInterface<List<PddGoodsBean>>() {
                @Override
                public void onSuccess(List<PddGoodsBean> result) {
                    // isAdded keeps a late response from touching views or string resources after
                    // the fragment has left its activity.
                    if (isAdded() && generation == requestGeneration) {
                        setPddHotGoodsList(result);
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
        hot_cat = getArguments().getString(SAVA_CART_STATE);
        hot_sort = getArguments().getString(SAVA_SORT_STATE, "0");
        pddGoodsModel = new PddGoodsModelImpl();
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_pdd_hot_goods_child;
    }

    @Override
    protected void initView(Bundle state) {
        // Issues page 1 for the initial category and sort. It needs rvPddHotList bound, and it
        // sends nothing until pddGoodsModel exists.
        initPddHotGoodsData(hot_cat, hot_sort);
    }

    private void initRecyclerView() {
        rvPddHotList.setHasFixedSize(true);
        rvPddHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself receives onLoadMore from the list.
        rvPddHotList.setLoadingListener(this);
        pddHotGoodsAdapter = new PddHotGoodsAdapter();
        rvPddHotList.setAdapter(pddHotGoodsAdapter);

    }

    @OnClick({R.id.rbPddHotGoodsDefault, R.id.rbPddHotGoodsRate, R.id.rbPddHotGoodsPrice, R.id.rbPddHotGoodsSalesVolume})
    public void click(View view) {
        // Each of the four bound buttons maps to one sort type; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.rbPddHotGoodsDefault:
                initRb(DEFAULT_TYPE);
                break;
            case R.id.rbPddHotGoodsPrice:
                initRb(PRICE_TYPE);
                break;
            case R.id.rbPddHotGoodsRate:
                initRb(RATE_TYPE);
                break;
            case R.id.rbPddHotGoodsSalesVolume:
                initRb(SALES_TYPE);
                break;
        }
    }

    @BindView(R.id.rbPddHotGoodsRateTop)
    RadioButton rbPddHotGoodsRateTop;
    @BindView(R.id.rbPddHotGoodsRateBottom)
    RadioButton rbPddHotGoodsRateBottom;
    @BindView(R.id.rbPddHotGoodsPriceTop)
    RadioButton rbPddHotGoodsPriceTop;
    @BindView(R.id.rbPddHotGoodsPriceBottom)
    RadioButton rbPddHotGoodsPriceBottom;
    @BindView(R.id.rbPddHotGoodsSalesTop)
    RadioButton rbPddHotGoodsSalesTop;
    @BindView(R.id.rbPddHotGoodsSalesBottom)
    RadioButton rbPddHotGoodsSalesBottom;

    /**
     * Sets the sort code for the tapped column, checks that column's arrow, clears the other
     * columns' arrows, and then restarts the query at page 1. Within a column the code alternates
     * per tap. For sales, the first tap (isSalesTop false) sends "6" and checks the top arrow, and
     * the next sends "5" and checks the bottom arrow. Rate alternates "1"/"2" and price "4"/"3" in
     * the same way, and Default clears all six arrows and sends "0".
     */
    private void initRb(int type) {
        switch (type) {
            case SALES_TYPE:
                if (isSalesTop) {
                    hot_sort = "5";
                    rbPddHotGoodsSalesBottom.setChecked(true);
                } else {
                    hot_sort = "6";
                    rbPddHotGoodsSalesTop.setChecked(true);
                }
                isSalesTop = !isSalesTop;
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                break;
            case RATE_TYPE:
                if (isRateTop) {
                    hot_sort = "2";
                    rbPddHotGoodsRateBottom.setChecked(true);
                } else {
                    hot_sort = "1";
                    rbPddHotGoodsRateTop.setChecked(true);

                }
                isRateTop = !isRateTop;
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                break;
            case PRICE_TYPE:
                if (isPriceTop) {
                    hot_sort = "3";
                    rbPddHotGoodsPriceBottom.setChecked(true);
                } else {
                    hot_sort = "4";
                    rbPddHotGoodsPriceTop.setChecked(true);
                }
                isPriceTop = !isPriceTop;
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                break;
            case DEFAULT_TYPE:
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                hot_sort = "0";
                break;
        }


        // Runs for every type, including a repeated tap on Default, so any tap refetches page 1.
        initPddHotGoodsData(hot_cat, hot_sort);
    }

    private void setPddHotGoodsList(List<PddGoodsBean> result) {
        if (isDetached()) {
            return;
        }

        // The list is created lazily on the first accepted response and reused after that.
        if (hotGoodsList == null) {
            hotGoodsList = new ArrayList<>();
        }
        // Page 1 replaces the contents and later pages append. For example, 20 items followed by a
        // page-2 response of 20 gives 40, while a new sort resets pageIndex to 1 so that its first
        // response starts over.
        if (pageIndex == 1) {
            hotGoodsList.clear();
        }
        hotGoodsList.addAll(result);
        // The adapter is given the same accumulated list on every accepted response.
        pddHotGoodsAdapter.setmDate(hotGoodsList);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Emptiness is judged on the accumulated list, so an empty later page keeps the
                // list visible; only an empty first page shows the empty-state view.
                if (hotGoodsList != null && hotGoodsList.size() > 0) {
                    ndvPddHotGoodsChild.setVisibility(View.GONE);
                    rvPddHotList.setVisibility(View.VISIBLE);
                } else {
                    ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                    ndvPddHotGoodsChild.setContent(getString(R.string.module_network_data_empty));
                    ndvPddHotGoodsChild.setImage(R.mipmap.iv_img_wudingdan);
                    rvPddHotList.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * loadError and loadFail both hide the list and fill the NoDataView, each with its own text
     * and image. They are reached from onError and onFail respectively and replace whatever was
     * shown, even when earlier pages had loaded.
     */
    private void loadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvPddHotList.setVisibility(View.GONE);
                ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                ndvPddHotGoodsChild.setContent(getString(R.string.module_loading_error));
                ndvPddHotGoodsChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });

    }

    private void loadFail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvPddHotList.setVisibility(View.GONE);
                ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                ndvPddHotGoodsChild.setContent(getString(R.string.module_network_fail));
                ndvPddHotGoodsChild.setImage(R.mipmap.iv_no_network);
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Removing every pending runnable stops posted visibility updates and the delayed
        // loadMoreComplete from running against views that are being torn down.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();

    }
}
