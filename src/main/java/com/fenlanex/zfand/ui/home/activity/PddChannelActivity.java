/*
 * Shows a channel page with a list of albums above a row of category tabs, each tab backed by a
 * PddHotGoodsFragment in a view pager under a collapsing app bar. initView creates the goods
 * model, hooks the app bar offset listener, sets up the album list and starts the first request,
 * and pull-to-refresh repeats that request. Every response feeds its albums to the album adapter.
 * Category tabs are built on the first load, or later whenever no tab adapter exists yet.
 * Pull-to-refresh is enabled only while the app bar is fully expanded.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.ChannelBean;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.ProdCatsAdapter;
import com.fenlanex.zfand.ui.home.adapter.ddk.PddAlbumAdapter;
import com.fenlanex.zfand.ui.home.fragment.PddHotGoodsFragment;
import com.fenlanex.zfand.ui.home.model.PddGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多专场
 *
 */
@Route(path = "/app/ddk/index")
public class PddChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "PddChannelActivity";
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBback;
    @BindView(R.id.ivTitleRightImage)
    ImageView ivTitleRightImage;
    @BindView(R.id.rvChannelAlbum)
    RecyclerView rvChannelAlbum;
    @BindView(R.id.ablChannel)
    AppBarLayout ablChannel;
    @BindView(R.id.xtabChannel)
    XTabLayout xtabChannel;
    @BindView(R.id.nvpChannel)
    NoScrollViewPager nvpChannel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;

    /**
     * This stays true until the first pull-to-refresh, and onSuccess reads it to decide whether to
     * rebuild the category tabs.
     */
    private boolean isFristLoading = true;
    /**
     * This stays null until the first non-empty category list arrives, and the same adapter is
     * then reused for every later rebuild.
     */
    private ProdCatsAdapter mProdCatsAdapter = null;
    private PddAlbumAdapter mPddAlbumAdapter;
    private PddGoodsModel mPddGoodsModel;
    /**
     * The list is reused across rebuilds, and index i holds the fragment for tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();


    public static void toPddChannel(){
        ARouter.getInstance()
                .build("/app/ddk/index")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }


    @Override
    public void initView() {
        // The model must exist before initRefreshView runs, because that call starts the first
        // request through getPddChannel.
        mPddGoodsModel = new PddGoodsModelImpl();
        ablChannel.addOnOffsetChangedListener(this);
        setRv();
        initRefreshView();
    }

    private void setRv() {
        mPddAlbumAdapter = new PddAlbumAdapter();
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mPddAlbumAdapter);
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
        getPddChannel();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        ivTitleRightImage.setImageResource(R.mipmap.iv_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_pdd_special));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }


    /**
     * Both bound views share this handler. The view id picks the action, and any other id does
     * nothing.
     */
    @OnClick({R.id.iv_left_back,R.id.ivTitleRightImage})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTitleRightImage:
                SearchActivity.toHomeSearch("", "ddk");
                break;
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    private void setAppBarBehavior() {
        // This assumes ablChannel sits in a CoordinatorLayout with an AppBarLayout.Behavior
        // already set, since both casts and the getBehavior result depend on it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // Returning true from canDrag lets the user drag the app bar itself. This runs on every
        // request, so the callback is replaced each time.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void getPddChannel() {
        // The refresh spinner is closed right away, before the request is sent, rather than when
        // the response arrives.
        refreshLayout.finishRefresh();
        setAppBarBehavior();
        mPddGoodsModel.getPddChannel(ApiConstants.ddk_special, new OnHomeInterface<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                // Albums are passed to the adapter on every response. Tabs are built on the first
                // load, while isFristLoading is still true, or later if none were built yet.
                setAlbumList(result.getAlbums());
                if (isFristLoading || mProdCatsAdapter == null) {
                    addHotTypeData(result.getCats());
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

    private void setAlbumList(List<HomeBean.AlbumsData> result) {
        // A null or empty album list leaves the adapter untouched, so the albums already shown
        // stay in place.
        if (result == null || result.size() <= 0) {
            return;
        }
        mPddAlbumAdapter.addData(result);
    }

    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        // Nothing is rebuilt for a null or empty category list, so the existing tabs stay as they
        // are.
        if (prodCatsList == null || prodCatsList.size() <= 0 || xtabChannel == null) {
            return;
        }
        // The old tabs and fragments are cleared first so that a rebuild does not append
        // duplicates after the previous ones.
        xtabChannel.removeAllTabs();
        fragments.clear();
        // Each category yields one tab titled by its text and one fragment keyed by its value as a
        // string. For three categories, this gives tabs 0 to 2 matching fragments 0 to 2.
        for (int i = 0; i < prodCatsList.size(); i++) {
            xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
            fragments.add(PddHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
        }

        if (mProdCatsAdapter == null) {
            mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
        } else {
            mProdCatsAdapter.notifyDataSetChanged();
        }

        mProdCatsAdapter.setData(prodCatsList, fragments);
        nvpChannel.setNoScroll(false);
        // The adapter is attached to the pager and linked to the tabs only once. Later rebuilds
        // reach the pager through setData on the same adapter.
        if (nvpChannel != null && nvpChannel.getAdapter() == null) {
            nvpChannel.setAdapter(mProdCatsAdapter);
            xtabChannel.setupWithViewPager(nvpChannel);
            xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After the first pull-to-refresh, responses rebuild the category tabs only if none exist.
        isFristLoading = false;
        getPddChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses. An
        // offset of -120 therefore disables pull-to-refresh, and scrolling back to 0 enables it
        // again.
        refreshLayout.setEnabled(verticalOffset >= 0);
    }
}
