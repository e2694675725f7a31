/*
 * Shows one paged, pull-to-refresh list of orders, filtered by a status chosen from the tab label
 * passed in the arguments, and lets the user open, delete or reorder each entry. onViewCreated
 * wires the list and adapter, then initView maps the label to a status code and starts the first
 * load. onRefresh and onLoadMore ask OrderListModel for a page using the stored cookie, with this
 * fragment as the callback. Results arrive through onSuccess, onError, onFailure or
 * onResetSuccess, which hide the loading indicators and post view changes through mHandler. mData
 * accumulates pages and is cleared when pageIndex is 1.
 */
package com.fenlanex.zfand.ui.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.ShopOrderListBean;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.fenlanex.zfand.ui.order.OnOrderInterface;
import com.fenlanex.zfand.ui.order.adapter.OrderChildAdapter;
import com.fenlanex.zfand.ui.order.model.OrderListModel;
import com.fenlanex.zfand.ui.order.model.impl.OrderListModelImpl;
import com.fenlanex.zfand.utils.AlibcTradeUtils;
import com.fenlanex.zfand.utils.SPUtils;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class TbOrderChildListFragment extends BaseFragment implements OnOrderInterface, OnRefreshListener, XRecylcerView.LoadingListener {
    private static final String TAG = "ShopOrderChildListFragm--->";
    /**
     * Argument key for the tab label string that initView compares against resource strings to
     * pick the status filter.
     */
    private static String CHILD_FIG = "CHILD_FIG";
    /**
     * Argument key for orderType; newInstance(String) leaves it unset, so getInt yields 0.
     */
    private static String CHILD_TYPE_FIG = "CHILD_TYPE_FIG";
    /**
     * Preference key read in onViewCreated; an absent value gives an empty cookie string.
     */
    public static String TB_COOKIE = "tb_cookie";
    private String strFig;
    @BindView(R.id.mlShopOrderChild)
    MyLoading mlShopOrderChild;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ndvShopOrderChild)
    NoDataView ndvShopOrderChild;
    @BindView(R.id.ivShopOrderMoveView)
    MoveImageView ivShopOrderMoveView;
    /**
     * Status filter sent with each list request; it stays empty when the label matches none of the
     * three known tabs.
     */
    private String status = "";
    private OrderChildAdapter orderChildAdapter;
    /**
     * Page of the latest request, starting at 1; onSuccess treats page 1 as a fresh list.
     */
    private int pageIndex = 1;
    /**
     * Bound to the Looper of the thread that creates the fragment; view updates from callbacks are
     * posted through it and cleared in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until the first success, then handed to the adapter through setmDate as the
     * accumulating list.
     */
    private List<ShopOrderListBean> mData;
    private int orderType;
    private String tbCookie;
    private OrderListModel orderListModel;

    public static TbOrderChildListFragment newInstance(String fig) {
        TbOrderChildListFragment mRecommendFragment = new TbOrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    public static TbOrderChildListFragment newInstance(String fig, int orderType) {
        TbOrderChildListFragment mRecommendFragment = new TbOrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        bundle.putInt(CHILD_TYPE_FIG, orderType);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments set by a newInstance overload; a fragment created any other way has
        // null arguments here.
        strFig = getArguments().getString(CHILD_FIG);
        orderType = getArguments().getInt(CHILD_TYPE_FIG);
        tbCookie = SPUtils.getInstance(getActivity()).getString(TB_COOKIE, "");
        // xrvDataLayout must already be bound at this point, since initRefresh uses it without a
        // null check.
        initRefresh();
        orderListModel = new OrderListModelImpl();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_child;
    }

    @Override
    protected void initView(Bundle state) {
        // Example: a label equal to module_shop_have_been_deposited sets status to "1"; a label
        // matching none of the three gives "".
        if (strFig.equals(getString(R.string.module_shop_to_be_stored_in))) {
            status = "0";
        } else if (strFig.equals(getString(R.string.module_shop_have_been_deposited))) {
            status = "1";
        } else if (strFig.equals(getString(R.string.module_shop_failed))) {
            status = "2";
        } else {
            status = "";
        }
        // The first load starts only after status is chosen, so the request carries the filter.
        onLazyLoad();
    }

    protected void onLazyLoad() {
        if (mlShopOrderChild != null) {
            mlShopOrderChild.show();
        }
        onRefresh();
    }

    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置加载监听
        xrvDataLayout.setLoadingListener(this);
        orderChildAdapter = new OrderChildAdapter(getActivity());
        orderChildAdapter.setOrderType(OrderFragment.ORDER_TYPE_TB);
        orderChildAdapter.setOnItemClickListener(new OrderChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShopOrderListBean result = orderChildAdapter.getItem(position);
                // The detail URL is the getOrderDetail prefix followed by the item's order id,
                // opened as an H5 page.
                openAlibcTradeH5(ApiConstants.getOrderDetail + result.getOrderId());
            }
        });
        orderChildAdapter.setOrderDeleteInterface(new OrderChildAdapter.OrderDeleteInterface() {

            @Override
            public void toDeleta(String orderId) {
                // Deletion goes through a confirmation dialog; the request is sent only when the
                // user confirms.
                openLoginOutDialog(orderId);
            }

            @Override
            public void toOneMoreList(int position) {
                ShopOrderListBean result = orderChildAdapter.getItem(position);
                // Reordering opens the goods detail screen for the item's auction id and picture.
                toGoodsDetail(result.getAuctionId(), result.getAuctionPic());
            }

        });
        xrvDataLayout.setAdapter(orderChildAdapter);
        initRefreshView();
    }

    private void openAlibcTradeH5(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) return;
        AlibcTradeUtils mAlibcTradeUtils = new AlibcTradeUtils();
        mAlibcTradeUtils.showDetailPage(getActivity(), url, AlibcTradeUtils.H5, AlibcTradeUtils.URL_PAGE);
    }

    /**
     * 删除前弹出确认对话框
     *
     * @param orderId
     */
    private void openLoginOutDialog(final String orderId) {
        final LoginOutDialogFragment mLoginOutDialogFragment =
                LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), TAG);
        // The confirm listener is set after show; onConfirm dismisses the dialog first, then sends
        // the delete for the captured orderId.
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                delete(orderId);
            }
        });
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    /**
     * 删除
     *
     * @param orderId
     */
    private void delete(String orderId) {
        // orderListModel is created in onViewCreated, so a delete before that does nothing.
        if (orderListModel != null) {
            // This fragment receives the outcome through its OnOrderInterface callbacks.
            orderListModel.deleteTbOrder(ApiConstants.del_order, orderId, this);
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 下拉加载回调
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull-down gesture takes the same reset-to-page-1 path as the first load.
        onRefresh();
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ends the pull-down refresh animation rather than showing anything, on the
                // handler's thread.
                refreshLayout.finishRefresh();
            }
        });

    }

    public void hideProgressBar() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // If the views were unbound before this posted task ran, it returns without
                // touching either indicator.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                if (mlShopOrderChild != null) {
                    mlShopOrderChild.hide();
                }
            }
        });

    }

    public void onRefresh() {
        // No request is made, and pageIndex is kept, while xrvDataLayout reports a load already in
        // progress.
        if (!xrvDataLayout.isLoadData()) {
            // Resets paging so the list restarts with page 1, no previous total and more data
            // allowed; onSuccess then clears mData because pageIndex is 1.
            pageIndex = 1;
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getOrderList(pageIndex);
        }
    }

    private void getOrderList(int page) {
        orderListModel.getTbOrderList(ApiConstants.tbkorder_list, status, tbCookie, page, this);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, pageIndex is 2, so this requests page 3 and
        // onSuccess appends it.
        pageIndex++;
        getOrderList(pageIndex);
        // The load-more footer is closed after loadMoreTime milliseconds, whether or not the
        // request has finished by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Drops pending posted tasks so that none of them touches views after they are
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(final List<ShopOrderListBean> result) {
        // The indicators are hidden before the attach checks, so that task is posted even when the
        // result is then ignored.
        hideProgressBar();
        if (!this.isAdded()) return;
        if (isDetached()) return;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page 1 replaces earlier data and later pages append; example: pages 1 and 2 of 10 items
        // each leave 20 entries.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        orderChildAdapter.setmDate(mData);
        // The visibility choice runs on the handler's thread: a non-empty list shows the recycler,
        // and an empty one shows the no-order hint and image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mData != null && mData.size() > 0) {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvShopOrderChild.setVisibility(View.GONE);
                } else {
                    ndvShopOrderChild.setVisibility(View.VISIBLE);
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvShopOrderChild.setContent(getString(R.string.module_shop_order_not_list_hint));
                    ndvShopOrderChild.setImage(R.mipmap.iv_img_wudingdan);
                }
            }
        });
    }

    @Override
    public void onResetSuccess(String result) {
        // Posted so the reload runs on the handler's thread; it restarts the list from page 1.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
        if (!this.isAdded()) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A server-side error replaces the list with the load-error message and image.
                xrvDataLayout.setVisibility(View.GONE);
                ndvShopOrderChild.setVisibility(View.VISIBLE);
                ndvShopOrderChild.setContent(getString(R.string.module_loading_error));
                ndvShopOrderChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    @Override
    public void onFailure() {
        hideProgressBar();
        if (!this.isAdded()) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A network failure replaces the list with the no-network message and image.
                xrvDataLayout.setVisibility(View.GONE);
                ndvShopOrderChild.setVisibility(View.VISIBLE);
                ndvShopOrderChild.setContent(getString(R.string.module_network_fail));
                ndvShopOrderChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @OnClick({R.id.ivShopOrderMoveView})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivShopOrderMoveView:
                // Tapping the movable image opens the ORDER_PAGE type through the shared
                // AlibcTradeUtils instance with an empty URL.
                AlibcTradeUtils.getInstance().showDetailPage(getActivity(), "", AlibcTradeUtils.H5, AlibcTradeUtils.ORDER_PAGE);
                break;
        }
    }

}
