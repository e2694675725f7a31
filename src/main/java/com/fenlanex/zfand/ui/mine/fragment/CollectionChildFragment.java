/*
 * Paged list of collected items, either goods or albums depending on the type argument ("1" or
 * "2"), with pull-to-refresh, load-more, tap-to-open and removal. onResume and pull-to-refresh
 * both go through onRefresh(String), which resets to page 1 and requests the list, while
 * onLoadMore requests the next page. The model reports back to this fragment's onSuccess, onError
 * and onFail. These stop the refresh spinner and switch between the list and the NoDataView.
 * pageIndex is shared state that onSuccess reads to decide whether to replace or extend mData.
 * Removing an item goes through a confirmation dialog and a cancel request, then reloads from page
 * 1.
 */
package com.fenlanex.zfand.ui.mine.fragment;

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
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.mine.adapter.CollectionAdapter;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionChildFragment extends BaseFragment implements XRecylcerView.LoadingListener, OnRefreshListener, OnHomeInterface<List<TbGoodsBean>> {

    private static final String COLLECTION_TYPE = "collection_type";// 收藏类型   1:商品   2:专辑

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;// 滑动布局
    @BindView(R.id.ndvCollectionChild)
    NoDataView ndvCollectionChild;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The value 1 tells onSuccess that the next response replaces the accumulated rows instead of
     * being appended.
     */
    private int pageIndex = 1;// 起始页
    private CollectionModel mCollectionModel; // 收藏模块

    private CollectionAdapter mCollectionAdapter;
    /**
     * Bound to the looper of the thread that creates the fragment; every pending post and delayed
     * run is dropped in onDestroyView.
     */
    private Handler mHandler = new Handler();
    private String type;// 收藏类型   1:商品   2:专辑
    /**
     * Rows accumulated across pages; the whole list is handed to the adapter after each response.
     */
    private List<TbGoodsBean> mData;

    public CollectionChildFragment() {
    }

    public static CollectionChildFragment newInstance(String type) {
        CollectionChildFragment mCollectionChildFragment = new CollectionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COLLECTION_TYPE, type);
        mCollectionChildFragment.setArguments(bundle);
        return mCollectionChildFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_mine_collection_child;
    }

    @Override
    protected void initView(Bundle state) {
        // A missing argument falls back to "1", the goods list.
        type = getArguments().getString(COLLECTION_TYPE, "1");

        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(CollectionChildFragment.this);
        mCollectionAdapter = new CollectionAdapter();
        mCollectionAdapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onLongitemLayout(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                // A long press and the delete action both open the same confirmation before
                // anything is removed.
                openLoginOutDialog(result.getId(), result.getPlatform());
            }

            @Override
            public void itemLayout(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                // The list type picks goods screens or album screens, then the platform picks the
                // screen: "1" and "2" are matched, and any other value, including null, goes to
                // the third screen.
                if (type.equals("1")) {
                    if ("1".equals(result.getPlatform())) {
                        TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                    } else if ("2".equals(result.getPlatform())) {
                        JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                    } else {
                        PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                    }
                } else {
                    if ("1".equals(result.getPlatform())) {
                        TbkAlbumDetailActivity.toTbkAlbumDetail(result.getId());
                    } else if ("2".equals(result.getPlatform())) {
                        JdAlbumDetailActivity.toJdAlbumDetail(result.getId());
                    } else {
                        PddAlbumDetailActivity.toPddAlbumDetail(result.getId());
                    }
                }
            }

            @Override
            public void onShare(int position) {

            }

            @Override
            public void onDelete(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                openLoginOutDialog(result.getId(), result.getPlatform());
            }
        });

        xrvDataLayout.setAdapter(mCollectionAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment resumes, and cancelCollection uses
        // this to refresh after a removal.
        onRefresh(type);
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The post may run after the field has been cleared, so it checks for null before
                // stopping the spinner.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefresh(type);
    }

    public void onRefresh(String type) {
        // The page and paging state are reset and a request is sent only while the list reports
        // no load in progress.
        this.type = type;
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getCollectionList(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the response is appended: after page 1, this
        // asks for page 2 and onSuccess adds its rows to mData.
        pageIndex++;
        getCollectionList(pageIndex);
        // The load-more footer is closed after the list's fixed loadMoreTime delay, whether or not
        // the response has arrived.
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
            // Pending runnables touch views, so they are dropped before the view is torn down.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * 获取收藏列表 Api
     *
     * @param pageIndex 起始页
     */
    private void getCollectionList(int pageIndex) {
        if (mCollectionModel != null) {
            // Results arrive through this fragment's onSuccess, onError and onFail; the current
            // type is sent along with the page.
            mCollectionModel.getCollectionList(ApiConstants.favorite_list, type, pageIndex, CollectionChildFragment.this);
        }
    }

    /**
     * 取消收藏 Api
     */
    private void cancelCollection(String goods_id, String platform) {
        // Maps the platform to a folder code: "1" becomes "1", "2" becomes "2", and anything else,
        // such as "3" or null, becomes "3".
        String folder;
        if ("1".equals(platform)) {
            folder = "1";
        } else if ("2".equals(platform)) {
            folder = "2";
        } else {
            folder = "3";
        }
        if (mCollectionModel != null) {
            mCollectionModel.toCollection(ApiConstants.favorite_cancel, type, folder, goods_id, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    // Calling onResume directly resets paging and reloads page 1, so the removed
                    // item disappears.
                    onResume();
                }

                @Override
                public void onError(String t) {
                    ToastUitls.showMyToast(t);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 删除收藏
     */
    private void openLoginOutDialog(final String deleteId, final String platform) {
        // The dialog is shown through the activity's platform fragment manager; confirming
        // dismisses it first, then sends the cancel request.
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                cancelCollection(deleteId, platform);
            }
        });
    }


    @Override
    public void onSuccess(List<TbGoodsBean> result) {
        // The spinner is stopped before the attached checks, so it ends even when the result is
        // then ignored.
        showProgressBar();
        if (isAdded()) {
            if (isDetached()) {
                return;
            }
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // Page 1 replaces the rows and later pages extend them: a 10-row page 1 then a 5-row
            // page 2 leave 15 rows in mData.
            if (pageIndex == 1) {
                mData.clear();
            }
            mData.addAll(result);
            mCollectionAdapter.addData(type, mData);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty result hides the list and shows a hint that depends on the type,
                    // goods for "1" and albums otherwise.
                    if (mData == null || mData.size() <= 0) {
                        ndvCollectionChild.setVisibility(View.VISIBLE);
                        xrvDataLayout.setVisibility(View.GONE);
                        if (type.equals("1")) {
                            ndvCollectionChild.setContent(getString(R.string.module_mine_collection_goods_hint));
                        } else {
                            ndvCollectionChild.setContent(getString(R.string.module_shop_collection_album_hint));
                        }
                        ndvCollectionChild.setImage(R.mipmap.iv_img_wudingdan);
                    } else {
                        xrvDataLayout.setVisibility(View.VISIBLE);
                        ndvCollectionChild.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onError(final String t) {
        showProgressBar();
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An error message from the model always shows the generic loading-error text
                    // and image; the text in t is not shown.
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvCollectionChild.setVisibility(View.VISIBLE);
                    ndvCollectionChild.setContent(getString(R.string.module_loading_error));
                    ndvCollectionChild.setImage(R.mipmap.iv_image_load_fail);
                }
            });
        }
    }

    @Override
    public void onFail() {
        showProgressBar();
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A failure without a message shows the network-failure text and image instead
                    // of the loading-error ones.
                    xrvDataLayout.setVisibility(View.GONE);
                    ndvCollectionChild.setVisibility(View.VISIBLE);
                    ndvCollectionChild.setContent(getString(R.string.module_network_fail));
                    ndvCollectionChild.setImage(R.mipmap.iv_no_network);
                }
            });
        }
    }
}
