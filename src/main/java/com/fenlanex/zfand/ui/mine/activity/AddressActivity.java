/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them pick, edit, delete
 * or mark one as default. onResume and each pull call onRefresh, which asks AddressModel for the
 * list; the model reports back through this activity's OnAddressInterface methods, which fill the
 * adapter or show the empty or error view. Picking or defaulting an address stores it locally
 * under ADDRESS_OBJECT, while edits and new addresses open AddAddressActivity. The callbacks post
 * their view changes through mHandler, whose pending tasks are dropped in onDestroy.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.ui.mine.OnAddressInterface;
import com.fenlanex.zfand.ui.mine.adapter.AddressAdapter;
import com.fenlanex.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.fenlanex.zfand.ui.mine.model.AddressModel;
import com.fenlanex.zfand.ui.mine.model.impl.AddressModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.SaveLocalObjectUtils;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
public class AddressActivity extends BaseActivity implements OnAddressInterface, OnRefreshListener {

    /**
     * Intent extra key: when it is true, tapping a row returns that address instead of opening it
     * for editing.
     */
    public static String IS_SELECT_ADDRESS = "isSelectAddress";
    public static String ADDRESS_OBJECT = "address_object";

    @BindView(R.id.ndvAcctAddress)
    NoDataView ndvAcctAddress;
    @BindView(R.id.mlAcctAddress)
    MyLoading mlAcctAddress;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the launch extras, or an empty Bundle, and toAddress reuses it, so the edit intent
     * also carries any original extras such as IS_SELECT_ADDRESS.
     */
    private Bundle bundle;
    private boolean isSelectAddress = false;

    private List<AddressListBean> mData;

    private AddressModel addressModel;
    private AddressAdapter addressAdapter;
    private Handler mHandler = new Handler();
    /**
     * Row index of the address awaiting deletion, set when its delete button is tapped and
     * compared with the default index once the server confirms.
     */
    private int deletePsition;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_address;
    }

    @Override
    public void initView() {
        addressModel = new AddressModelImpl();
        // Without extras a fresh Bundle is made, so toAddress can always write into it.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSelectAddress = bundle.getBoolean(IS_SELECT_ADDRESS);
        } else {
            bundle = new Bundle();
        }
        initRefresh();
    }

    private void initRefresh() {
        addressAdapter = new AddressAdapter(this);
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void itemLayout(int position) {
                // In select mode a tap stores the address and closes the screen, leaving the
                // caller to read the choice from local storage; otherwise the tap opens the
                // address for editing, the same as onEdit.
                if (isSelectAddress) {
                    saveAddress(addressAdapter.getItem(position));
                    AddressActivity.this.finish();
                } else {
                    toAddress(addressAdapter.getItem(position));
                }

            }

            @Override
            public void onEdit(View view, int position) {
                AddressListBean addressListBean = addressAdapter.getItem(position);
                toAddress(addressListBean);
            }

            @Override
            public void onDelete(View view, int position) {
                // The position is remembered because deleteAddressResult only receives a server
                // string, not which row was removed.
                deletePsition = position;
                openLoginOutDialog(addressAdapter.getItem(position).getId());
            }

            @Override
            public void onDefault(int position) {
                // Stores the address locally and tells the adapter which row is default; this
                // handler makes no server call.
                saveAddress(addressAdapter.getItem(position));
                addressAdapter.setDefaultAddress(position);
            }
        });
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        xrvDataLayout.setAdapter(addressAdapter);
        refreshLayout.setOnRefreshListener(this);
        // The full-screen loading view stays until one of the list callbacks hides it.
        mlAcctAddress.show();
    }

    private void saveAddress(AddressListBean addressListBean) {
        SaveLocalObjectUtils.getInstance(this).saveObject(ADDRESS_OBJECT,addressListBean);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false, getString(R.string.module_my_address));
    }

    /**
     * The list reloads on every resume, so coming back from AddAddressActivity shows added or
     * edited addresses.
     */
    @Override
    protected void onResume() {
        //在界面可见的时刻加载数据
        onRefresh();
        super.onResume();
    }


    @OnClick(R.id.tvSaveAddress)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSaveAddress:
                // Opens AddAddressActivity with no extras, so the form starts empty.
                ActivityUtils.startActivity(this, AddAddressActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefresh();
    }

    /**
     * 显示
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    public void hideProgressBar() {
        // Posted to the main-thread Handler so the refresh stops and the loading view hides from
        // the UI queue, whatever thread the model calls back on.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                mlAcctAddress.hide();
            }
        });
    }

    private void toAddress(AddressListBean addressListBean) {
        // Each field goes in as a separate string extra; the county is stored under the AREA key.
        bundle.putString(AddAddressActivity.ID, addressListBean.getId());
        bundle.putString(AddAddressActivity.LINKMAN, addressListBean.getLinkman());
        bundle.putString(AddAddressActivity.PHONE, addressListBean.getPhone());
        bundle.putString(AddAddressActivity.PROVINCE, addressListBean.getProvince());
        bundle.putString(AddAddressActivity.CITY, addressListBean.getCity());
        bundle.putString(AddAddressActivity.AREA, addressListBean.getCounty());
        bundle.putString(AddAddressActivity.ADDRESS_DETAIL, addressListBean.getAddress());
        ActivityUtils.startActivity(this, AddAddressActivity.class, bundle, false);
    }

    public void onRefresh() {
        //网络请求数据
        if (addressModel != null) {
            addressModel.getAddressList(ApiConstants.address_list, this);
        }
        showProgressBar();
    }

    private void openLoginOutDialog(final String deleteId) {
        // The dialog only asks for confirmation; deletion starts only from onConfirm.
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                // deleteId is captured when the dialog opens, so it still names the tapped address
                // even if the list refreshes before the user confirms.
                deleteAddress(deleteId);
            }
        });
    }

    private void deleteAddress(String deleteId) {
        if (addressModel != null) {
            addressModel.deleteAddress(ApiConstants.address_delete, deleteId, this);
        }
    }

    @Override
    public void onGetAddressListSuccess(List<AddressListBean> result) {
        hideProgressBar();

        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        mData.addAll(result);
        addressAdapter.addData(mData);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty result shows the no-address text and image instead of a blank list; for
                // example, a response of 0 items makes the NoDataView visible.
                if (mData != null && mData.size() > 0) {
                    ndvAcctAddress.setVisibility(View.GONE);
                } else {
                    ndvAcctAddress.setVisibility(View.VISIBLE);
                    ndvAcctAddress.setContent(getString(R.string.module_address_text));
                    ndvAcctAddress.setImage(R.mipmap.iv_imh_dizhi);
                }
            }
        });
    }

    /**
     * Error and failure differ only in what the NoDataView shows, the loading-error pair here and
     * the network-failure pair in onGetAddressListFailure; in both cases the adapter is not
     * changed.
     */
    @Override
    public void onGetAddressListError(String error) {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctAddress.setVisibility(View.VISIBLE);
                ndvAcctAddress.setContent(getString(R.string.module_loading_error));
                ndvAcctAddress.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    @Override
    public void onGetAddressListFailure() {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctAddress.setVisibility(View.VISIBLE);
                ndvAcctAddress.setContent(getString(R.string.module_network_fail));
                ndvAcctAddress.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    public void deleteAddressResult(String result) {
        // If the removed row was the default, the adapter's default index is reset to -1 so that
        // no row stays marked as default.
        if(deletePsition == addressAdapter.getDefaultAddress()){
            addressAdapter.initSpDefault(-1);
        }
        // Clears the locally stored address, then reloads the list from the server.
        saveAddress(null);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Dropping queued runnables keeps late callbacks from touching views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}
