/*
 * Runs the home screen: a pull-to-refresh page with banner and advert carousels, an icon grid, an
 * album list, income figures and a tabbed pager of hot-goods fragments, all filled from one home
 * request. initView creates the adapters and listeners. getHomeIndex is reached from lazy loading,
 * initHome, refresh, a p route and a received package; it asks homeModel for the index and, when
 * logged in, for package info. Replies return through onSuccess, onError, onFail, packageIndex and
 * packageReceiveSuccess, which fill the views and hide the loading view. index_type picks which
 * platform's fragments the tabs get, and isFristLoading decides whether a reply rebuilds them.
 * Taps on carousel items, icons and header buttons go through toWebAndAct and toRouteActivity to
 * detail, search, web, main-tab or ARouter screens.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.androidkun.xtablayout.XTabLayout;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.beans.HongBaoBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.fincl.activity.IncomeDetailActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.OnHomeNewPeoplePackageInterface;
import com.fenlanex.zfand.ui.home.activity.HomeScanActivity;
import com.fenlanex.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.SearchActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.fenlanex.zfand.ui.home.adapter.HomeIconAdapter;
import com.fenlanex.zfand.ui.home.adapter.ProdCatsAdapter;
import com.fenlanex.zfand.ui.home.adapter.RollPagerViewAdapter;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbAlbumAdapter;
import com.fenlanex.zfand.ui.home.model.HomeModel;
import com.fenlanex.zfand.ui.home.model.impl.HomeModelImpl;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AlibcTradeUtils;
import com.fenlanex.zfand.utils.DisplayUtils;
import com.fenlanex.zfand.utils.FormatUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.SPUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.TimeUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.VersionUtils;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own callback for home and package data, pull-to-refresh and app-bar offset
 * changes. Each listener registered in this class is therefore this instance.
 */
public class HomeFragment extends BaseLazyFragment implements OnHomeInterface<HomeBean>,
                                                              OnRefreshListener,
                                                              OnHomeNewPeoplePackageInterface,
                                                              AppBarLayout.OnOffsetChangedListener {

    private final static String TAG = "HomeFragme-->";
    /**
     * The view binder fills these fields when the layout is bound and sets them back to null on
     * unbind. That is why mlHome and xtabHome are null-checked before use.
     */
    @BindView(R.id.ivHomeSao)
    ImageView ivHomeSao;
    @BindView(R.id.ivHomeShoppingCart)
    ImageView ivHomeShoppingCart;

    @BindView(R.id.xtabHome)
    XTabLayout xtabHome;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mlHome)
    MyLoading mlHome;

    @BindView(R.id.rlHomeLogin)
    RelativeLayout rlHomeLogin;

    @BindView(R.id.rpvHomeBanners)
    RollPagerView rpvHomeBanners;

    @BindView(R.id.rcHomeIconList)
    RecyclerView rcHomeIconList;

    @BindView(R.id.rpvHomeAdverts)
    RollPagerView rpvHomeAdverts;

    @BindView(R.id.llHomeToLogin)
    RelativeLayout llHomeToLogin;

    @BindView(R.id.llHomeAlreadyLogin)
    RelativeLayout llHomeAlreadyLogin;

    @BindView(R.id.tvHomeEarn)
    RiseNumberTextView tvHomeEarn;

    @BindView(R.id.tvHomeTodayIncome)
    TextView tvHomeTodayIncome;

    @BindView(R.id.tvHomeAnnual)
    TextView tvHomeAnnual;

    @BindView(R.id.llHomeAlbum)
    RecyclerView llHomeAlbum;

    @BindView(R.id.ablHome)
    AppBarLayout ablHome;

    @BindView(R.id.nvpHome)
    NoScrollViewPager nvpHome;

    /**
     * The carousel adapters are created in setBanner and kept so onSuccess can give them new
     * images and read back the tapped item.
     */
    private RollPagerViewAdapter bannersRollPagerViewAdapter;
    private RollPagerViewAdapter advertsRollPagerViewAdapter;
    private HomeIconAdapter homeIconAdapter;
    private HomeModel homeModel;

    /**
     * Feed type keys. addHotTypeData compares index_type with INDEX_DDK and INDEX_JTK, and treats
     * any other value, INDEX_TBK included, as the default.
     */
    public static final String INDEX_TBK = "tbk";
    public static final String INDEX_DDK = "ddk";
    public static final String INDEX_JTK = "jtk";
    private String index_type = INDEX_TBK;

    /**
     * Shared by toMain, which overwrites MAIN_INDEX in it on each call; toLogin builds a fresh
     * Bundle instead.
     */
    private Bundle bundle = new Bundle();
    private NewPeoplePackageDialogFragment newPeoplePackageDialogFragment;

    /**
     * True when the next successful reply should rebuild the category tabs. It starts true for the
     * first load, initHome and onRefresh clear it, and a route carrying only p sets it again.
     */
    private boolean isFristLoading = true;

    private ProdCatsAdapter mProdCatsAdapter = null;
    /**
     * Hot-goods fragments, one per category tab and in tab order. addHotTypeData clears and
     * refills this list together with the tabs, then hands it to mProdCatsAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_home;
    }

    @Override
    protected void onLazyLoad() {
        getHomeIndex();
    }

    /**
     * onSuccess uses the carousel and album adapters created here, and getHomeIndex uses
     * homeModel. This setup must therefore finish before any home reply is handled.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        homeModel = new HomeModelImpl();
        ablHome.addOnOffsetChangedListener(this);
        setBanner();
        setRv();
        initRefreshView();
    }

    /**
     * A canDrag that always returns true lets the user drag the app bar by touch regardless of its
     * contents. The casts require ablHome to sit in a CoordinatorLayout whose behavior is an
     * AppBarLayout.Behavior.
     */
    private void setAppBarBehavior() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablHome.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Lets the host start loading. It clears isFristLoading, so this reply keeps the current tabs,
     * and it fetches only when the inherited isFirst flag is false.
     */
    public void initHome() {
        isFristLoading = false;
        if (!isFirst) getHomeIndex();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Expands the app bar and ends any running refresh animation as soon as the request is sent,
     * not when the reply returns. The version name and index_type go with the request so the reply
     * matches the current feed type. Package info is requested only when logged in, and its answer
     * arrives separately in packageIndex.
     */
    private void getHomeIndex() {
        ablHome.setExpanded(true);
        hideProgressBar();
        homeModel.getHome(ApiConstants.shop_index,
                          VersionUtils.getInstance(getActivity()).getVersionName(),
                          index_type,
                          this);
        if (App.isLogin()) getPackageIndex();
    }

    /**
     * Shows exactly one of the two header panels for the given login state. It does nothing while
     * the fragment is not added.
     */
    private void isLogin(boolean isLogin) {
        if (isAdded()) {
            if (isLogin) {
                llHomeToLogin.setVisibility(View.GONE);
                llHomeAlreadyLogin.setVisibility(View.VISIBLE);
            } else {
                llHomeToLogin.setVisibility(View.VISIBLE);
                llHomeAlreadyLogin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A pull-to-refresh reloads every section but keeps the existing tabs and fragments, because
     * isFristLoading is cleared first.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isFristLoading = false;
        getHomeIndex();
    }

    public void hideProgressBar() {
        if (isAdded()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A section is shown only when the reply has data for it and is hidden otherwise. Empty fincl
     * strings leave the previous text in place. getEstimateSumIncome goes through Float.valueOf,
     * so it has to be a decimal number string for the counter to animate.
     */
    @Override
    public void onSuccess(HomeBean result) {
        if(isDetached()) return;

        if (result.getFincl() != null) {
            if (!TextUtils.isEmpty(result.getFincl().getIncome())) {
                tvHomeTodayIncome.setText(TextNumUtils.formatText(result.getFincl().getIncome(),
                                                                  TextNumUtils.digitsize3));
            }

            if (!TextUtils.isEmpty(result.getFincl().getEstimateSumIncome())) {
                tvHomeEarn.withNumber(Float.valueOf(result.getFincl().getEstimateSumIncome())).start();
            }

            if (!TextUtils.isEmpty(result.getFincl().getDeposit())) {
                tvHomeAnnual.setText(TextNumUtils.formatText(result.getFincl().getDeposit()));
            }
        }

        // The click callback is set again on every reply. It reads the item at the tapped position
        // from the adapter, so it always follows the latest images.
        if (result.getBanners() != null && result.getBanners().size() > 0) {
            bannersRollPagerViewAdapter.setImgs(result.getBanners());
            bannersRollPagerViewAdapter.setBannersInterface(new RollPagerViewAdapter.BannersInterface() {
                @Override
                public void onClick(int position) {
                    toWebAndAct(bannersRollPagerViewAdapter.getItem(position));
                }
            });
            rpvHomeBanners.setVisibility(View.VISIBLE);
        } else {
            rpvHomeBanners.setVisibility(View.GONE);
        }

        if (result.getAdverts() != null && result.getAdverts().size() > 0) {
            advertsRollPagerViewAdapter.setImgs(result.getAdverts());
            advertsRollPagerViewAdapter.setBannersInterface(new RollPagerViewAdapter.BannersInterface() {
                @Override
                public void onClick(int position) {
                    toWebAndAct(advertsRollPagerViewAdapter.getItem(position));
                }
            });
            rpvHomeAdverts.setVisibility(View.VISIBLE);
        } else {
            rpvHomeAdverts.setVisibility(View.GONE);
        }

        // With no icons the grid is hidden, but its adapter keeps the items it already holds.
        if (result.getIcons() != null && result.getIcons().size() > 0) {
            setIconList(result.getIcons());
        } else {
            rcHomeIconList.setVisibility(View.GONE);
        }

        // Albums replace the shown ones, and a null or empty list leaves the adapter unchanged.
        setAlbumList(result.getAlbums());

        // Tabs are rebuilt only on the first load or after a feed-type switch; plain refreshes
        // keep the current pager.
        if (isFristLoading) {
            addHotTypeData(result.getCates());
        }

        // Saves the tbkpid through UserInfoUtils only when the reply carries a non-empty one.
        if (result.getPid() != null && !TextUtils.isEmpty(result.getPid().getTbkpid())) {
            UserInfoUtils.getInstance(App.getAppContext()).savaPid(result.getPid().getTbkpid());
        }

        // hideLayout(false) also installs the app-bar drag callback, and it runs the same way
        // after success, error and failure.
        openAppUpdate(result.getVersion());
        hideLayout(false);
    }

    private void setBanner() {
        fitBannerLayout();
        rpvHomeBanners.setPlayDelay(5000);
        rpvHomeAdverts.setPlayDelay(5000);
        rpvHomeBanners.setAnimationDurtion(500);
        rpvHomeAdverts.setAnimationDurtion(500);
        rpvHomeBanners.setAdapter(bannersRollPagerViewAdapter = new RollPagerViewAdapter(rpvHomeBanners));
        rpvHomeBanners.setHintView(new ColorPointHintView(getActivity(),
                                                          Color.WHITE,
                                                          ContextCompat.getColor(getActivity(), R.color.color_806f6f6f)));
        rpvHomeAdverts.setAdapter(advertsRollPagerViewAdapter = new RollPagerViewAdapter(rpvHomeAdverts));
        rpvHomeAdverts.setHintView(null);
    }

    /**
     * Sizes only the banner, to the full screen width and a density-scaled height. Screens wider
     * than 720 px with density in [2, 3) use 223, others 150. For example, width 1080 at density
     * 2.75 gives (int)(2.75*223) = 613 px. Width 720 at density 2.0 falls to the else branch and
     * gives 300 px.
     */
    private void fitBannerLayout() {
        final float density = DisplayUtils.getScreenDensity(getActivity());
        final int widthPixels = DisplayUtils.getScreenWidth(getActivity());
        final int picHeight;
        if (widthPixels > 720 && density >= 2.0 && density < 3.0) {
            picHeight = (int) (density * 223);
        } else {
            picHeight = (int) (density * 150);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rpvHomeBanners.getLayoutParams();
        lp.width = widthPixels;
        lp.height = picHeight;
        rpvHomeBanners.setLayoutParams(lp);
        LogUtils.logi(TAG + "手机宽度：" + widthPixels);
        LogUtils.logi(TAG + "手机密度：" + density);
    }

    /**
     * The adapter is created on the first reply and reused afterwards, and each reply passes its
     * icons to addData. A new five-column grid manager, the adapter and the click callback are set
     * on every call.
     */
    private void setIconList(List<HomeBean.ZfPublicClass> iconList) {
        StringUtils.filterList(iconList);

        if (null == homeIconAdapter) {
            homeIconAdapter = new HomeIconAdapter();
        } else {
            homeIconAdapter.notifyDataSetChanged();
        }
        homeIconAdapter.addData(iconList);
        homeIconAdapter.setOnItemClickListener(new HomeIconAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                toWebAndAct(homeIconAdapter.getItem(i));
            }
        });
        rcHomeIconList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rcHomeIconList.setAdapter(homeIconAdapter);
        rcHomeIconList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        hideLayout(false);
    }

    @Override
    public void onFail() {
        hideLayout(false);
    }

    /**
     * true shows the loading view. false hides it and first installs the app-bar drag callback.
     */
    private void hideLayout(boolean isHide) {
        if (isHide) {
            if (mlHome != null) {
                mlHome.show();
            }
        } else {
            setAppBarBehavior();
            if (mlHome != null) {
                mlHome.hide();
            }
        }
    }

    @Override
    public void packageIndex(HongBaoBean result) {
        openNewPeoplePackage(result);
    }

    /**
     * The reply comes back through packageIndex, which opens the package dialog.
     */
    private void getPackageIndex() {
        homeModel.packageIndex(ApiConstants.hongbao_index,
                               this);
    }

    /**
     * Marks the open dialog as received and shows the server's message. It then reloads the home,
     * which also asks for package info again while logged in.
     */
    @Override
    public void packageReceiveSuccess(String result) {
        if (newPeoplePackageDialogFragment != null) {
            newPeoplePackageDialogFragment.setReceive(true);
        }
        ToastUitls.showMyToast(result);
        getHomeIndex();
    }

    /**
     * The dialog is given the count of comma-separated ids; for example "3,7,9" gives 3, and an
     * empty string still gives 1 because split returns one element. The receive callback captures
     * result, so tapping receive sends the same ids string that was counted.
     */
    private void openNewPeoplePackage(final HongBaoBean result) {
        newPeoplePackageDialogFragment = NewPeoplePackageDialogFragment.newInstance(
                result.getIds().split(",").length,
                result.getType());
        toFragment(newPeoplePackageDialogFragment, "NewPeoplePackageDialogFragment");
        newPeoplePackageDialogFragment.setReceiveInterface(new NewPeoplePackageDialogFragment.ReceiveInterface() {
            @Override
            public void toReceive() {
                receivePackage(result.getIds());
            }
        });
    }

    /**
     * No request is sent when ids is empty or homeModel is not yet set. The reply arrives in
     * packageIndex's sibling callback, packageReceiveSuccess.
     */
    private void receivePackage(String ids) {
        if (homeModel != null && !TextUtils.isEmpty(ids)) {

            homeModel.receivePackage(ApiConstants.hongbao_receive,
                                     ids,
                                     this);
        }
    }

    /**
     * Runs only with version data and a live activity. It reads time_key (default "-1") from
     * SPUtils and asks TimeUtils for its difference from the current time. The update dialog opens
     * when the key is empty or that difference parses to 1 or more.
     */
    private void openAppUpdate(HomeBean.VersionData mVersionData) {
        if (null != mVersionData && getActivity() != null && !getActivity().isFinishing()) {

            String timeKey = SPUtils.getInstance(getActivity()).getString("time_key", "-1");
            String date =
                    TimeUtils.getDatePoor(System.currentTimeMillis(),
                                          Long.parseLong(timeKey));

            if (TextUtils.isEmpty(timeKey)
                    || (!TextUtils.isEmpty(date)
                    && Integer.parseInt(date) >= 1)) {

                AppUpdateDialogFragment mAppUpdateDialogFragment =
                        AppUpdateDialogFragment.newInstance(mVersionData);

                toFragment(mAppUpdateDialogFragment, "AppUpdateDialogFragment");
            }
        }
    }

    private TbAlbumAdapter mTbAlbumAdapter;

    /**
     * The album adapter is created once for each view; later replies only add to it through
     * setAlbumList.
     */
    private void setRv() {
        mTbAlbumAdapter = new TbAlbumAdapter();
        llHomeAlbum.setHasFixedSize(true);
        llHomeAlbum.setLayoutManager(new LinearLayoutManager(getActivity()));
        llHomeAlbum.setAdapter(mTbAlbumAdapter);
    }

    private void setAlbumList(List<HomeBean.AlbumsData> result) {
        if(isDetached()) return;

        if (result != null && result.size() > 0) {
            mTbAlbumAdapter.addData(result);
        }
    }

    /**
     * Rebuilds the tabs and their fragments in step: each category yields one tab with its text
     * and one fragment built from its value. An empty list or a missing tab view returns early,
     * leaving the previous tabs intact.
     */
    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        if(!isAdded()) return;

        if (null == prodCatsList || prodCatsList.size() <= 0 || xtabHome == null) {
            return;
        }

        xtabHome.removeAllTabs();
        fragments.clear();

        for (int i = 0; i < prodCatsList.size(); i++) {
            xtabHome.addTab(xtabHome.newTab().setText(prodCatsList.get(i).getText()));

            // Pdd fragments for INDEX_DDK, Jd for INDEX_JTK, and Tb for INDEX_TBK or any other
            // index_type.
            if(index_type.equals(INDEX_DDK)){
                fragments.add(PddHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }else if(index_type.equals(INDEX_JTK)){
                fragments.add(JdHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }else{
                fragments.add(TbHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }
        }

        if (null == mProdCatsAdapter) {
            mProdCatsAdapter = new ProdCatsAdapter(getChildFragmentManager());
        } else {
            mProdCatsAdapter.notifyDataSetChanged();
        }

        mProdCatsAdapter.setData(prodCatsList, fragments);

        nvpHome.setNoScroll(false);

        // Only the first build attaches the adapter to the pager and links the tabs to it. Later
        // calls give new data to that same adapter through setData.
        if (nvpHome != null && nvpHome.getAdapter() == null) {
            nvpHome.setAdapter(mProdCatsAdapter);
            xtabHome.setupWithViewPager(nvpHome);
            xtabHome.setTabsFromPagerAdapter(mProdCatsAdapter);
        }
    }

    /**
     * Action 0 treats the path as an in-app route and action 1 as a web page; other actions and
     * empty paths do nothing. Any exception thrown while navigating, including a bad number in the
     * route, is caught and printed here.
     */
    private void toWebAndAct(HomeBean.ZfPublicClass result) {
        if (!TextUtils.isEmpty(result.getPath())) {
            try {
                final String url = result.getPath();
                if (result.getAction() == 0) {
                    toRouteActivity(url);
                } else if (result.getAction() == 1) {
                    WebH5Activity.toWebH5(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefixes "/" when it is missing, reads the query parameters, then takes the first matching
     * case in order. The cases are item or album detail by platform when id is present, search
     * when key and p are both present, a web page when url is present, and login-only actions
     * otherwise. A "tbk/item" route carrying both id and key therefore opens the detail page, not
     * search.
     */
    private void toRouteActivity(String strRoute) {
        if (!strRoute.startsWith("/")) {
            strRoute = "/" + strRoute;
        }

        final String item_id = FormatUtils.getUrlParam(strRoute, "id");
        final String pic_url = FormatUtils.getUrlParam(strRoute, "pic");
        final String key = FormatUtils.getUrlParam(strRoute, "key");
        final String tab = FormatUtils.getUrlParam(strRoute, "tab");
        final String index_p = FormatUtils.getUrlParam(strRoute, "p");
        final String url = FormatUtils.getUrlParam(strRoute, "url");

        if (!TextUtils.isEmpty(item_id) && strRoute.contains("tbk/item")) {
            TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
        } else if (!TextUtils.isEmpty(item_id) && strRoute.contains("ddk/item")) {
            PddGoodsDetailActivity.toPddGoodsDetail(item_id);
        } else if (!TextUtils.isEmpty(item_id) && strRoute.contains("jtk/item")) {
            JdGoodsDetailActivity.toJdGoodsDetail(item_id);
        } else if (!TextUtils.isEmpty(item_id) && strRoute.contains("tbk/album")) {
            TbkAlbumDetailActivity.toTbkAlbumDetail(item_id);
        } else if (!TextUtils.isEmpty(item_id) && strRoute.contains("ddk/album")) {
            PddAlbumDetailActivity.toPddAlbumDetail(item_id);
        } else if (!TextUtils.isEmpty(item_id) && strRoute.contains("jtk/album")) {
            JdAlbumDetailActivity.toJdAlbumDetail(item_id);
        } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(index_p)) {
            goSearch(key, index_p);
        } else if (!TextUtils.isEmpty(url)) {
            WebH5Activity.toWebH5(url);
        } else {
            // The remaining cases need a login. When logged out, isLogin() opens the login screen
            // and the route is dropped.
            if(isLogin()) {
                if (strRoute.contains("fincl") && !TextUtils.isEmpty(tab)) {
                    // tab goes through Integer.parseInt; a non-numeric tab throws into the catch
                    // in toWebAndAct.
                    IncomeDetailActivity.toIncomeDetail(Integer.parseInt(tab));
                } else if(!TextUtils.isEmpty(index_p)){
                    // A p parameter without a key switches the feed type and reloads it with
                    // that platform's tabs.
                    index_type = index_p;
                    isFristLoading = true;
                    getHomeIndex();
                } else {
                    // An exact match on one of these four paths switches MainActivity to the
                    // matching tab. Any other route, query included, is handed whole to ARouter.
                    if (strRoute.equals("/app/index")) {
                        toMain(MainActivity.MAIN_INDEX_ZF);
                    } else if (strRoute.equals("/app/welfare")) {
                        toMain(MainActivity.MAIN_INDEX_WELFARE);
                    } else if (strRoute.equals("/app/fincl")) {
                        toMain(MainActivity.MAIN_INDEX_MAKE_MONEY);
                    } else if (strRoute.equals("/app/mine")) {
                        toMain(MainActivity.MAIN_INDEX_MY);
                    } else {
                        ARouter.getInstance().build(strRoute).navigation();
                    }
                }
            }
        }
    }

    /**
     * This no-argument overload checks login and, when logged out, starts the login screen with
     * MAIN_INDEX_ZF in its bundle.
     */
    private boolean isLogin(){
        if(App.isLogin()){
            return true;
        }

        toLogin(MainActivity.MAIN_INDEX_ZF);
        return false;
    }

    private void toLogin(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startActivity(getActivity(),
                                    LoginActivity.class,
                                    bundle,
                                    false);
    }

    private void toMain(int index) {
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startMainActivity(getActivity(),
                                        MainActivity.class,
                                        bundle,
                                        false);
    }


    /**
     * Dispatches header taps by view id. Search opens with an empty key on INDEX_TBK, and the
     * logged-in income panel switches MainActivity to the make-money tab.
     */
    @OnClick({R.id.ivHomeSao, R.id.tvHomeSearch, R.id.ivHomeShoppingCart, R.id.tvHomeToLogin,
              R.id.llHomeAlreadyLogin})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivHomeSao:
                openScan();
                break;
            case R.id.tvHomeSearch:
                goSearch("", INDEX_TBK);
                break;
            case R.id.ivHomeShoppingCart:
                openTaobaoCart();
                break;
            case R.id.tvHomeToLogin:
                goLogin();
                break;
            case R.id.llHomeAlreadyLogin:
                toMain(MainActivity.MAIN_INDEX_MAKE_MONEY);
                break;
        }
    }


    private void goSearch(String key, String index_p) {
        SearchActivity.toHomeSearch(key, index_p);
    }

    private void goLogin() {
        ActivityUtils.startActivity(getActivity(),
                                    LoginActivity.class,
                                    null,
                                    false);
    }

    private void openScan() {
        ActivityUtils.startActivity(getActivity(),
                                    HomeScanActivity.class,
                                    null,
                                    false);
    }

    private void openTaobaoCart() {
        AlibcTradeUtils.getInstance().showDetailPage(getActivity(),
                                                     "",
                                                     AlibcTradeUtils.TAOBAO,
                                                     AlibcTradeUtils.NEW_CART_PAGE);
    }

    /**
     * The offset is 0 when the app bar is fully expanded and negative once it collapses. Refresh
     * is therefore enabled only at full expansion, and pulls made while collapsed cannot start
     * one.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        refreshLayout.setEnabled((verticalOffset >= 0));
    }

    /**
     * Resets the header panels on every resume, so a login or logout done on another screen shows
     * when this page returns.
     */
    @Override
    public void onResume() {
        isLogin(App.isLogin());
        super.onResume();
    }

    /**
     * Calls AlibcTradeSDK.destory when this view is destroyed, before the base class tears the
     * view down.
     */
    @Override
    public void onDestroyView() {
        AlibcTradeSDK.destory();
        super.onDestroyView();
    }
}
