/*
 * Shows a paged list of fans, either the user's own or a friend's, with an empty-state view that
 * replaces the list when there is no data or the request fails. newInstance puts a label in the
 * arguments, onViewCreated reads it, builds the model and wires up the list, and initView picks
 * the endpoint and loads the first page. Requests go through OpenPartnerModel with this fragment
 * as the callback, and onSuccess, onError and onFailure update the list or the empty view. Page 1
 * replaces the accumulated data and later pages append to it. View changes are posted through
 * mHandler, and its pending work is dropped in onDestroyView.
 */
package com.fenlanex.zfand.ui.mine.fragment;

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
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.adapter.FansTeamChildAdapter;
import com.fenlanex.zfand.ui.mine.model.OpenPartnerModel;
import com.fenlanex.zfand.ui.mine.model.impl.OpenPartnerModelImpl;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class FansTeamChildFragment extends BaseFragment implements XRecylcerView.LoadingListener, OnRefreshListener, OnMinePublicInterface<List<UserInfoBean.UserData>> {
    private static final String TAG = "FansTeamChildFragment";
    /**
     * Posts to the looper of the thread that creates the fragment; every deferred view update and
     * the delayed loadMoreComplete go through it.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.ndvFansTeamChild)
    NoDataView ndvFansTeamChild;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FansTeamChildAdapter mFansTeamChildAdapter;
    /**
     * Key under which newInstance stores the label and onViewCreated reads it back.
     */
    private static String FANS_TEAM_KEY = "fans_team_key";
    /**
     * One-based number of the page most recently requested; onSuccess reads it to decide whether
     * to replace or append.
     */
    private int pageIndex = 1;
    private OpenPartnerModel mOpenPartnerModel;
    /**
     * Rows from all pages loaded so far, created on the first success and handed to the adapter
     * after each response.
     */
    private List<UserInfoBean.UserData> mData;
    private String fans_team_state;
    /**
     * Starts as the own-fans endpoint and is settled by initView.
     */
    private String apiUrl = ApiConstants.partner_myFans;

    public static FansTeamChildFragment newInstance(String mFans_Team_value) {
        FansTeamChildFragment mRecommendFragment = new FansTeamChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FANS_TEAM_KEY, mFans_Team_value);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only for instances made through newInstance; a direct
        // constructor call would throw here.
        fans_team_state = getArguments().getString(FANS_TEAM_KEY);
        mOpenPartnerModel = new OpenPartnerModelImpl();
        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fans_team_child;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //参数区分  "我的粉丝"   "朋友的粉丝"
        if (getString(R.string.module_partner_my_fans).equals(fans_team_state)){
            // Any other label, including null, falls through to the friend-fans endpoint.
            apiUrl = ApiConstants.partner_myFans;
        }else {
            apiUrl = ApiConstants.partner_frendFans;
        }
        // Loads page 1. The request is skipped while mOpenPartnerModel is still null.
        onRefresh();
    }

    private void initRefresh() {
        mFansTeamChildAdapter = new FansTeamChildAdapter();
        mFansTeamChildAdapter.setOnItemClickListener(new FansTeamChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        xrvDataLayout.setAdapter(mFansTeamChildAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Only one listener source can start a reload while pull refresh is disabled: initView
        // through onRefresh().
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The binding sets refreshLayout back to null when it is cleared, so a late
                // callback must not touch it.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefresh();
    }

    public void onRefresh() {
        // The page is reset to 1 only when the reload below runs, not while the list is still
        // loading.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;
            // Resets the list's own paging state so that load-more is offered again after a
            // reload.
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getMyAndFrendFans(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so the response is handled as an append in
        // onSuccess. For example, after page 1 returns 10 rows, page 2 adds 10 more for 20 in all.
        pageIndex++;
        getMyAndFrendFans(pageIndex);
        // The load-more footer is closed after a fixed delay whether or not the request has
        // answered.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops posted visibility updates and the delayed loadMoreComplete so they cannot run
            // against views that are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取粉丝列表
     */
    private void getMyAndFrendFans(int page) {
        if (mOpenPartnerModel != null) {
            mOpenPartnerModel.getMyAndFrendFans(apiUrl, page, this);
        }
    }

    /**
     * 返回的粉丝数据
     */
    @Override
    public void onSuccess(List<UserInfoBean.UserData> mInfoBeans) {
        // Runs before the attachment checks so that the refresh indicator is always finished.
        hideProgressBar();
        if (!isAdded()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (pageIndex == 1) {
            // A reload with pageIndex 1 discards earlier pages. With 20 rows shown, a refresh that
            // returns 10 leaves 10.
            mData.clear();
        }
        // mInfoBeans must be non-null; addAll throws on a null collection.
        mData.addAll(mInfoBeans);
        mFansTeamChildAdapter.setData(mData);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty first page shows the no-data text and image instead of the list.
                if (mData != null && mData.size() > 0) {
                    xrvDataLayout.setVisibility(View.VISIBLE);
                    ndvFansTeamChild.setVisibility(View.GONE);
                } else {
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvFansTeamChild.setVisibility(View.VISIBLE);
                    ndvFansTeamChild.setContent(getString(R.string.module_fincl_income_detail_text));
                    ndvFansTeamChild.setImage(R.mipmap.iv_img_tklsb);
                }
            }
        });
    }

    @Override
    public void onError(String result) {
        hideProgressBar();
        if (!isAdded()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A server-side error and a network failure (onFailure below) differ only in their
                // message and image.
                xrvDataLayout.setVisibility(View.GONE);
                ndvFansTeamChild.setVisibility(View.VISIBLE);
                ndvFansTeamChild.setContent(getString(R.string.module_loading_error));
                ndvFansTeamChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    @Override
    public void onFailure() {
        hideProgressBar();
        if (!isAdded()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.setVisibility(View.GONE);
                ndvFansTeamChild.setVisibility(View.VISIBLE);
                ndvFansTeamChild.setContent(getString(R.string.module_network_fail));
                ndvFansTeamChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }
}
