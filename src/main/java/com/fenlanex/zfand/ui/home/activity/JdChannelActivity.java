/*
 * Shows a channel screen reached through the ARouter path /app/jtk/index. It has a title bar with
 * back and search icons, an album list, and a tab bar over a pager of goods fragments, all below a
 * pull-to-refresh layout. initView creates the model, listens to app bar offsets, sets up the
 * album list and then starts the first load through initRefreshView. getJdChannel fetches a
 * ChannelBean whose albums go to the list adapter and whose categories build the tabs. Refresh
 * works only while the app bar is fully expanded, and once tabs exist a refresh only passes albums
 * on.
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
import com.fenlanex.zfand.ui.home.adapter.jd.JdAlbumAdapter;
import com.fenlanex.zfand.ui.home.fragment.JdHotGoodsFragment;
import com.fenlanex.zfand.ui.home.model.JdGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/jtk/index")
public class JdChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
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
    /**
     * Stays true until the first pull-to-refresh; a load made while it is true, or before any tabs
     * exist, builds the category tabs.
     */
    private boolean isFristLoding = true;
    private JdAlbumAdapter mJdAlbumAdapter;
    /**
     * Created in initView before the first load; getJdChannel dereferences it, so calling that
     * earlier throws a NullPointerException.
     */
    private JdGoodsModel mJdGoodsModel;
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }

    @Override
    public void initView() {
        mJdGoodsModel = new JdGoodsModelImpl();
        // Registered so onOffsetChanged can switch pull-to-refresh on and off as the header
        // scrolls.
        ablChannel.addOnOffsetChangedListener(this);
        setRv();
        initRefreshView();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        ivTitleRightImage.setImageResource(R.mipmap.iv_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_jd_special));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }
    private void setRv() {
        mJdAlbumAdapter = new JdAlbumAdapter();
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mJdAlbumAdapter);

    }

    private void initRefreshView() {
        // The listener is set before the first load starts, so a pull made while that load is
        // pending already reaches onRefresh.
        refreshLayout.setOnRefreshListener(this);
        getJdChannel();
    }

    @OnClick({R.id.iv_left_back, R.id.ivTitleRightImage})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ivTitleRightImage:
                // Search is opened with an empty first argument and the same jtk key that appears
                // in this screen's route.
                SearchActivity.toHomeSearch("", "jtk");
                break;
        }
    }
    private void setAppBarBehavior() {
        // 让 AppBarLayout 始终允许拖动
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        // Relies on the CoordinatorLayout parent having attached an AppBarLayout.Behavior to
        // ablChannel; with none, the cast yields null and setDragCallback throws.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // Returning true unconditionally lets the header be dragged by touch in every
                // state.
                return true;
            }
        });
    }
    public static void toJdChannel() {

        ARouter.getInstance()
                .build("/app/jtk/index")
                .navigation();
    }
    /**
     * 京东频道
     */
    private void getJdChannel() {
        // The refresh indicator is closed as soon as a load starts, not when its response arrives.
        refreshLayout.finishRefresh();
        // Runs on every load; each call replaces the drag callback installed by the previous one.
        setAppBarBehavior();
        mJdGoodsModel.getJdChannel(ApiConstants.jtk_channel, new OnHomeInterface<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                setAlbumList(result.getAlbums());
                // Refreshes update only the albums. Tabs and their fragments are built once, from
                // the categories of the first response, or of a later one if none were built yet.
                if (isFristLoding || mProdCatsAdapter == null){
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
        // A null or empty album list leaves the adapter untouched.
        if (result != null && result.size() > 0) {
            mJdAlbumAdapter.addData(result);
        }
    }

    /**
     * Stays null until a non-empty category list arrives; the success callback in getJdChannel
     * checks it to decide whether tabs still need building.
     */
    private ProdCatsAdapter mProdCatsAdapter = null;
    /**
     * Holds one JdHotGoodsFragment per tab, matching the category list handed to the adapter index
     * for index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        if (prodCatsList != null && prodCatsList.size() > 0&&xtabChannel!=null) {
            // Old tabs and fragments are dropped first so a rebuild replaces the earlier set
            // instead of appending to it.
            xtabChannel.removeAllTabs();
            fragments.clear();
            for(int i = 0;i<prodCatsList.size();i++){
                xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
                // Each fragment receives its category's value as a string; a category whose value
                // is 12 yields a fragment created with "12".
                fragments.add(JdHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }
            // The first build creates the adapter; a later build notifies the existing one, and
            // setData below then hands it the new lists.
            if (mProdCatsAdapter == null) {
                mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
            }else {
                mProdCatsAdapter.notifyDataSetChanged();
            }
            mProdCatsAdapter.setData(prodCatsList,fragments);
            nvpChannel.setNoScroll(false);
            // The adapter is attached and tied to the tab bar only while the pager has none, so
            // this wiring happens once per pager.
            if (nvpChannel!=null&&nvpChannel.getAdapter()==null){
                nvpChannel.setAdapter(mProdCatsAdapter);
                xtabChannel.setupWithViewPager(nvpChannel);
                xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Cleared here so that, once an adapter exists, this load and later ones skip the tab
        // rebuild.
        isFristLoding = false;
        getJdChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses. For
        // example, it is -120 after scrolling 120 pixels up, which disables refresh so a downward
        // swipe scrolls the header back instead of refreshing.
        refreshLayout.setEnabled(verticalOffset>=0);
    }
}
