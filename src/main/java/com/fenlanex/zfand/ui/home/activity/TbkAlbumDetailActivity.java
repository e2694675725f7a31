/*
 * Shows one album's goods in a two-column list under a header with the album image and text. It
 * loads pages through the goods model and lets a logged-in user collect or uncollect the album.
 * Each onResume and pull-to-refresh restarts at page 1, while load-more moves pageIndex forward.
 * onSuccess appends results and clears the list first only when pageIndex is 1. A failed load
 * rolls pageIndex back, and each response's collect flag picks the icon and the url that the
 * collection button calls next.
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
import com.fenlanex.zfand.beans.TbAlbumBean;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbkAlbumDetailAdapter;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.TbGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.fenlanex.zfand.ui.mine.activity.CollectionActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

// 淘宝专辑详情
@Route(path = "/app/tbk/album?id=")
public class TbkAlbumDetailActivity extends BaseActivity implements OnHomeInterface<TbAlbumBean>, OnRefreshListener, XRecylcerView.LoadingListener {
    private static final String TAG = TbkAlbumDetailActivity.class.getSimpleName();

    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    /**
     * Belongs to the list header, so it is set in initHeadView rather than by the binder, and
     * stays null until initRefresh has run.
     */
    private TextView tvHeadText;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBback;
    private ImageView ivHeadAlbumImage;

    private TbkAlbumDetailAdapter mTbkAlbumDetailAdapter;
    /**
     * The same key is written by toTbkAlbumDetail and read back in initView.
     */
    private static final String ALBUM_ID = "albumId";
    private String albumId = "";
    /**
     * This is the 1-based page last requested; onSuccess reads it to decide whether to replace the
     * list or append to it.
     */
    private int pageIndex = 1;
    private TbGoodsModel tbGoodsModel;
    private List<TbGoodsBean> tbkAlbumList;
    private CollectionModel mCollectionModel;
    /**
     * After setIsCollection runs, this holds the state the album will have after the next toggle,
     * which is the opposite of the state shown.
     */
    private int isCollection = 0;
    /**
     * This is the endpoint for the next collection click; it stays null until the first response,
     * so toCollection does nothing before then.
     */
    private String url;

    // 跳转到淘宝专辑详情
    public static void toTbkAlbumDetail(String albumId) {
        // A null or empty id opens nothing.
        if (TextUtils.isEmpty(albumId)) return;
        // The path matches this class's @Route, and the id travels under ALBUM_ID for initView to
        // read.
        ARouter.getInstance().build("/app/tbk/album?id=").withString(ALBUM_ID, albumId).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The title stays blank until onSuccess sets the album title.
        setTitlt("");
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
    }

    @Override
    public void initView() {
        albumId = getIntent().getStringExtra(ALBUM_ID);
        tbGoodsModel = new TbGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 and resets the list's load-more counters,
        // so collect state changed on another screen shows up here.
        pageIndex = 1;
        xrvDataList.setPreviousTotal(0);
        xrvDataList.setIsnomore(false);
        getTbkDetailAlbum(albumId, pageIndex);
    }

    @OnClick({
            R.id.ivTbkAlbumDetailCollection, R.id.ivTbkAlbumDetailCollectionList,
            R.id.iv_left_back
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTbkAlbumDetailCollection:
                // Both collection actions need a login; when logged out, isLogin opens the login
                // screen and nothing else happens.
                if (isLogin()) {
                    toCollection();
                }
                break;
            case R.id.ivTbkAlbumDetailCollectionList:
                if (isLogin()) {
                    CollectionActivity.toCollection(1);
                }
                break;
            case R.id.iv_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setTitlt(String msg) {
        this.tvTitleCenterTitle.setText(msg);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    // 初始化列表与下拉刷新
    private void initRefresh() {
        mTbkAlbumDetailAdapter = new TbkAlbumDetailAdapter();
        xrvDataList.setHasFixedSize(true);
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this);
        // The header must exist before any response arrives, because onSuccess writes into its
        // image and text views.
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mTbkAlbumDetailAdapter);
        initRefreshView();
    }

    // 初始化顶部视图
    private View initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_tbk_album_detail, null);
        ivHeadAlbumImage = headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    // 初始化刷新
    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    private void getTbkDetailAlbum(String albumId, int pageIndex) {
        // This activity is the callback, so the result comes back through onSuccess, onError or
        // onFail.
        tbGoodsModel.getTbkDetailAlbum(ApiConstants.album_tbk_detail, albumId, pageIndex, this);
    }

    // 完成刷新
    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // While a load is in progress no request is sent, pageIndex is kept and the refresh
        // indicator is not finished here.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getTbkDetailAlbum(albumId, pageIndex);
        }
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onError and onFail step it back if the
        // request fails.
        pageIndex++;
        getTbkDetailAlbum(albumId, pageIndex);
        // The load-more indicator is closed after loadMoreTime whether or not the response has
        // come back.
        xrvDataList.postDelayed(new Runnable() {
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(TbAlbumBean result) {
        // The refresh spinner stops first, even when the response carries no album.
        onFinishRefresh();
        // The collect state is applied before the album null check, so the icon and url update
        // even when the album is missing.
        this.isCollection = result.getIsCollect();
        setIsCollection(isCollection, false);
        if (result.getAlbum() == null) {
            return;
        }
        setTitlt(result.getAlbum().getTitle());
        if (!isDestroyed()) {
            GlideLoadImageUtils.displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
        }
        String headText = getString(R.string.module_album_detail_text);
        // Replaces text1 with the title and text2 with ":" plus the slogan, or with nothing if
        // there is no slogan; for example, title "Summer" and slogan "Sale" give "Summer" and
        // ":Sale". The result is rendered as HTML.
        headText = headText.replace("text1", result.getAlbum().getTitle()).replace("text2", TextUtils.isEmpty(result.getAlbum().getSlogan()) ? "" : (":" + result.getAlbum().getSlogan()));
        tvHeadText.setText(Html.fromHtml(headText));

        if (tbkAlbumList == null) tbkAlbumList = new ArrayList<>();
        // Page 1 replaces the list and later pages append to it; either way the adapter receives
        // the whole accumulated list.
        if (pageIndex == 1) tbkAlbumList.clear();

        tbkAlbumList.addAll(result.getAlbum().getProducts());
        mTbkAlbumDetailAdapter.setmDate(tbkAlbumList);
    }


    @Override
    public void onError(String t) {
        // For example, if page 3 fails, pageIndex goes back to 2 and the next load-more asks for 3
        // again; it never drops below 1.
        if (pageIndex > 1) pageIndex--;
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        if (pageIndex > 1) pageIndex--;
        onFinishRefresh();
    }

    /**
     * Besides returning false, this opens the login screen as a side effect when the user is
     * logged out.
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

    // 收藏
    private void toCollection() {
        if (mCollectionModel == null || TextUtils.isEmpty(url)) return;
        mCollectionModel.toCollection(url, "2", "1", albumId, new OnHomeInterface<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // Only result 0 counts as success. Passing the current field flips the icon, url
                // and field once more and shows a toast. Any other result, error or failure leaves
                // everything as it was, silently.
                if (result == 0) {
                    setIsCollection(isCollection, true);
                }
            }

            @Override
            public void onError(String t) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Example: the server reports 0, so the icon shows uncollected, the url becomes favorite_add
     * and the field becomes 1. A successful add then calls this with 1, which shows the collected
     * icon, sets favorite_cancel, sets the field to 0 and toasts.
     */
    private void setIsCollection(int isCollection, boolean isToast) {
        int image = R.mipmap.iv_album_collection;
        if (isCollection == 0) {
            image = R.mipmap.iv_album_collection_un;
            url = ApiConstants.favorite_add;
            this.isCollection = 1;
            if (isToast) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_fail));
            }
        } else {
            url = ApiConstants.favorite_cancel;
            this.isCollection = 0;
            if (isToast) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_success));
            }
        }
        ivTbkAlbumDetailCollection.setImageResource(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide requests tied to the application context are paused when this screen is destroyed.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}
