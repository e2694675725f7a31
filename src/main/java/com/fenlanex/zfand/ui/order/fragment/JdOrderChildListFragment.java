/*
 * Shows one status tab of the user's JD orders as a paged list with pull-to-refresh, load-more and
 * order deletion. newInstance stores a tab title in the arguments. onViewCreated reads it, sets up
 * the recycler, adapter and refresh listener, and creates the order model, and initView maps the
 * title to a status code and starts the first load. Requests go through OrderListModelImpl with
 * this fragment as the OnOrderInterface. Results are merged into mData according to pageIndex, and
 * success, error and failure each switch between the list and NoDataView through mHandler. A
 * confirmed delete calls the delete API, and onResetSuccess reloads from page 1.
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
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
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
 * 京东订单的每个状态
 */
public class JdOrderChildListFragment extends BaseFragment implements OnOrderInterface, OnRefreshListener, XRecylcerView.LoadingListener {

    /**
     * Filled in by the generated ViewBinder and nulled again when it unbinds.
     */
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
    private static final String TAG = "JdOrderChildListFragment--->";

    /**
     * Bundle key under which newInstance stores the tab title.
     */
    private static String CHILD_FIG = "CHILD_FIG_PDD";
    private String strFig;
    /**
     * Sent as the status filter on every list request. Titles that match none of the three known
     * strings leave it empty.
     */
    private String status = "";
    private List<ShopOrderListBean> mData;
    /**
     * Page numbers start at 1. When a result arrives while this is 1, the current list is replaced
     * rather than appended to.
     */
    private int pageIndex = 1;
    private OrderListModel orderListModel;
    private OrderChildAdapter orderChildAdapter;
    /**
     * A Handler created with no arguments is bound to the Looper of the thread that constructs the
     * fragment. Every view update from the callbacks below is posted through it.
     */
    private Handler mHandler = new Handler();

    public static JdOrderChildListFragment newInstance(String fig) {
        JdOrderChildListFragment mJdOrderChildListFragment = new JdOrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        mJdOrderChildListFragment.setArguments(bundle);
        return mJdOrderChildListFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // strFig is set here, and initView relies on this having run first because it calls equals
        // on it.
        strFig = getArguments().getString(CHILD_FIG);
        initRefresh();
        // The model is created after initRefresh, and getOrderList and delete both need it to
        // exist.
        orderListModel = new OrderListModelImpl();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_child;
    }

    @Override
    protected void initView(Bundle state) {
        // The title is compared with localized strings. For example, a tab titled with
        // module_shop_have_been_deposited sends status "1".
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
        if (mlShopOrderChild != null) {
            // The loading view is shown before the first request and hidden again by
            // hideProgressBar when any callback arrives.
            mlShopOrderChild.show();
        }
        onRefresh();
    }

    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        orderChildAdapter = new OrderChildAdapter(getActivity());
        // Marks the shared adapter as showing JD orders.
        orderChildAdapter.setOrderType(OrderFragment.ORDER_TYPE_JD);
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
                // Reads the order at the tapped position and opens the goods detail page for its
                // SKU id.
                ShopOrderListBean result = orderChildAdapter.getItem(position);
                toGoodsDetail(result.getSkuId());
            }
        });
        xrvDataLayout.setAdapter(orderChildAdapter);
        initRefreshView();
    }

    private void openLoginOutDialog(final String orderId) {
      final  LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), TAG);
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed first and the delete request is sent only after the user
                // confirms.
                mLoginOutDialogFragment.dismiss();
                delete(orderId);
            }


        });
    }

    private void toGoodsDetail(String item_id) {
        JdGoodsDetailActivity.toJdGoodsDetail(item_id);
    }

    private void delete(String orderId) {
        // A delete tapped before onViewCreated has created the model is ignored.
        if (orderListModel != null) {
            orderListModel.deleteJdOrder(ApiConstants.jtk_order_del, orderId, this);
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
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the handler, so the view calls run on its Looper thread. The null
                // check returns if the binder has already cleared the views.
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
        // The reset is skipped while the recycler reports a load in progress. Otherwise it goes
        // back to page 1, resets the previous total to 0, clears the no-more flag and requests the
        // first page.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getOrderList(pageIndex);
        }
    }

    private void getOrderList(int page) {
        orderListModel.getJdOrderList(ApiConstants.jtk_order_list, status, page, this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the reply is appended. loadMoreComplete
        // fires after loadMoreTime whether or not the reply has arrived.
        pageIndex++;
        getOrderList(pageIndex);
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
            // A null token removes every pending runnable, so queued view updates do not run after
            // the views are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(final List<ShopOrderListBean> result) {
        hideProgressBar();
        // Results that arrive after the fragment has left its activity are dropped, apart from the
        // progress hide above.
        if (isAdded()) {
            if (isDetached()) {
                return;
            }
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // For example, with 10 orders shown, a page-2 reply of 10 grows the list to 20, while
            // any page-1 reply replaces it.
            if (pageIndex == 1) {
                mData.clear();
            }
            mData.addAll(result);
            orderChildAdapter.setmDate(mData);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty merged list shows the no-orders hint and image instead of the
                    // recycler.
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
    }

    @Override
    public void onResetSuccess(String result) {
        // Called with this fragment as the listener for the delete request, and it reloads from
        // page 1 on the handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    @Override
    public void onError(String msg) {
        // A server or HTTP error hides the list and shows the loading-error image and text.
        hideProgressBar();
        if (isAdded()) {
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
    }

    @Override
    public void onFailure() {
        // A transport failure shows the no-network image and text instead of the list.
        hideProgressBar();
        if (isAdded()) {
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



}
