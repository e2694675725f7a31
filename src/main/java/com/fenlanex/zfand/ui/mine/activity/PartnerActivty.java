/*
 * Shows the partner page: it loads the user's partner data, fills the stats, menu and scrolling
 * notices, and offers membership to users who lack it. index() requests the data, and its success
 * path feeds initPartnerData. That method stores vipmode and vip, then picks the member panel or
 * the opening panel. Opening goes through openPartner, either as "FREE" or with a payment type
 * chosen in ChoicePayDialogFragment. A WeChat payment result comes back through mReceiver, which
 * is registered at most once and unregistered in onDestroy using payReceiverRegistered.
 * Pull-to-refresh and the result dialog's refresh button both rerun index().
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.wang.avi.AVLoadingIndicatorView;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.beans.PartnerBean;
import com.fenlanex.zfand.beans.PayWxBean;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.OnOpenPartnerInterface;
import com.fenlanex.zfand.ui.mine.adapter.PartnerVipMenuAdapter;
import com.fenlanex.zfand.ui.mine.fragment.ChoicePayDialogFragment;
import com.fenlanex.zfand.ui.mine.fragment.PartnerOpenUpDialogFragment;
import com.fenlanex.zfand.ui.mine.fragment.ShareDialogFragment;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.ui.mine.model.OpenPartnerModel;
import com.fenlanex.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.fenlanex.zfand.ui.mine.model.impl.OpenPartnerModelImpl;
import com.fenlanex.zfand.utils.ClickFilterUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;
import com.fenlanex.zfand.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Partner界面
 */
@Route(path = "/app/mine/vip")
public class PartnerActivty extends BaseActivity implements OnRefreshListener {
    /**
     * Used as the prefix of the log line written when cleanup in onDestroy fails.
     */
    private static final String TAG = "PartnerActivty";
    @BindView(R.id.aviPartnerDialog)
    AVLoadingIndicatorView aviPartnerDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.flPartner)
    FrameLayout flPartner;
    @BindView(R.id.ivPartnerHead)
    ImageView ivPartnerHead;
    @BindView(R.id.tvPartnerName)
    TextView tvPartnerName;
    @BindView(R.id.tvPartnerLevel)
    TextView tvPartnerLevel;
    @BindView(R.id.tvPartnerTodaysDeposit)
    RiseNumberTextView tvPartnerTodaysDeposit;
    @BindView(R.id.tvPartnerTodayOrder)
    RiseNumberTextView tvPartnerTodayOrder;
    @BindView(R.id.tvPartnerFansNumber)
    RiseNumberTextView tvPartnerFansNumber;
    @BindView(R.id.tvPartnerFansDescribe)
    VerticalTextview tvPartnerFansDescribe;
    @BindView(R.id.rvPartnerMenu)
    RecyclerView rvPartnerMenu;
    @BindView(R.id.tvPartnerWithdPrice)
    TextView tvPartnerWithdPrice;
    @BindView(R.id.tvPartnerFxzck)
    TextView tvPartnerFxzck;
    @BindView(R.id.tvPartnerZgck)
    TextView tvPartnerZgck;
    @BindView(R.id.tvPartnerFscktc)
    TextView tvPartnerFscktc;
    @BindView(R.id.tvPartnerTotalDeposit)
    TextView tvPartnerTotalDeposit;
    @BindView(R.id.tvPartnerTotalIncome)
    TextView tvPartnerTotalIncome;
    @BindView(R.id.tvPartnerMyFans)
    TextView tvPartnerMyFans;
    @BindView(R.id.tvPartnerFriendFans)
    TextView tvPartnerFriendFans;

    @BindView(R.id.flNoPartner)
    FrameLayout flNoPartner;
    @BindView(R.id.llPartnerCondition)
    LinearLayout llPartnerCondition;
    @BindView(R.id.llPartnerBottom)
    LinearLayout llPartnerBottom;
    @BindView(R.id.tvPartnerPeopleNumber)
    TextView tvPartnerPeopleNumber;
    @BindView(R.id.tvPartnerPayOpen)
    TextView tvPartnerPayOpen;
    @BindView(R.id.vPartner)
    View vPartner;
    @BindView(R.id.tvPartnerInvitationOpen)
    TextView tvPartnerInvitationOpen;
    private PartnerVipMenuAdapter mPartnerMenuAdapter;

    private InviteManagerModel mInviteManagerModel;
    private OpenPartnerModel mOpenPartnerModel;

    /**
     * Last user level read from the index response. It keeps its previous value when a response
     * carries no user.
     */
    private int vip = 0;

    public static void toPartner() {
        ARouter.getInstance()
                .build("/app/mine/vip")
                .navigation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_home_partner;
    }

    @Override
    public void initView() {
        // Both models are created before index() runs, because index and openPartner do nothing
        // while mOpenPartnerModel is null.
        mInviteManagerModel = new InviteManagerModelImpl();
        mOpenPartnerModel = new OpenPartnerModelImpl();
        // The notice widget and the refresh listener are set up first. index() is last because it
        // shows the indicator and starts the request that fills them.
        setTvSwitcher();
        initRefreshView();
        index();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_2d2d);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scrolling of the notice line runs only while the screen is in the foreground and is
        // stopped again in onPause.
        tvStartScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        tvStopScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is registered only in paid opening mode. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so it is
        // unregistered only when the registration flag is set.
        try{
            if (null != mReceiver && payReceiverRegistered) {
                unregisterReceiver(mReceiver);
                mReceiver=null;
            }
            GlideLoadImageUtils.pauseRequests(this.getApplicationContext());
        }catch (Exception e){
            // Failures here are only logged, so onDestroy finishes even if unregistering or
            // pausing image requests throws.
            LogUtils.logi(TAG + e.getMessage());
        }
    }

    @OnClick({R.id.ivPartnerBack, R.id.tvPartnerInvitingFriends, R.id.tvPartnerWithdrawals, R.id.llPartnerFansTeam, R.id.tvPartnerInvitationOpen})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivPartnerBack://返回
                finish();
                break;
            case R.id.tvPartnerInvitingFriends://邀请好友
                // ClickFilterUtils.filter returning true drops this click. Only the invite-friends
                // action is filtered this way.
                if (ClickFilterUtils.filter())
                    return;
                getShareImages();
                break;
            case R.id.tvPartnerWithdrawals://提现
                WithdrawalsActivity.toWithdrawals();
                break;
            case R.id.llPartnerFansTeam://粉丝团队
                FansTeamActivity.toFansTeam();
                break;
            case R.id.tvPartnerInvitationOpen://邀请开通/开通合伙人
                // vipmode comes from the latest index response and is 0 before any response
                // arrives. Mode 0 opens membership for free through openPartner("FREE"). Any other
                // value shows the payment chooser, which calls openPartner with the chosen type.
                if (vipmode == 0) {
                    openPartner("FREE");
                } else {
                    openPayDialog();
                }
                break;
        }
    }
    /**
     * 开通的合伙人等级
     */
    private int vipmode;
    /**
     * 初始化刷新控件
     */
    private void initRefreshView() {
        // This activity implements OnRefreshListener, so a pull gesture calls onRefresh, which
        // reloads through index().
        refreshLayout.setOnRefreshListener(this);
    }
    /**
     * 更新刷新状态
     */
    public void showProgressBar() {
        // Despite its name, this only ends the pull-to-refresh animation. index() reaches it on
        // success, error and failure alike.
        refreshLayout.finishRefresh();
    }

    /**
     * 刷新监听
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index();
    }

    /**
     *
     * @param vip 0未开通合伙人 > 0 已经开通合伙人
     */
    private void isVip(int vip) {
        // Example: vip 2 shows flPartner and hides the opening panel and bottom bar. vip 0 shows
        // the opening UI and configures it for the current vipmode.
        if (vip != 0) {
            flPartner.setVisibility(View.VISIBLE);
            flNoPartner.setVisibility(View.GONE);
            llPartnerBottom.setVisibility(View.GONE);
        } else {
            flPartner.setVisibility(View.GONE);
            flNoPartner.setVisibility(View.VISIBLE);
            llPartnerBottom.setVisibility(View.VISIBLE);
            // vipmode is passed as both mode and price. For example, vipmode 99 selects paid mode,
            // and the button text ends with "(¥ 99)".
            setOpenMode(vipmode, vipmode);
        }
    }

    /**
     * 开通合伙人
     * @param payType FREE 免费开通，其余为支付方式
     */
    private void openPartner(String payType) {
        if (mOpenPartnerModel != null) {
            // Callback routing: a free success shows the result dialog with the returned count,
            // and a WeChat success starts the WeChat payment. onError shows the message as a
            // toast, while the Alipay and onFailure callbacks take no action.
            mOpenPartnerModel.openPartner(ApiConstants.partner_open, payType, new OnOpenPartnerInterface() {
                @Override
                public void freeSuccess(int noNum) { //免费开通成功
                    openUp(vipmode, noNum);
                }

                @Override
                public void wxpaySuccess(PayWxBean.WxPayBean wxPayBean) {//微信支付
                    toWxpay(wxPayBean);
                }

                @Override
                public void alipaySuccess(String orderStr) {//支付宝支付

                }

                @Override
                public void onError(String errorMes) {
                    ToastUitls.showMyToast(errorMes);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 设置开通方式
     * @param vipmode
     * @param vipPrice
     */
    private void setOpenMode(int vipmode, int vipPrice) {
        String openText;
        // Mode 0 shows the invitation condition row, the separator and a struck-through original
        // price of 199. Any other mode hides those views, labels the button with the price and
        // makes sure the payment receiver is registered.
        if (vipmode == 0) {
            llPartnerCondition.setVisibility(View.VISIBLE);
            vPartner.setVisibility(View.VISIBLE);
            tvPartnerPayOpen.setVisibility(View.VISIBLE);
            openText = getString(R.string.module_partner_invitation_to_open);
            setPeopleNumber();
            setOriginalPrice(199);
        } else {
            llPartnerCondition.setVisibility(View.GONE);
            vPartner.setVisibility(View.GONE);
            tvPartnerPayOpen.setVisibility(View.GONE);
            openText = getString(R.string.module_partner_open_up_text) + "(¥ " + vipPrice + ")";
            // This runs on every load that lands in paid mode; the receiver is registered once.
            registerPayReceiver();
        }
        tvPartnerInvitationOpen.setText(openText);
    }


    private void setPeopleNumber() {
        String people_number = getString(R.string.module_partner_people_number);
        // Html.fromHtml renders the markup inside the string resource, so styled parts of the
        // people-count text display as formatted text.
        tvPartnerPeopleNumber.setText(Html.fromHtml(people_number));
    }

    private void setOriginalPrice(double vipPrice) {
        tvPartnerPayOpen.setText("(原价:¥" + vipPrice + ")");
        // The OR keeps the paint's existing flags and adds strike-through. Because vipPrice is a
        // double, 199 prints as "(原价:¥199.0)".
        tvPartnerPayOpen.getPaint().setFlags(tvPartnerPayOpen.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    //调取微信支付
    private void toWxpay(PayWxBean.WxPayBean wxPayBean) {
        PayReq req = new PayReq();//appid appid由微信开放平台分配给第三方
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();//商户号 由微信支付分配给商户
        req.prepayId = wxPayBean.getPrepayid();//预支付交易会话ID，通过统一下单接口获得
        req.packageValue = wxPayBean.getPackageValue();//扩展字段
        req.nonceStr = wxPayBean.getNoncestr();//随机字符串
        req.timeStamp = wxPayBean.getTimestamp();//时间戳
        req.sign = wxPayBean.getSign();//签名

        // The request is handed to the WeChat API object held by App. The outcome is expected
        // through the broadcast action that registerPayReceiver listens for.
        App.api.sendReq(req);
    }

    //注册广播
    private boolean payReceiverRegistered;
    private void registerPayReceiver() {
        // setOpenMode can run on every refresh in paid mode, so the flag stops duplicate
        // registrations. onDestroy reads the same flag to decide whether to unregister.
        if (payReceiverRegistered) return;
        payReceiverRegistered = true;
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.PAY_ACTION_RECEIVER);

        registerReceiver(mReceiver, filter);
    }

    //广播监听
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra falls back to -1 when absent, and that value is passed to openUp as
            // its second argument.
            int errCode = intent.getIntExtra(WXPayEntryActivity.PAY_ACTION_CODE, -1);
            openUp(vipmode, errCode);
        }
    };


    @SuppressLint("NewApi")
    private void openUp(int vipmode, int invitationsNum) {
        // isDestroyed needs API 17, hence the lint suppression. A late network or broadcast
        // callback returns here instead of adding a dialog to a destroyed activity.
        if(this.isDestroyed()) return;
        final PartnerOpenUpDialogFragment mPartnerOpenUpDialogFragment = PartnerOpenUpDialogFragment.newInstance(vipmode, invitationsNum);
        toFragment(mPartnerOpenUpDialogFragment, "PartnerOpenUpDialogFragment");
        // Each dialog action first calls onPause on the dialog. It then opens sharing, shows the
        // payment chooser again, or reloads the page through index().
        mPartnerOpenUpDialogFragment.setContinuePay(new PartnerOpenUpDialogFragment.ContinuePay() {
            @Override
            public void onShare() { //邀请好友
                mPartnerOpenUpDialogFragment.onPause();
                getShareImages();
            }

            @Override
            public void onContinuePay() { //继续支付
                mPartnerOpenUpDialogFragment.onPause();
                openPayDialog();
            }

            @Override
            public void onRefresh() {
                mPartnerOpenUpDialogFragment.onPause();
                index();
            }
        });
    }
    private void openPayDialog() {
        // The current vipmode is handed to the chooser as a String. The chosen payment type comes
        // back through toPay.
        final ChoicePayDialogFragment mChoicePayDialogFragment = ChoicePayDialogFragment.newInstance(String.valueOf(vipmode));
        mChoicePayDialogFragment.setPayInterface(new ChoicePayDialogFragment.PayInterface() {
            @Override
            public void toPay(String payType) {
                // For a WeChat type, the model's wxpaySuccess callback then passes the payment
                // parameters to toWxpay.
                openPartner(payType);
            }
        });
        toFragment(mChoicePayDialogFragment, "PartnerActivty");
    }

    //合伙人首页 index
    private void index() {
        // The indicator is hidden in initPartnerData, and also after an error or failure when
        // the refresh animation ends.
        aviPartnerDialog.show();
        if (mOpenPartnerModel != null) {
            mOpenPartnerModel.partnerIndex(ApiConstants.partner_index, new OnMinePublicInterface<PartnerBean>() {
                @Override
                public void onSuccess(PartnerBean dataBean) {
                    initPartnerData(dataBean);
                }

                @Override
                public void onError(String errorMes) {
                    aviPartnerDialog.hide();
                    // The refresh animation ends on error and failure as well, so the pull gesture
                    // never stays stuck in the refreshing state.
                    showProgressBar();
                    ToastUitls.showMyToast(errorMes);
                }

                @Override
                public void onFailure() {
                    aviPartnerDialog.hide();
                    showProgressBar();
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    @SuppressLint("NewApi")
    private void initPartnerData(PartnerBean dataBean) {
        aviPartnerDialog.hide();
        showProgressBar();
        // vipmode must be stored before isVip runs below, because isVip passes vipmode to
        // setOpenMode. Reversing the order would set up the opening panel with the previous
        // response's mode.
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getVipMode()))) {
            vipmode = dataBean.getVipMode();
        }

        if (dataBean.getUser() != null) {
            // The photo is loaded only when non-empty and only while the activity is still alive.
            if (!TextUtils.isEmpty(dataBean.getUser().getPhoto()) && !this.isDestroyed())
                GlideLoadImageUtils.displayRound(ivPartnerHead, dataBean.getUser().getPhoto());
            if (!TextUtils.isEmpty(dataBean.getUser().getNickname()))
                tvPartnerName.setText(dataBean.getUser().getNickname());
            //vip身份
            String vipStr = "";
            if (!TextUtils.isEmpty(String.valueOf(dataBean.getUser().getVip()))) {
                // Level mapping: 1, 2 and 3 give the three partner titles, and any other value,
                // including 0, gives an empty label. The raw value is kept in vip for isVip.
                vip = dataBean.getUser().getVip();
                if (vip == 1) {
                    vipStr = "合伙人";
                } else if (vip == 2) {
                    vipStr = "钻石合伙人";
                } else if (vip == 3) {
                    vipStr = "皇冠合伙人";
                } else {
                    vipStr = "";
                }
            }
            //vip等级
            tvPartnerLevel.setText(vipStr);
            // Panel visibility is updated only when the response contains a user. Without one, the
            // panels keep their previous state.
            isVip(vip);
        }
        //今日存款
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getTodayDeposit())))
            tvPartnerTodaysDeposit.withNumber(Float.valueOf(String.valueOf(dataBean.getTodayDeposit())), false).start();
        //今日订单数
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getTodayOrderCount())))
            tvPartnerTodayOrder.withNumber(dataBean.getTodayOrderCount()).start();
        //我的粉丝
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getMyFansCount())))
            tvPartnerFansNumber.withNumber(dataBean.getMyFansCount()).start();
        //余额
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getBalance())))
            tvPartnerWithdPrice.setText("¥" + TextNumUtils.formatText(String.valueOf(dataBean.getBalance())));
        //分享赚存款
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getShareDeposit())))
            tvPartnerFxzck.setText(TextNumUtils.formatText(String.valueOf(dataBean.getShareDeposit())));
        //自购存款
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getSelfBuyDeposit())))
            tvPartnerZgck.setText(TextNumUtils.formatText(String.valueOf(dataBean.getSelfBuyDeposit())));
        //粉丝存款
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getFansDeposit())))
            tvPartnerFscktc.setText(TextNumUtils.formatText(String.valueOf(dataBean.getFansDeposit())));
        //总存款
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getAllDeposit())))
            tvPartnerTotalDeposit.setText("¥" + TextNumUtils.formatText(String.valueOf(dataBean.getAllDeposit())));
        //我的预计收益
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getEstimateIncome())))
            tvPartnerTotalIncome.setText("¥" + TextNumUtils.formatText(String.valueOf(dataBean.getEstimateIncome()), TextNumUtils.digitsize3));
        //我的粉丝数
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getMyFansCount())))
            tvPartnerMyFans.setText(String.valueOf(dataBean.getMyFansCount()));
        //好友粉丝数
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getFrendFansCount())))
            tvPartnerFriendFans.setText(String.valueOf(dataBean.getFrendFansCount()));


        // The menu and notices are applied after all stats, on every successful load.
        setVipMenu(dataBean.getIcons());
        setListData(dataBean.getLastNews());
    }


    private void setVipMenu(List<HomeBean.ZfPublicClass> jsonarray) {
        // An empty or null list leaves any adapter from an earlier load in place. A non-empty list
        // replaces it with a new adapter.
        if (jsonarray != null && jsonarray.size() > 0) {
            mPartnerMenuAdapter = new PartnerVipMenuAdapter(jsonarray);
            // Three columns, with nested scrolling off so the grid does not take scroll gestures
            // from its scrolling parent.
            rvPartnerMenu.setLayoutManager(new GridLayoutManager(this, 3));
            rvPartnerMenu.setNestedScrollingEnabled(false);
            rvPartnerMenu.setAdapter(mPartnerMenuAdapter);
        }
    }
    private void setListData(ArrayList<String> noticeList) {

        if (noticeList != null && noticeList.size() > 0) {
            tvPartnerFansDescribe.setVisibility(View.VISIBLE);
            tvPartnerFansDescribe.setTextList(noticeList);
        } else {
            // INVISIBLE keeps the notice line's space in the layout, so the views around it do not
            // shift when no news arrives.
            tvPartnerFansDescribe.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置轮播控件属性
     */
    private void setTvSwitcher() {
        // Styling and animation time are set once from initView, before any notice list is
        // supplied.
        tvPartnerFansDescribe.setText(12, 0, Color.WHITE);
        tvPartnerFansDescribe.setAnimTime(300);
    }

    /**
     * 滚动开始
     */
    private void tvStartScroll() {
        if (tvPartnerFansDescribe != null) {
            // Null-checked in case the view is not bound yet. The still time is set again on each
            // resume, just before scrolling starts.
            tvPartnerFansDescribe.setTextStillTime(2000);
            tvPartnerFansDescribe.startAutoScroll();
        }
    }

    /**
     * 滚动停止
     */
    private void tvStopScroll() {
        if (tvPartnerFansDescribe != null) {
            tvPartnerFansDescribe.stopAutoScroll();
        }
    }


    //邀请好友分享
    private void getShareImages() {
        // Invite actions from the page and from the result dialog both open ShareActivity through
        // this method.
        ShareActivity.toShare();
    }

    private void openShare(InviteManagerBean mInviteManagerBean) {
        // Builds the share dialog from the given bean and shows it through the base activity's
        // toFragment.
        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(mInviteManagerBean);
        toFragment(mShareDialogFragment, "ShareDialogFragment");
    }
}
