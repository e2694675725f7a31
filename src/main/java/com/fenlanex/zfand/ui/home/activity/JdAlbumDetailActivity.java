/*
 * Shows one JD album: a header with the album's image and text, then its products in a two-column
 * grid, with pull-to-refresh and paged load-more. Every resume and every refresh resets to page 1
 * and requests the album through JdGoodsModel, with this activity as the callback. onSuccess
 * replaces the list on page 1 and appends on later pages, while onError and onFail step the page
 * back. The collect button toggles favourite state through CollectionModel, using the endpoint and
 * state set by setIsCollection, and it requires login.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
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
import com.fenlanex.zfand.beans.JdAlbumDetailBean;
import com.fenlanex.zfand.beans.JdGoodsBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.jd.JdAlbumDetailAdapter;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.JdGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.JdGoodsModelImpl;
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
 * 京东专辑详情
 */
@Route(path = "/app/jtk/album?id=")
public class JdAlbumDetailActivity extends BaseActivity implements OnHomeInterface<JdAlbumDetailBean>, OnRefreshListener, XRecylcerView.LoadingListener {

    /**
     * Intent extra key: toJdAlbumDetail writes it and initView reads it.
     */
    private static final String ALBUM_ID = "albumId";
    private static final String TAG = JdAlbumDetailActivity.class.getSimpleName();
    private ImageView ivHeadAlbumImage;
    private TextView tvHeadText;


    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBback;


    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;

    private JdAlbumDetailAdapter mJdAlbumDetailAdapter;
    private JdGoodsModel mJdGoodsModel;
    private CollectionModel mCollectionModel;
    private String albumId = "";
    /**
     * One-based page number. onLoadMore increments it, and onError or onFail roll it back so the
     * next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Products from all loaded pages. Created on the first success and handed to the adapter after
     * every success.
     */
    private List<JdGoodsBean> tbkAlbumList;


    /**
     * Null or empty ids are dropped without navigating. Otherwise ARouter opens this screen with
     * the id under ALBUM_ID.
     */
    public static void toJdAlbumDetail(String albumId) {
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        ARouter.getInstance()
                .build("/app/jtk/album?id=")
                .withString(ALBUM_ID, albumId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initView() {
        albumId = getIntent().getStringExtra(ALBUM_ID);
        mJdGoodsModel = new JdGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so state changed on screens opened from here, such as
        // login or the collection list, shows up on return. The recycler view's paging counters
        // are reset too, so load-more can fire again.
        pageIndex = 1;
        xrvDataList.setPreviousTotal(0);
        xrvDataList.setIsnomore(false);
        getJdAlbumDetail(albumId, pageIndex);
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
            case R.id.ivTbkAlbumDetailCollection:
                // If the user isn't logged in, isLogin opens the login screen and the toggle is
                // skipped.
                if (isLogin())
                    toCollection();
                break;
            case R.id.ivTbkAlbumDetailCollectionList:
                if (isLogin()) {
                    CollectionActivity.toCollection(1);
                }
                break;
        }
    }

    private void setTitlt(String title) {
        tvTitleCenterTitle.setText(title);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }


    private void initRefresh() {

        mJdAlbumDetailAdapter = new JdAlbumDetailAdapter();
        xrvDataList.setHasFixedSize(true);
        // Two-column grid with the album header on top. This activity receives the load-more
        // calls.
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this);
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mJdAlbumDetailAdapter);
        initRefreshView();
    }

    private View initHeadView() {
        // Inflated with no parent, so the root's XML layout params aren't applied. The two child
        // views are kept for onSuccess to fill.
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_tbk_album_detail, null);
        ivHeadAlbumImage = headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    private void getJdAlbumDetail(String albumId, int pageNum) {
        // The reply comes back through this activity's onSuccess, onError or onFail.
        mJdGoodsModel.getJdAlbumDetail(ApiConstants.jtk_album, albumId, pageNum, this);
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skipped while the list is loading, so a pull during load-more doesn't reset pageIndex
        // mid-request.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getJdAlbumDetail(albumId, pageIndex);

        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the error paths undo it. The load-more
        // footer closes after loadMoreTime whatever the reply.
        pageIndex++;
        getJdAlbumDetail(albumId, pageIndex);
        xrvDataList.postDelayed(new Runnable() {
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(JdAlbumDetailBean result) {
        // Stops the spinner first, so it ends even when the album is missing.
        onFinishRefresh();
        // Example: isCollect 0 shows the uncollected icon, sets url to favorite_add and leaves
        // isCollection at 1 for the next tap, with no toast.
        isCollection = result.getIsCollect();
        setIsCollection(isCollection, false);
        if (result.getAlbum() == null) {
            return;
        }
        setTitlt(result.getAlbum().getTitle());
        // The reply can arrive after the activity is destroyed, so the image load is skipped then.
        if (!isDestroyed()) {
            GlideLoadImageUtils.displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
        }


        // text1 in the template becomes the title, and text2 becomes a colon plus the slogan, or
        // nothing when the slogan is empty. For example, title A with slogan B gives ":B" for
        // text2. The result is rendered as HTML.
        String headText = getString(R.string.module_album_detail_text);
        headText = headText.replace("text1", result.getAlbum().getTitle()).
                replace("text2", TextUtils.isEmpty(result.getAlbum().getSlogan()) ? "" : ":" + result.getAlbum().getSlogan());

        tvHeadText.setText(Html.fromHtml(headText));
        if (tbkAlbumList == null) {
            tbkAlbumList = new ArrayList<>();
        }
        // Page 1 replaces the accumulated list; later pages append to it.
        if (pageIndex == 1) {
            tbkAlbumList.clear();
        }
        tbkAlbumList.addAll(result.getAlbum().getProducts());
        mJdAlbumDetailAdapter.setmDate(tbkAlbumList);
    }

    @Override
    public void onError(String message) {
        // Undoes onLoadMore's increment so the next scroll retries the same page. Page 1 never
        // goes below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        // Same rollback as onError.
        if (pageIndex > 1) {
            pageIndex--;
        }
        onFinishRefresh();
    }


    /**
     * Returns true when logged in. Otherwise it opens login and returns false, so callers simply
     * skip their action.
     */
    private boolean isLogin() {
        if (App.isLogin()) {
            return true;
        }
        toLogin();
        return false;
    }

    private void toLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    /**
     * Endpoint for the next collect tap: favorite_add while uncollected, favorite_cancel while
     * collected. It stays null until the first successful load.
     */
    private String url;
    /**
     * Holds the state the next toggle would produce, not the current one. Example: after
     * setIsCollection(0, ...) it is 1.
     */
    private int isCollection = 0;

    private void toCollection() {
        // Does nothing before the album has loaded, because url is still null then.
        if (mCollectionModel == null || TextUtils.isEmpty(url)) {
            return;
        }
        mCollectionModel.toCollection(url, "2", "2", albumId, new OnHomeInterface<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // Only a result of 0 counts as success. Example: from uncollected, isCollection is
                // 1, so the call becomes setIsCollection(1, true), which shows the collected icon,
                // switches url to favorite_cancel, sets isCollection back to 0 and toasts.
                if (result == 0) {
                    setIsCollection(isCollection, true);
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Maps isColl to the icon, the endpoint and the inverted isCollection. isPrompt adds a toast
     * and is true only after a user toggle.
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        int image;
        if (isColl == 0) {
            image = R.mipmap.iv_album_collection_un;
            url = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_fail));
            }
        } else {
            image = R.mipmap.iv_album_collection;
            url = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_success));
            }
        }
        ivTbkAlbumDetailCollection.setImageResource(image);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide requests for the application context when this screen is destroyed.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}
