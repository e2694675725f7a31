/*
 * Shows the shopping cart as an expandable list whose groups stay open, with a select-all icon, a
 * total price label and a buy button. initView creates the model, wires the refresh layout and
 * adapter, then requests the cart, and pull-to-refresh repeats the same request. The request's
 * callbacks route to loadSuccess, loadError or loadFailure; each ends the refresh and posts its
 * view changes through one Handler that onDestroy empties. The adapter reports selection count and
 * money back so the buy button and total stay in step, and the title's right text flips the buy
 * button's label between buying and deleting.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.ShopCartBean;
import com.fenlanex.zfand.ui.brand.OnBrandInterface;
import com.fenlanex.zfand.ui.brand.OnShoppingCartChangeListener;
import com.fenlanex.zfand.ui.brand.adapter.ShopCartAdapter;
import com.fenlanex.zfand.ui.brand.biz.ShoppingCartBiz;
import com.fenlanex.zfand.ui.brand.model.BrandModel;
import com.fenlanex.zfand.ui.brand.model.BrandModelImpl;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;

import java.util.List;

/**
 * 类名:ShopCartActivity
 * 描述:购物车
 */

@Route(path = "/app/brand/cart")
public class ShopCartActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.ndvShopCart)
    NoDataView ndvShopCart;
    @BindView(R.id.ivShopCartSelectAll)
    ImageView ivShopCartSelectAll;
    @BindView(R.id.elvShopCartList)
    ExpandableListView elvShopCartList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvShopCartBuy)
    TextView tvShopCartBuy;
    @BindView(R.id.tvShopCartCountPrice)
    TextView tvShopCartCountPrice;

    /**
     * Built in initRefresh, which runs before the first request, so it exists by the time
     * loadSuccess hands it a list.
     */
    private ShopCartAdapter mShopCartAdapter;
    private BrandModel mBrandModel;
    private Handler mHandler = new Handler();
    /**
     * Only toggled by the title's right text; here it decides which label the buy button shows
     * next.
     */
    private boolean isDelete = false;

    public static void toShopCart(){
        ARouter.getInstance()
                .build("/app/brand/cart")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_shop_cart;
    }

    @Override
    public void initView() {
        // The model must exist before getBrandShopCartList, which calls it.
        mBrandModel = new BrandModelImpl();
        initRefresh();
        getBrandShopCartList();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true,getString(R.string.module_brand_shop_cart),getString(R.string.module_brand_manager),0);
    }

    @OnClick({R.id.tvTitleRightText})
    public void click(View v) {
        if (v.getId() == R.id.tvTitleRightText){
            // The label shown is the opposite of the current mode, then the flag flips: starting
            // from false the button reads delete and isDelete becomes true.
            if (isDelete){
                tvShopCartBuy.setText(getString(R.string.module_brand_go_buy));
            }else {
                tvShopCartBuy.setText(getString(R.string.module_delete));
            }
            isDelete = !isDelete;
        }
    }


    /**
     * 初始化控件
     */
    private void initRefresh(){

        refreshLayout.setOnRefreshListener(this);
        mShopCartAdapter = new ShopCartAdapter(this);
        // Removing the indicator hides the expand arrow, matching groups that never collapse.
        elvShopCartList.setGroupIndicator(null);
        // Returning true consumes the group tap, so the list's own expand and collapse never runs;
        // groups are opened only by expandAllGroup.
        elvShopCartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                //不让折叠
                return true;
            }
        });
        elvShopCartList.setAdapter(mShopCartAdapter);
        mShopCartAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String selectCount, String selectMoney) {
                String countMoney=String.format(getResources().getString(R.string.module_brand_count_price),selectMoney);
                // A selection count of exactly "0" greys out and disables the buy button; any
                // other count, such as "2", colours and enables it. The total text is set in both
                // cases.
                if (selectCount.equals("0")){
                    tvShopCartBuy.setBackgroundColor(ContextCompat.getColor(ShopCartActivity.this,R.color.color_adadad));
                    tvShopCartBuy.setEnabled(false);
                }else {
                    tvShopCartBuy.setBackgroundColor(ContextCompat.getColor(ShopCartActivity.this,R.color.color_f91b48));
                    tvShopCartBuy.setEnabled(true);
                }
                tvShopCartCountPrice.setText(countMoney);
            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {
                // Sets the select-all icon to match whether every item is now selected.
                ShoppingCartBiz.checkItem(isSelectedAll,ivShopCartSelectAll);
            }
        });

        // Taps on select-all and buy are handled by the adapter's own listener; when the adapter
        // offers none, those two views get no click handler here.
        View.OnClickListener mListener=mShopCartAdapter.getAdapterListener();
        if (mListener!=null){
            ivShopCartSelectAll.setOnClickListener(mShopCartAdapter.getAdapterListener());
            tvShopCartBuy.setOnClickListener(mShopCartAdapter.getAdapterListener());
        }
    }

    private void expandAllGroup(List<ShopCartBean> mData){
        if (mData == null){
            return;
        }
        // Each group index from 0 to size minus 1 is expanded, e.g. three groups give 0, 1 and 2;
        // a null list leaves the list untouched.
        for (int i=0;i<mData.size();i++){
            elvShopCartList.expandGroup(i);
        }
    }

    /**
     * 获取数据后刷新控件
     */
    public void hideProgressBar(){
        // Posted so finishRefresh runs on the thread whose looper mHandler was created with, the
        // one that built the activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    public void loadSuccess(List<ShopCartBean> result) {
        hideProgressBar();
        // The list is replaced and redrawn before groups are expanded, so expandGroup works on the
        // groups the adapter now holds.
        mShopCartAdapter.setList(result);
        mShopCartAdapter.notifyDataSetChanged();
        expandAllGroup(result);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty cart shows the empty-cart placeholder in place of the list;
                // otherwise the list is shown and the placeholder hidden.
                if (result==null||result.size() <= 0) {
                    ndvShopCart.setVisibility(View.VISIBLE);
                    elvShopCartList.setVisibility(View.GONE);

                    ndvShopCart.setContent(getString(R.string.module_brand_not_shop_cart_text));
                    ndvShopCart.setImage(R.mipmap.ic_brand_detail_empty_cart);
                }else{
                    elvShopCartList.setVisibility(View.VISIBLE);
                    ndvShopCart.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called on onError; the message passed there is not shown, only a generic loading-error
     * placeholder.
     */
    public void loadError(){
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                elvShopCartList.setVisibility(View.GONE);
                ndvShopCart.setVisibility(View.VISIBLE);
                ndvShopCart.setContent(getString(R.string.module_loading_error));
                ndvShopCart.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    /**
     * Called on onFail and shown with the no-network placeholder.
     */
    public void loadFailure() {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                elvShopCartList.setVisibility(View.GONE);
                ndvShopCart.setVisibility(View.VISIBLE);
                ndvShopCart.setContent(getString(R.string.module_network_fail));
                ndvShopCart.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            // Drops runnables still queued by the load methods, so none of them touches views
            // after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reruns the same request; its callback ends the refresh through hideProgressBar.
        getBrandShopCartList();
    }

    private void getBrandShopCartList() {
        // Each of the three callbacks ends the refresh indicator, so a pull-to-refresh stops
        // whichever way the request ends.
        mBrandModel.getCartList(ApiConstants.shk_cart_list, "4",new OnBrandInterface<List<ShopCartBean>>() {
            @Override
            public void onSuccess(List<ShopCartBean> result) {
                loadSuccess(result);
            }

            @Override
            public void onError(String t) {
                loadError();
            }

            @Override
            public void onFail() {
                loadFailure();
            }
        });
    }
}
