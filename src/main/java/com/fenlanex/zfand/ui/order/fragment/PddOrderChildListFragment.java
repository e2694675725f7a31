/*
 * Shows one order list filtered by status, with pull-to-refresh, paged loading, and per-row delete
 * and buy-again actions. newInstance stores a title; onViewCreated reads it, sets up the list and
 * adapter and creates the model. initView then maps the title to a status code and starts the
 * first load. Requests go through OrderListModel with this fragment as the callback, and the
 * callbacks update the shared mData and switch between the list and the empty-state view on the
 * handler. pageIndex decides whether a reply replaces or extends mData.
 */
package com.fenlanex.zfand.ui.order.fragment;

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
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.ShopOrderListBean;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.fenlanex.zfand.ui.order.OnOrderInterface;
import com.fenlanex.zfand.ui.order.adapter.OrderChildAdapter;
import com.fenlanex.zfand.ui.order.model.OrderListModel;
import com.fenlanex.zfand.ui.order.model.impl.OrderListModelImpl;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.moveimage.MoveImageView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * discribe:订单子列表
 */

public class PddOrderChildListFragment extends BaseFragment implements OnOrderInterface, OnRefreshListener, XRecylcerView.LoadingListener {
    private static final String TAG = "PddOrderChildListFragm--->";
    private static String CHILD_FIG = "CHILD_FIG_PDD";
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
     * Title passed through newInstance; it is only compared against the status titles in initView.
     */
    private String strFig;
    //适配器
    private OrderChildAdapter orderChildAdapter;
    /**
     * Status code sent with every list request; it is set once in initView from strFig.
     */
    private String status = "";
    //各种类型的数据集合
    private List<ShopOrderListBean> mData;
    //当前页数
    private int pageIndex = 1;
    //handler
    private Handler mHandler = new Handler();
    private OrderListModel orderListModel;

    public static PddOrderChildListFragment newInstance(String fig) {
        PddOrderChildListFragment mPddOrderChildListFragment = new PddOrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        mPddOrderChildListFragment.setArguments(bundle);
        return mPddOrderChildListFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment came from newInstance, because getArguments() returns null when no
        // arguments were set.
        strFig = getArguments().getString(CHILD_FIG);
        initRefresh();
        orderListModel = new OrderListModelImpl();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_child;
    }

    @Override
    protected void initView(Bundle state) {
        // Maps the three status titles to the codes "0", "1" and "2"; any other title, such as the
        // all-orders tab, falls to the last branch. Example: the failed title yields "2".
        if (strFig.equals(getString(R.string.module_shop_to_be_stored_in))) {
            status = "0";
        } else if (strFig.equals(getString(R.string.module_shop_have_been_deposited))) {
            status = "1";
        } else if (strFig.equals(getString(R.string.module_shop_failed))) {
            status = "2";
        } else {
            status = "";
        }
        ivShopOrderMoveView.setVisibility(View.GONE);
        onLazyLoad();
    }

    protected void onLazyLoad() {
        // Shows the loading indicator before the first request; hideProgressBar hides it again
        // whatever the outcome.
        if (mlShopOrderChild != null) {
            mlShopOrderChild.show();
        }
        onRefresh();
    }

    /***
     * 初始化列表
     */
    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true); //设置固定大小
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        orderChildAdapter = new OrderChildAdapter(getActivity());
        orderChildAdapter.setOrderType(OrderFragment.ORDER_TYPE_PDD);
        orderChildAdapter.setOnItemClickListener(new OrderChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        orderChildAdapter.setOrderDeleteInterface(new OrderChildAdapter.OrderDeleteInterface() {
            @Override
            public void toDeleta(String orderId) {
                openLoginOutDialog(orderId);
            }

            @Override
            public void toOneMoreList(int position) {
                // Looks up the row's order in the adapter by position and opens its goods detail
                // page.
                ShopOrderListBean result = orderChildAdapter.getItem(position);
                toGoodsDetail(result.getGoodsId());
            }
        });

        xrvDataLayout.setAdapter(orderChildAdapter);
        initRefreshView();
    }

    /***
     * 打开删除确认弹框
     */
    private void openLoginOutDialog(final String orderId) {
        // The delete runs only from onConfirm, so closing the dialog any other way deletes
        // nothing.
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), TAG);
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                delete(orderId);
            }
        });
    }

    /**
     * 跳转商品详情
     *
     * @param item_id 商品id
     */
    private void toGoodsDetail(String item_id) {
        PddGoodsDetailActivity.toPddGoodsDetail(item_id);
    }

    private void delete(String orderId) {
        if (orderListModel != null) {
            // Sends the delete with this fragment as the callback, so the model's reply arrives
            // through the interface methods below.
            orderListModel.deletePddOrder(ApiConstants.ddkorder_del, orderId, this);
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    public void hideProgressBar() {
        // Posted so that the refresh container and indicator are touched from the handler's
        // looper; the null check covers a view that has already been unbound.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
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
        // Skips when the list reports a load in progress, so a pull during loading does not issue
        // a second page-1 request.
        if (xrvDataLayout.isLoadData()) {
            return;
        }
        pageIndex = 1;
        // Resets the list's load-more bookkeeping so paging starts over; without it the list could
        // stay in its no-more state from an earlier end of data.
        xrvDataLayout.setPreviousTotal(0);
        xrvDataLayout.setIsnomore(false);
        getOrderList(pageIndex);
    }

    private void getOrderList(int page) {
        orderListModel.getPddOrderList(ApiConstants.ddkorder_list, status, page, this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request, so the reply is appended in onSuccess.
        // Example: after page 1, this requests page 2, and its rows join those of page 1.
        pageIndex++;
        getOrderList(pageIndex);
        // The load-more footer is completed after the list's fixed delay, whenever the response
        // arrives.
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
            // Drops every pending runnable so that none touches views after they are unbound.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(List<ShopOrderListBean> result) {
        hideProgressBar();
        // The progress bar is hidden before this check, so it stops even when the result is
        // discarded.
        if (!isAdded() || isDetached()) {
            return;
        }
        if (null == mData) {
            mData = new ArrayList<ShopOrderListBean>();
        }
        // On page 1 the old rows are dropped, so a refresh replaces the list while later pages
        // append. Example: 10 rows plus 10 from page 2 give 20, and a pull-refresh returning 5
        // leaves 5.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        orderChildAdapter.setmDate(mData);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checks the accumulated data rather than this reply, so an empty later page keeps
                // the list visible.
                if (mData == null || mData.size() <= 0) {
                    ndvShopOrderChild.setVisibility(View.VISIBLE);
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvShopOrderChild.setContent(getString(R.string.module_shop_order_not_list_hint));
                    ndvShopOrderChild.setImage(R.mipmap.iv_img_wudingdan);
                } else {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvShopOrderChild.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResetSuccess(String result) {
        // Reloads from page 1 on the handler; onRefresh still skips the reload if a load is
        // already in progress.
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
        if (!isAdded()) {
            return;
        }
        // Hides the list and shows the load-error text and image in its place, even if rows were
        // already shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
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
        if (!isAdded()) {
            return;
        }
        // Same switch as onError, but with the network-failure text and image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.setVisibility(View.GONE);
                ndvShopOrderChild.setVisibility(View.VISIBLE);
                ndvShopOrderChild.setContent(getString(R.string.module_network_fail));
                ndvShopOrderChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }
}
