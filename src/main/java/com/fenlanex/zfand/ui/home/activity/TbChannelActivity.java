/*
 * A channel screen, opened through its route path, that shows a vertical album list above a tab
 * bar with pages of hot goods, one page per category. initView creates the goods model, listens to
 * the app bar's offset and sets up the album list, then starts the first load. Each load, whether
 * the first or a pull-to-refresh, stops the refresh indicator and requests channel data. On
 * success it passes the albums to the list adapter and, only while the tabs are not yet built,
 * creates one tab and one fragment per category. The app bar's position switches pull-to-refresh
 * on and off.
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
import com.fenlanex.zfand.ui.home.adapter.tbk.TbAlbumAdapter;
import com.fenlanex.zfand.ui.home.fragment.TbHotGoodsFragment;
import com.fenlanex.zfand.ui.home.model.TbGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/tbk/index")
public class TbChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "TbChannelActivity";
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
     * This stays true until the first pull-to-refresh. Together with a null mProdCatsAdapter, it
     * decides whether incoming categories build the tabs.
     */
    private boolean isFristLoding = true;
    private TbAlbumAdapter mTbAlbumAdapter;
    /**
     * This stays null until a non-empty category list has been received. After that it is reused
     * rather than recreated.
     */
    private ProdCatsAdapter mProdCatsAdapter = null;

    private TbGoodsModel mTbGoodsModel;
    /**
     * The same list object is handed to the pager adapter by setData, and it is cleared and
     * refilled whenever the tabs are rebuilt.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static void toTbChannel() {
        // The path must match the @Route value on this class.
        ARouter.getInstance().build("/app/tbk/index").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }

    @Override
    public void initView() {
        // The model must be created before initRefreshView, because that call immediately issues
        // the first request through it.
        mTbGoodsModel = new TbGoodsModelImpl();
        ablChannel.addOnOffsetChangedListener(this);
        setRv();
        initRefreshView();

    }

    private void setRv() {
        mTbAlbumAdapter = new TbAlbumAdapter();
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mTbAlbumAdapter);
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
        // The first load runs here with no pull gesture, and it goes through the same path as
        // later refreshes.
        getTbkChannel();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        ivTitleRightImage.setImageResource(R.mipmap.iv_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_tb_special));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    /**
     * Each of the two ids is bound in the view binder. Any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.iv_left_back, R.id.ivTitleRightImage})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ivTitleRightImage:
                // Opens the search screen with an empty keyword and "tbk" as the second argument.
                SearchActivity.toHomeSearch("", "tbk");
                break;
        }

    }

    private void setAppBarBehavior() {
        // The casts require the app bar to sit in a CoordinatorLayout whose behavior is an
        // AppBarLayout.Behavior, otherwise this call fails.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // Returning true lets the user drag the app bar itself, not only scroll it through the
        // list content. The callback is replaced on every load.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void getTbkChannel() {
        // The indicator stops as soon as the request is sent, not when the result arrives.
        refreshLayout.finishRefresh();
        setAppBarBehavior();
        mTbGoodsModel.getTbkChannel(ApiConstants.tbk_special, new OnHomeInterface<ChannelBean>() {

            @Override
            public void onSuccess(ChannelBean result) {
                setAlbumList(result.getAlbums());
                // Once the tabs and pages exist, later refreshes update only the album list and
                // leave them alone.
                if (isFristLoding || mProdCatsAdapter == null) {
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
        if ((result == null) || result.size() <= 0) {
            return;
        }
        mTbAlbumAdapter.addData(result);
    }

    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        if (prodCatsList == null || prodCatsList.size() <= 0 || xtabChannel == null)
            return;
        // Old tabs and fragments are removed first, so a rebuild does not append duplicates.
        xtabChannel.removeAllTabs();
        fragments.clear();
        //初始化
        for (int i = 0; i < prodCatsList.size(); i++) {
            xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
            // Tab i and fragment i come from the same category: the tab shows its text and the
            // fragment receives its value as a string.
            fragments.add((TbHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue()))));
        }
        if (mProdCatsAdapter == null) {
            mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
        } else {
            mProdCatsAdapter.notifyDataSetChanged();
        }
        // The adapter receives both lists, and the pager positions map to the categories by index.
        mProdCatsAdapter.setData(prodCatsList, fragments);

        //设置可以滑动
        nvpChannel.setNoScroll(false);
        //ViewPager是否已经被使用
        if (nvpChannel != null && nvpChannel.getAdapter() == null) {
            // The adapter is attached and linked to the tab bar only once, while the pager has no
            // adapter yet.
            nvpChannel.setAdapter(mProdCatsAdapter);
            xtabChannel.setupWithViewPager(nvpChannel);
            xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After this, categories from later loads rebuild the tabs only if the adapter was never
        // created.
        isFristLoding = false;
        getTbkChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative as it collapses. For
        // example, at -50 refresh is disabled, so a downward pull expands the bar first instead of
        // starting a refresh.
        refreshLayout.setEnabled(verticalOffset >= 0);
    }
}
