/*
 * Shows the logged-in user's profile page: nickname, ID, avatar, balance, a scrolling partner list
 * and two icon grids. Taps on any of these open other screens. onLazyLoad starts two independent
 * requests. The user-info request goes through mineModel and reports back to this fragment's
 * onSuccess, onError or onFailure. The balance request goes through finclBalanceModel and feeds
 * setBalance. Loading is triggered by lazy loading, onResume while logged in, pull-to-refresh and
 * initMine, and it does nothing until initView has created both models. Taps from header views,
 * marquee items and grid icons all end in toRouteActivity, which turns a route string into a
 * screen.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.activity.IncomeDetailActivity;
import com.fenlanex.zfand.ui.fincl.model.FinclBalanceModel;
import com.fenlanex.zfand.ui.fincl.model.impl.FinclBalanceModelImpl;
import com.fenlanex.zfand.ui.home.activity.SearchActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.activity.CardPackageActivity;
import com.fenlanex.zfand.ui.mine.activity.CheckLoginPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.MessageActivity;
import com.fenlanex.zfand.ui.mine.activity.MyZfbActivity;
import com.fenlanex.zfand.ui.mine.activity.PartnerActivty;
import com.fenlanex.zfand.ui.mine.activity.VerifyingPhoneActivity;
import com.fenlanex.zfand.ui.mine.activity.WithdrawalsActivity;
import com.fenlanex.zfand.ui.mine.adapter.MineAdapter;
import com.fenlanex.zfand.ui.mine.model.MineModel;
import com.fenlanex.zfand.ui.mine.model.impl.MineModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AlibcTradeUtils;
import com.fenlanex.zfand.utils.FormatUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.UPMarqueeView;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself acts as the user-info callback, the refresh listener and the scroll
 * listener, so all three paths call into the methods below.
 */
public class MineFragment extends BaseLazyFragment implements OnMinePublicInterface<UserInfoBean>,
        OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    private static final String TAG = "MineFragment--->";
    /**
     * These fields are package-private so the generated binder can assign them; they are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvMine)
    NestedScrollView nsvMine;
    @BindView(R.id.rvServiceCenter)
    RecyclerView rvServiceCenter;
    @BindView(R.id.tvMineUserId)
    TextView tvMineUserId;
    @BindView(R.id.tvMineNickname)
    TextView tvMineNickname;
    @BindView(R.id.tvMineBalance)
    RiseNumberTextView tvMineBalance;
    @BindView(R.id.ivMineHead)
    ImageView ivMineHead;
    @BindView(R.id.cvMinePartner)
    CardView cvMinePartner;
    @BindView(R.id.umvMinePartnerList)
    UPMarqueeView umvMinePartnerList;
    @BindView(R.id.rvPersonalCenter)
    RecyclerView rvPersonalCenter;


    private MineModel mineModel;
    private MineAdapter mPersonalCenter;
    private MineAdapter mServiceCenter;
    private FinclBalanceModel finclBalanceModel;
    /**
     * Rebuilt from scratch each time marquee data arrives, then handed as a whole to
     * umvMinePartnerList.
     */
    private List<View> minePartnerViews = new ArrayList<>();
    private List<View> neworderPartnerViews = new ArrayList<>();
    /**
     * my_nickname, my_userid and my_head are cached from the last successful user-info response
     * and stay null before that. toCopy and the card route read them later.
     */
    private String my_nickname;
    private String my_userid;
    /**
     * A single Bundle instance is reused for every navigation in this fragment, so keys put by an
     * earlier navigation are still present in later extras.
     */
    private Bundle bundle = new Bundle();
    private String my_head;
    /**
     * Used to post refresh completion to the main queue; onDestroyView clears its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();


    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_mine_my;
    }

    @Override
    protected void initView(Bundle state) {
        // Both models are created here; getMy and getBalance check for null, so a load that runs
        // before initView sends no request.
        mineModel = new MineModelImpl();
        finclBalanceModel = new FinclBalanceModelImpl();
        // Lets onScrollChange switch pull-to-refresh on and off as the page scrolls.
        nsvMine.setOnScrollChangeListener(this);
        initRefreshView();

    }

    @Override
    protected void onLazyLoad() {
        // The two requests run independently, and only the user-info request ends the refresh
        // spinner.
        getMy();
        getBalance();
    }

    public void initMine() {

        // Lets code outside the fragment force a reload; the reload is skipped while the inherited
        // isFirst flag is true.
        if (!isFirst) {
            onLazyLoad();

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume while App.isLogin() is true, so data changed on other screens
        // appears when the user comes back.
        if (App.isLogin()) {
            onLazyLoad();
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the normal load. The spinner stops in hideProgressBar once the
        // user-info request ends, whatever the balance request does.
        onLazyLoad();
    }

    private void getMy() {
        if (mineModel != null) {
            mineModel.getMy(ApiConstants.mine_index, this);
        }
    }

    private void getBalance() {
        if (finclBalanceModel != null) {
            // On success the returned string goes to setBalance. onError and onFail do nothing, so
            // the shown balance keeps its previous value.
            finclBalanceModel.getBalance(ApiConstants.fincl_balance, new OnFinclPublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    setBalance(result);
                }


                @Override
                public void onError(String error) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * The ids listed here match the six views the binder attaches debounced listeners to, and each
     * of those listeners calls this method.
     */
    @OnClick({R.id.ivMineHead, R.id.ivMineSetting, R.id.tvMineWithdrawals, R.id.ivMineXiaoxi, R.id.ivMinePartnerImage, R.id.tvMineCopy})
    public void click(View v) {
        switch (v.getId()) {
            // The head image and the settings icon share one route. "/app/mine/userinfo" carries
            // no id, key or tab parameter and matches no explicit case, so toRouteActivity passes
            // it to ARouter unchanged.
            case R.id.ivMineHead:
            case R.id.ivMineSetting:
                toRouteActivity("/app/mine/userinfo");
                break;
            case R.id.tvMineWithdrawals:
                WithdrawalsActivity.toWithdrawals();
                break;
            case R.id.ivMineXiaoxi:
                ActivityUtils.startActivity(getActivity(), MessageActivity.class, null, false);
                break;
            case R.id.ivMinePartnerImage:
                PartnerActivty.toPartner();
                break;
            case R.id.tvMineCopy:
                toCopy();
                break;
            default:
                break;
        }
    }

    private void toCopy() {
        // Copies the raw cached user ID without the "ID:" prefix shown on screen; before the first
        // successful load the cached value is null.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(my_userid);
        ToastUitls.showMyToast(getString(R.string.module_mine_copy_success));
    }

    private void toRouteActivity(String strRoute) {
        // Normalises the route so the exact-match checks below work, for example "app/mine"
        // becomes "/app/mine".
        if (!strRoute.startsWith("/")) {
            strRoute = "/" + strRoute;
        }
        // Query parameters are read first, and the checks below run in a fixed priority: an id
        // opens goods detail, then a key together with a p opens search, then a tab on a route
        // containing "fincl".
        String item_id = FormatUtils.getUrlParam(strRoute, "id");//id作为id
        String pic_url = FormatUtils.getUrlParam(strRoute, "pic");//pic作为图片
        String key = FormatUtils.getUrlParam(strRoute, "key");
        String tab = FormatUtils.getUrlParam(strRoute, "tab");
        String index_p = FormatUtils.getUrlParam(strRoute, "p");
        // Worked example: "/app/fincl?tab=2" has no id and no key, contains "fincl" and has tab
        // "2", so it opens IncomeDetailActivity with 2. The plain route "/app/fincl" reaches the
        // toMain case instead.
        if (!TextUtils.isEmpty(item_id)) {
            toGoodsDetail(item_id, pic_url);
        } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(index_p)) {
            SearchActivity.toHomeSearch(key, index_p);
        } else if (strRoute.contains("fincl") && !TextUtils.isEmpty(tab)) {
            //收益中心
            IncomeDetailActivity.toIncomeDetail(Integer.parseInt(tab));
        } else if (strRoute.equals("/app/mine/alipay")) {
            toZfb();
        } else if (strRoute.equals("/app/mine/vip")) {
            PartnerActivty.toPartner();
        } else if (strRoute.equals("/app/index")) {
            toMain(MainActivity.MAIN_INDEX_ZF);
        } else if (strRoute.equals("/app/welfare")) {
            toMain(MainActivity.MAIN_INDEX_WELFARE);
        } else if (strRoute.equals("/app/fincl")) {
            toMain(MainActivity.MAIN_INDEX_MAKE_MONEY);
        } else if (strRoute.equals("/app/mine")) {
            toMain(MainActivity.MAIN_INDEX_MY);
        } else if (strRoute.equals("/app/mine/card")) {
            // The card route additionally carries the cached avatar and nickname as extras.
            ARouter.getInstance().build(strRoute)
                    .withString(CardPackageActivity.CARD_HEAD, my_head)
                    .withString(CardPackageActivity.CARD_NICKNAME, my_nickname)
                    .navigation();
        } else {
            ARouter.getInstance().build(strRoute).navigation();
        }
    }

    private void toZfb() {
        // Three cases. With no phone in App.phone, a bind-phone dialog opens. With a phone but no
        // App.alipay, VerifyingPhoneActivity opens with the ZFB_FIG flag. With both present,
        // MyZfbActivity opens with ZFB_TYPE_MY.
        if (TextUtils.isEmpty(App.phone)) {
            openBindPhoneDialog();
        } else if (TextUtils.isEmpty(App.alipay)) {
            bundle.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.ZFB_FIG);
            ActivityUtils.startActivity(getActivity(), VerifyingPhoneActivity.class, bundle, false);
        } else {
            bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_MY);
            ActivityUtils.startActivity(getActivity(), MyZfbActivity.class, bundle, false);
        }
    }

    private void toMain(int index) {
        // The requested index travels to MainActivity under its MAIN_INDEX key through
        // startMainActivity.
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startMainActivity(getActivity(), MainActivity.class, bundle, false);
    }

    private void openBindPhoneDialog() {
        // The dialog is shown on the activity's framework fragment manager. When onBind fires, it
        // starts CheckLoginPhoneActivity with the BIND_ZFB flag and then dismisses itself.
        BindPhoneDialogFeagment mBindPhoneDialogFeagment = BindPhoneDialogFeagment.newInstance();
        mBindPhoneDialogFeagment.show(getActivity().getFragmentManager(), "BindPhoneDialogFeagment");
        mBindPhoneDialogFeagment.setMySuccessInterface(new BindPhoneDialogFeagment.BindPhoneInterface() {
            @Override
            public void onBind() {
                bundle.putInt(CheckLoginPhoneActivity.BIND_ZFB, CheckLoginPhoneActivity.zfb_fig);
                ActivityUtils.startActivity(getActivity(), CheckLoginPhoneActivity.class, bundle, false);
                mBindPhoneDialogFeagment.dismiss();
            }
        });
    }


    private void setPartnerUPMarqueeView(final List<HomeBean.ZfPublicClass> minePartnerStr) {
        // A null or empty list leaves the marquee with whatever views it already had.
        if (minePartnerStr != null && minePartnerStr.size() > 0) {
            minePartnerViews.clear();
            //设置滚动的单个布局
            for (int i = 0; i < minePartnerStr.size(); i++) {
                // The activity is checked on every pass. Returning here leaves minePartnerViews
                // partly filled and never handed to the marquee.
                if (getActivity() == null) {//fragment与activity解绑
                    return;
                }
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each item gets its own freshly inflated layout, inflated with no parent.
                final ConstraintLayout moreView = (ConstraintLayout) inflater.inflate(R.layout.module_include_up_marquee_mine_partner_view, null);
                final RelativeLayout rlMinePartnerLayout = moreView.findViewById(R.id.rlMinePartnerLayout);
                final TextView tvMinePartnerTitle1 = moreView.findViewById(R.id.tvMinePartnerTitle1);
                final TextView tvMinePartnerTitle2 = moreView.findViewById(R.id.tvMinePartnerTitle2);
                final ImageView ivMinePartnerImage = moreView.findViewById(R.id.ivMinePartnerImage);
                // The index is copied into a final local so each click listener reads its own list
                // entry.
                final int finalI = i;
                rlMinePartnerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(minePartnerStr.get(finalI).getPath())) {
                            toRouteActivity(minePartnerStr.get(finalI).getPath());
                        }
                    }
                });
                // An empty title, subtitle or logo leaves the inflated layout's default content in
                // place.
                if (!TextUtils.isEmpty(minePartnerStr.get(i).getTitle())) {
                    tvMinePartnerTitle1.setText(minePartnerStr.get(i).getTitle());
                }
                if (!TextUtils.isEmpty(minePartnerStr.get(i).getSubTitle())) {
                    tvMinePartnerTitle2.setText(minePartnerStr.get(i).getSubTitle());
                }
                if (!TextUtils.isEmpty(minePartnerStr.get(i).getLogo())) {
                    GlideLoadImageUtils.displayImage(ivMinePartnerImage, minePartnerStr.get(i).getLogo(), 1);
                }
                minePartnerViews.add(moreView);//添加到循环滚动数组里面去
            }
            umvMinePartnerList.setViews(minePartnerViews);
        }
    }


    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posts finishRefresh to the main queue, the same action as hideProgressBar.
                refreshLayout.finishRefresh();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later than it is posted, and by then the binder's unbind may
                // have set refreshLayout to null.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onSuccess(UserInfoBean result) {
        // The spinner is stopped first so it also ends when the method returns early below.
        hideProgressBar();
        if (isDetached()) {
            return;
        }
        if (result.getUser() != null) {
            my_nickname = result.getUser().getNickname();
            UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName(my_nickname);
            tvMineNickname.setText(my_nickname);
            my_userid = result.getUser().getId();
            // Shown with an "ID:" prefix, while the raw value is cached for copying.
            tvMineUserId.setText("ID:" + my_userid);
            my_head = result.getUser().getPhoto();
            //避免activity已经销毁时加载图片
            if (getActivity() != null && !getActivity().isDestroyed()) {
                GlideLoadImageUtils.displayRound(ivMineHead, my_head);
            }
            // Only non-empty values are saved, so an earlier stored full name, phone or alipay
            // value is not overwritten by an empty one.
            if (!TextUtils.isEmpty(result.getUser().getFullname())) {
                UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(result.getUser().getFullname());
            }
            if (!TextUtils.isEmpty(result.getUser().getPhone())) {
                UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(result.getUser().getPhone());
            }
            if (!TextUtils.isEmpty(result.getUser().getAlipay())) {
                UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(result.getUser().getAlipay());
            }
        }
        //设置上下滚动的view
        if (result.getVipNews() != null && result.getVipNews().size() > 0) {
            setPartnerUPMarqueeView(result.getVipNews());
        }

        //适配个人中心
        if (result.getPersonalIcons() != null && result.getPersonalIcons().size() > 0) {
            // Each grid adapter is created once and then reused. On every response the new icons
            // are passed to addData, and the listener, layout manager and adapter are set again.
            if (mPersonalCenter == null) {
                mPersonalCenter = new MineAdapter();
            } else {
                mPersonalCenter.notifyDataSetChanged();
            }
            mPersonalCenter.addData(result.getPersonalIcons());
            mPersonalCenter.setOnItemClickListener(new MineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The item is looked up by position when the tap happens, so it reflects the
                    // adapter's current data.
                    HomeBean.ZfPublicClass result = mPersonalCenter.getItem(position);
                    toWebAndAct(result);
                }
            });
            // Four columns. Nested scrolling is turned off so the grid moves with the outer
            // NestedScrollView instead of scrolling on its own.
            rvPersonalCenter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rvPersonalCenter.setNestedScrollingEnabled(false);
            rvPersonalCenter.setAdapter(mPersonalCenter);
        }


        //适配服务和帮助
        if (result.getServiceIcons() != null && result.getServiceIcons().size() > 0) {
            if (mServiceCenter == null) {
                mServiceCenter = new MineAdapter();
            } else {
                mServiceCenter.notifyDataSetChanged();
            }
            mServiceCenter.addData(result.getServiceIcons());
            mServiceCenter.setOnItemClickListener(new MineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    HomeBean.ZfPublicClass result = mServiceCenter.getItem(position);
                    toWebAndAct(result);
                }
            });
            rvServiceCenter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rvServiceCenter.setNestedScrollingEnabled(false);
            rvServiceCenter.setAdapter(mServiceCenter);
        }
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
    }

    @Override
    public void onFailure() {
        hideProgressBar();
    }

    private void toWebAndAct(HomeBean.ZfPublicClass result1) {
        // An empty path is ignored. Action 0 goes through toRouteActivity and action 1 opens
        // WebH5Activity; any other action value does nothing.
        if (!TextUtils.isEmpty(result1.getPath())) {
            try {
                String url = result1.getPath();
                if (result1.getAction() == 0) {
                    //0站内页,进去拿id
                    toRouteActivity(url);
                } else if (result1.getAction() == 1) {
                    //1站内网页
                    WebH5Activity.toWebH5(url);
                }
            } catch (Exception e) {
                // Catches exceptions from routing, such as NumberFormatException from
                // Integer.parseInt on a non-numeric tab, so the tap fails without crashing.
                e.printStackTrace();
            }
        }
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    /**
     * 打开淘宝h5页面
     */
    private void openAlibcTradeH5(String url) {
        // An empty url returns before any AlibcTradeUtils is created.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AlibcTradeUtils mAlibcTradeUtils = new AlibcTradeUtils();
        mAlibcTradeUtils.showDetailPage(getActivity(), url, AlibcTradeUtils.TAOBAO, AlibcTradeUtils.URL_PAGE);
    }


    private void setBalance(String balance) {
        // The string is parsed to a float, so for example "12.50" becomes 12.5f, then passed to
        // withNumber before start() is called. A non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        tvMineBalance.withNumber(Float.valueOf(String.valueOf(balance)), false).start();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Pull-to-refresh is enabled only when the page is scrolled fully to the top; anywhere
        // else a downward drag scrolls the content instead.
        if (scrollY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Drops any pending finishRefresh runnables so none of them runs after the view is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pauses Glide requests for the application context before the base class tears down the
        // view.
        GlideLoadImageUtils.pauseRequests(getActivity().getApplicationContext());
        super.onDestroyView();
    }
}
