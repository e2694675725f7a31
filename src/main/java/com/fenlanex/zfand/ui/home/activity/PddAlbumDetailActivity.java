/*
 * Shows one album's goods as a two-column list with a header image and title, plus a toggle to
 * collect the album. Each resume or pull-to-refresh resets paging to page 1 and requests the album
 * from PddGoodsModel, with this activity as the callback. onSuccess then updates the title,
 * header, collect icon and list, replacing the list on page 1 and appending to it on later pages.
 * Load-more advances pageIndex, and onError or onFail step it back so the same page is requested
 * again.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.PddAlbumDetailBean;
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.ddk.PddAlbumDetailAdapter;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.PddGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.fenlanex.zfand.ui.mine.activity.CollectionActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This path must match the one passed to build in toPddAlbumDetail, or navigation will not reach
 * this activity.
 */
@Route(path = "/app/ddk/album?id=")
public class PddAlbumDetailActivity extends BaseActivity
        implements OnHomeInterface<PddAlbumDetailBean>, OnRefreshListener, XRecylcerView.LoadingListener {

    private static final String TAG = "PddAlbumDetailActivity";

    /**
     * The intent extra key that toPddAlbumDetail writes and initView reads.
     */
    private static final String ALBUM_ID = "albumId";

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBback;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;

    private ImageView ivHeadAlbumImage;
    private TextView tvHeadText;

    private String albumId = "";
    private List<PddGoodsBean> tbkAlbumList;
    private PddGoodsModel pddGoodsModel;
    private CollectionModel mCollectionModel;
    private PddAlbumDetailAdapter mPddAlbumDetailAdapter;
    /**
     * The 1-based page requested most recently. onSuccess reads it to choose between replacing and
     * appending.
     */
    private int pageIndex = 1;
    /**
     * The endpoint for the next collect tap. It stays null until the first onSuccess, so
     * toCollection does nothing before then.
     */
    private String url;
    /**
     * Holds the inverse of the displayed state. setIsCollection stores 1 after showing uncollected
     * and 0 after showing collected, so passing the value back flips the display.
     */
    private int isCollection = 0;

    /**
     * A null or empty id returns without navigating, so the activity is never opened through this
     * method without an album id.
     */
    public static void toPddAlbumDetail(String albumId) {
        if (TextUtils.isEmpty(albumId)) return;
        ARouter.getInstance().build("/app/ddk/album?id=").withString(ALBUM_ID, albumId).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initView() {
        // onResume and onRefresh use albumId and pddGoodsModel, so both must be set before either
        // of them runs.
        albumId = getIntent().getStringExtra(ALBUM_ID);
        pddGoodsModel = new PddGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just on first show, so isCollect is fetched
        // again each time. It reloads from page 1, so the list is replaced rather than appended.
        pageIndex = 1;
        xrvDataList.setPreviousTotal(0);
        xrvDataList.setIsnomore(false);
        getPddDetailAlbum(albumId, pageIndex);
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setTitlt("");
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
    }

    @OnClick({R.id.ivTbkAlbumDetailCollection, R.id.ivTbkAlbumDetailCollectionList, R.id.iv_left_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ivTbkAlbumDetailCollection: // 添加收藏
                // Collecting and opening the collection list both require login. If the user is
                // not logged in, isLogin opens the login screen and returns false.
                if (isLogin()) toCollection();
                break;
            case R.id.ivTbkAlbumDetailCollectionList: // 收藏列表
                if (isLogin()) CollectionActivity.toCollection(1);
                break;
        }
    }

    private void setTitlt(String title) {
        tvTitleCenterTitle.setText(title);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void initRefresh() {

        mPddAlbumDetailAdapter = new PddAlbumDetailAdapter();
        xrvDataList.setHasFixedSize(true);
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this); // 设置上拉加载的接口
        // The header is added before setAdapter. Its image and text views are kept in fields that
        // onSuccess fills.
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mPddAlbumDetailAdapter);

        initRefreshView();
    }

    private View initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_tbk_album_detail, null);
        ivHeadAlbumImage = headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    private void getPddDetailAlbum(String albumId, int page) {
        pddGoodsModel.getPddAlbumDetail(ApiConstants.ddk_album_detail, albumId, page, this);
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is reset only when a request is sent.
        // Skip the request while the list is already loading. Clearing previous total and the
        // no-more flag lets load-more fire again after a refresh.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getPddDetailAlbum(albumId, pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so onSuccess sees a page above 1 and appends. A failed
        // request rolls it back.
        pageIndex = pageIndex + 1;
        getPddDetailAlbum(albumId, pageIndex);
        // The load-more indicator is closed after loadMoreTime whether or not the response has
        // arrived.
        xrvDataList.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(PddAlbumDetailBean result) {
        onFinishRefresh();

        // Collection state is applied before the album check, so the icon and url are set even
        // when the album is null.
        isCollection = result.getIsCollect();
        setIsCollection(isCollection, false);

        // A null album returns before the title, header or list change, so the previous contents
        // stay on screen.
        if (result.getAlbum() == null) return;
        // 专辑标题
        setTitlt(result.getAlbum().getTitle());
        // 头部图片
        if (!isDestroyed())
            GlideLoadImageUtils
                    .displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
        tvHeadText.setText(result.getAlbum().getTitle());

        // 专辑商品
        if (tbkAlbumList == null) tbkAlbumList = new ArrayList<>();
        // Example: page 1 with 10 items, then page 2 with 10 items, gives a list of 20. A later
        // refresh back to page 1 clears the list and leaves only the new 10.
        if (pageIndex == 1) tbkAlbumList.clear();
        tbkAlbumList.addAll(result.getAlbum().getProducts());
        mPddAlbumDetailAdapter.setmDate(tbkAlbumList);
    }

    @Override
    public void onError(String t) {
        // Steps back past the failed page, never below 1. For example, a failed page 3 leaves
        // pageIndex at 2, so the next load-more requests page 3 again.
        if (pageIndex > 1) pageIndex--;
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        if (pageIndex > 1) pageIndex--;
        onFinishRefresh();
    }

    private boolean isLogin() {
        if (App.isLogin()) return true;
        else {
            toLogin();
            return false;
        }
    }

    // 去登录
    private void toLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    /**
     * 添加收藏
     */
    private void toCollection() {

        // Returns silently until an album response has set url.
        if (mCollectionModel == null || TextUtils.isEmpty(url)) return;

        mCollectionModel.toCollection(url, "2", "3", albumId, new OnHomeInterface<Integer>() {

            @Override
            public void onSuccess(Integer result) {
                // Only a result of 0 changes the display. Example: shown uncollected with
                // isCollection 1, a 0 result calls setIsCollection(1, true), which shows
                // collected, sets url to favorite_cancel and sets isCollection to 0.
                if (result == 0)
                    setIsCollection(isCollection, true);
            }

            // An error or failure leaves the icon, url and isCollection unchanged.
            @Override
            public void onError(String t) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * An isColl of 0 shows the uncollected icon and makes the next tap add the album; any other
     * value shows the collected icon and makes the next tap cancel. isPrompt is true only after
     * the user's own toggle, so an album load changes the icon without a toast.
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        int image;
        if (isColl == 0) {
            image = R.mipmap.iv_album_collection_un;
            url = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt)
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_fail));
        } else {
            image = R.mipmap.iv_album_collection;
            url = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt)
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_success));
        }
        ivTbkAlbumDetailCollection.setImageResource(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the application context, so the pause is not limited to this activity's requests.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }

}
