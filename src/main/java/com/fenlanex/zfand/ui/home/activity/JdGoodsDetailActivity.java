/*
 * Shows one product's detail screen. It reads a goods id from the launching intent, then sends
 * three independent requests through JdGoodsModel: the main detail, a list of related goods, and a
 * list of description image urls. The views are filled as each request answers. The activity is
 * itself the callback of the detail request only, so its onSuccess, onError and onFail handle that
 * one, while pull-to-refresh resends all three. Fields carry state from responses to later taps:
 * goods_url and the share bean come from the detail and are used by the buy and share buttons, and
 * isCollection and url decide the next favorite request. Buy, share and favorite taps first
 * require login.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.GoodsDetailShareBean;
import com.fenlanex.zfand.beans.JdGoodsBean;
import com.fenlanex.zfand.beans.JdGoodsDetailBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.jd.JdGoodsDetailLikeAdapter;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbGoodsDetailImageAdapter;
import com.fenlanex.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.fenlanex.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.JdGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ClickFilterUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.MyScollview;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * The same path string is used by toJdGoodsDetail, so the two must stay equal.
 */
@Route(path = "/app/jtk/item?id=")
public class JdGoodsDetailActivity extends BaseActivity implements OnHomeInterface<JdGoodsDetailBean>, OnRefreshListener, MyScollview.ScrollViewListener {

    private static final String TAG = "JdGoodsDetailActivity";

    /**
     * Extra key written by toJdGoodsDetail and read back in initView.
     */
    private static final String GOOD_ID_KEY = "good_id_key";
    @BindView(R.id.nsvJdGoodsDetail)
    MyScollview nsvJdGoodsDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivJdGoodsDetailPic)
    ImageView ivJdGoodsDetailPic;
    @BindView(R.id.flJdDetailBottom)
    FrameLayout flJdDetailBottom;
    @BindView(R.id.tvGoodsDetailTitle)
    TextView tvGoodsDetailTitle;
    @BindView(R.id.tvGoodsVoucherPrice)
    TextView tvGoodsVoucherPrice;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvGoodsBenefits)
    TextView tvGoodsBenefits;
    @BindView(R.id.tvGoodsDetailOpen)
    TextView tvGoodsDetailOpen;
    @BindView(R.id.ivGoodsDetailOpen)
    ImageView ivGoodsDetailOpen;
    @BindView(R.id.ndvGoodsDetail)
    NoDataView ndvGoodsDetail;
    @BindView(R.id.rlGoodsDetailImageList)
    RelativeLayout rlGoodsDetailImageList;
    @BindView(R.id.rvGoodsDetailImageList)
    RecyclerView rvGoodsDetailImageList;
    @BindView(R.id.rvGoodsDetailLike)
    RecyclerView rvGoodsDetailLike;
    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;
    //底部
    @BindView(R.id.ivGoodsDetailShare)
    ImageView ivGoodsDetailShare;
    @BindView(R.id.tvGoodsDetailCollection)
    TextView tvGoodsDetailCollection;
    @BindView(R.id.tvGoodsDetailPurchaseImmediately)
    TextView tvGoodsDetailPurchaseImmediately;
    @BindView(R.id.tvGoodsDetailShare)
    TextView tvGoodsDetailShare;
    private JdGoodsModel mJdGoodsModel;
    private CollectionModel mCollectionModel;
    /**
     * Holds the flag passed to the next setIsCollection call; setIsCollection sets it to the
     * opposite of the value it was given.
     */
    private int isCollection = 0;

    private JdGoodsDetailLikeAdapter mJdGoodsDetailLikeAdapter;
    private TbGoodsDetailImageAdapter mTbGoodsDetailImageAdapter;

    private String goods_id;
    /**
     * Favorite endpoint for the next toCollection call, set by setIsCollection to add or cancel.
     * It stays null until the detail response arrives, so toCollection does nothing before then.
     */
    private String url;


    /**
     * Created with the activity on the UI thread, so posting to it moves callback work onto that
     * thread; onDestroy removes anything still queued.
     */
    private Handler mHandler = new Handler();
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();
    /**
     * Whether the description image list is shown; toggled by the flGoodsDetailOpen tap.
     */
    private boolean isExpan = false;
    private DetailProgressDialogFragment mDetailProgressDialogFragment;
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Product url from the detail response; the buy button does nothing while it is empty.
     */
    private String goods_url;

    /**
     * Opens this screen through ARouter, passing the id under GOOD_ID_KEY.
     */
    public static void toJdGoodsDetail(String itemId) {
        ARouter.getInstance().build("/app/jtk/item?id=").withString(GOOD_ID_KEY, itemId)
                .navigation();
    }

    /**
     * finishAfterTransition exists only from Lollipop on, so older versions use plain finish.
     */
    private void finishAfter() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_jd_goods_detail;
    }

    @Override
    public void initView() {
        // The requests below need goods_id and both models set first. A missing extra leaves
        // goods_id null, and getDoodsDetail then shows a toast and closes the screen.
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        mJdGoodsModel = new JdGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        // Scroll events go to onScrollChanged, which drives the back-to-top button and the refresh
        // switch.
        nsvJdGoodsDetail.setScrollViewListener(this);
        initRefreshView();
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    private void getGoodsDetailLike() {
        // Without a model or id nothing is sent; errors and failures of this request are ignored,
        // so the section stays as it was.
        if (mJdGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        mJdGoodsModel.getJdLike(ApiConstants.jtk_like, goods_id, new OnHomeInterface<List<JdGoodsBean>>() {

            @Override
            public void onSuccess(List<JdGoodsBean> result) {
                setGoodsLike(result);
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
     * A null or empty list leaves the section untouched. The spacing decoration is added only
     * together with the first adapter, because RecyclerView keeps every added decoration and
     * spacing would stack on each refresh. The layout manager and adapter are set again on every
     * call.
     */
    private void setGoodsLike(List<JdGoodsBean> result) {
        if (result == null || result.size() <= 0) {
            return;
        }
        if (mJdGoodsDetailLikeAdapter == null) {
            mJdGoodsDetailLikeAdapter = new JdGoodsDetailLikeAdapter();
            rvGoodsDetailLike.addItemDecoration(new SpaceItemDecoration(getResources()
                    .getDimensionPixelSize(R.dimen.dimen_5dp)));
        } else {
            mJdGoodsDetailLikeAdapter.notifyDataSetChanged();
        }
        mJdGoodsDetailLikeAdapter.addData(result);
        rvGoodsDetailLike.setHasFixedSize(true);
        // Two-column grid.
        rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsDetailLike.setAdapter(mJdGoodsDetailLikeAdapter);

    }

    private void getGoodsDetailDescx() {
        if (mJdGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        mJdGoodsModel.getJdDescx(ApiConstants.jtk_descx, goods_id, new OnHomeInterface<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                setImageList(result);
            }

            @Override
            public void onError(String t) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void setImageList(List<String> resultlist) {
        if (resultlist == null || resultlist.size() <= 0) {
            return;
        }
        if (mTbGoodsDetailImageAdapter == null) {
            mTbGoodsDetailImageAdapter = new TbGoodsDetailImageAdapter();
        } else {
            mTbGoodsDetailImageAdapter.notifyDataSetChanged();
        }
        mTbGoodsDetailImageAdapter.addData(resultlist);
        rvGoodsDetailImageList.setHasFixedSize(true);
        rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
        // Checked before setAdapter so the scroll listener is attached only on the first call;
        // later calls reuse the same adapter.
        boolean isFirstSet = rvGoodsDetailImageList.getAdapter() == null;
        rvGoodsDetailImageList.setAdapter(mTbGoodsDetailImageAdapter);
        if (isFirstSet) rvGoodsDetailImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the adapter is told it is scrolling; once it comes to
                // rest, scrolling is switched off and all rows are redrawn.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mTbGoodsDetailImageAdapter.setScrolling(false);
                    mTbGoodsDetailImageAdapter.notifyDataSetChanged();
                } else {
                    mTbGoodsDetailImageAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        LogUtils.logi(TAG + mTbGoodsDetailImageAdapter.getItemCount());
    }

    /**
     * An empty id ends the screen with a not-found toast. Otherwise the answer arrives in this
     * activity's onSuccess, onError or onFail.
     */
    private void getDoodsDetail() {
        if (TextUtils.isEmpty(goods_id)) {
            ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_noexistent));
            finish();
            return;
        }
        if (mJdGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        mJdGoodsModel.getJdGoodsDetail(ApiConstants.jtk_item, goods_id, this);
    }

    /**
     * Posted through mHandler so the refresh header is stopped on the UI thread, whichever thread
     * calls this.
     */
    public void finishRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(JdGoodsDetailBean result) {
        finishRefresh();
        ndvGoodsDetail.setVisibility(View.GONE);
        ivGoodsDetailShare.setVisibility(View.VISIBLE);
        flJdDetailBottom.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(String.valueOf(result.getIsCollect()))) {
            isCollection = result.getIsCollect();
            // false: showing the state stored on the server must not raise a toast.
            setIsCollection(isCollection, false);
        }
        if (result.getProduct() != null) {
            // isDestroyed needs API 17, hence the NewApi suppression; it keeps the image load from
            // starting on a destroyed activity.
            if (!TextUtils.isEmpty(result.getProduct().getPic()) && !isDestroyed()) {
                GlideLoadImageUtils.displayBitmapImage(ivJdGoodsDetailPic, result.getProduct().getPic());
            }
            goods_url = result.getProduct().getUrl();
            tvGoodsDetailTitle.setText(getTitle(result.getProduct().getTitle(), R.mipmap.iv_jd_goods_jdimage));
            tvGoodsPrice.setText(getString(R.string.module_brand_original_price) + TextNumUtils.formatText(String.valueOf(result.getProduct().getPrice())));
            // ORs in the strike-through flag so the original price is crossed out without losing
            // the paint's other flags.
            tvGoodsPrice.getPaint().setFlags(tvGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Set only when income is non-empty and not "0.00"; otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(result.getProduct().getIncome()) && !result.getProduct().getIncome().equals("0.00")) {
                tvGoodsBenefits.setText(getString(R.string.module_brand_benefits) + TextNumUtils.formatText(result.getProduct().getIncome()));
            }
            if (!TextUtils.isEmpty(String.valueOf(result.getProduct().getPrice())) && !TextUtils.isEmpty(String.valueOf(result.getProduct().getCoupon()))) {
                // Price after voucher is price minus coupon. For example, price 60 and coupon 10
                // give 50.0; String.valueOf turns it into "50.0", which TextNumUtils.formatText
                // then formats behind the currency string at 35dp size.
                double voucherMoney = Double.parseDouble(String.valueOf(result.getProduct().getPrice())) - Double.parseDouble(String.valueOf(result.getProduct().getCoupon()));
                tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(String.valueOf(voucherMoney)),
                        (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
            }
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // A non-zero coupon replaces the default buy label with the voucher label followed by
            // the coupon value.
            if (result.getProduct().getCoupon() != 0){
                immediatelyStr = getString(R.string.module_brand_voucher) + result.getProduct().getCoupon();
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);
            String shareDeposit = getString(R.string.module_brand_share_profit);
            // A non-zero share fee shows its amount; zero keeps the plain share label.
            if (result.getProduct().getShareFee() != 0d || result.getProduct().getShareFee() != 0.00){
                shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(String.valueOf(result.getProduct().getShareFee()));
            }
            tvGoodsDetailShare.setText(shareDeposit);
            // The share bean is filled now, but it is shown only after getQrcode adds the QR code
            // and link.
            mGoodsDetailShareBean.setSharePic(result.getProduct().getPic());
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());
            mGoodsDetailShareBean.setSharePrice(String.valueOf(result.getProduct().getPrice()));
            mGoodsDetailShareBean.setShareCoupon(String.valueOf(result.getProduct().getCoupon()));
            mGoodsDetailShareBean.setShareDeposit(String.valueOf(result.getProduct().getShareFee()));
            mGoodsDetailShareBean.setShareType("jtk");
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getIncome());
        }
    }

    /**
     * Prefixes the title with a non-breaking space and a space, then covers the first character
     * (span 0 to 1) with the image, so the icon sits before the text on the baseline. Bounds must
     * be set because ImageSpan draws within the drawable's bounds. An empty title returns null,
     * which leaves the TextView empty.
     */
    private SpannableString getTitle(String title, int image) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        SpannableString msp = new SpannableString("\u00A0 " + title);
        Drawable rightDrawable = getResources().getDrawable(image);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        msp.setSpan(new ImageSpan(rightDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * Error reply: posted to the UI thread, it replaces the content with the not-found message and
     * hides the share button and bottom bar. onFail does the same with the network-failure message
     * and image.
     */
    @Override
    public void onError(String error) {
        finishRefresh();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flJdDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_goods_detail_taobao_noexistent));
                ndvGoodsDetail.setImage(R.mipmap.iv_tb_goods_error);
            }
        });
    }

    @Override
    public void onFail() {
        finishRefresh();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flJdDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_network_detail_fail));
                ndvGoodsDetail.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    /**
     * Sends url, add or cancel as chosen by the last setIsCollection, together with the goods id.
     * Only a result of 0 updates the button, passing isCollection so the shown state flips and a
     * toast appears.
     */
    private void toCollection() {
        if (mCollectionModel == null || TextUtils.isEmpty(url)) {
            return;
        }
        mCollectionModel.toCollection(url, "1", "2", goods_id, new OnHomeInterface<Integer>() {
            @Override
            public void onSuccess(Integer result) {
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
     * isColl 0 shows the first icon and label and arms favorite_add; any other value shows the
     * other icon and label and arms favorite_cancel. In both cases isCollection becomes the
     * opposite of isColl, so successful taps alternate. Example: the server says 0, so add is
     * armed and isCollection is 1; a successful tap calls this with 1, so cancel is armed and
     * isCollection is 0.
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        String collection;
        Drawable top;
        if (isColl == 0) {
            top = getResources().getDrawable(R.mipmap.iv_tb_detail_collection);
            collection = getString(R.string.module_goods_detail_taobao_collection);
            url = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_fail));
            }
        } else {
            top = getResources().getDrawable(R.mipmap.iv_tb_detail_collection_un);
            collection = getString(R.string.module_goods_detail_taobao_collection_un);
            url = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) {
                ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_success));
            }
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here first.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    //获取二维码
    private void getQrcode() {
        if (mJdGoodsModel != null) {
            // Share goes through this request. On success the QR image url and share link are
            // added to the bean before the dialog opens; on error or failure no dialog appears.
            mJdGoodsModel.shareQrCode(ApiConstants.jtk_qrcode, goods_id, new OnHomeInterface<QrCodeBean>() {
                @Override
                public void onSuccess(QrCodeBean sQrcode) {
                    mGoodsDetailShareBean.setShareQrcode(sQrcode.getqRcodeUrl());
                    mGoodsDetailShareBean.setShareLink(sQrcode.getWeixinShareUrl());
                    toTbGoodsDetailShare(mGoodsDetailShareBean);
                }

                @Override
                public void onError(String t) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.
                    newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, TAG);
        }
    }

    private void isExpan(boolean isExpan) {
        if (isExpan) {
            rlGoodsDetailImageList.setVisibility(View.VISIBLE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_close);
            ivGoodsDetailOpen.setImageResource(R.mipmap.iv_detail_close);
        } else {
            rlGoodsDetailImageList.setVisibility(View.GONE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_open);
            ivGoodsDetailOpen.setImageResource(R.mipmap.iv_detail_open);
        }
    }

    @OnClick({R.id.flGoodsDetailOpen, R.id.flGoodsDetailShare, R.id.ivGoodsDetailShare,
            R.id.ivGoodsDetailBack, R.id.ivGoodsDetailTop, R.id.tvGoodsDetailCollection,
            R.id.tvGoodsDetailHome, R.id.flGoodsDetailPurchaseImmediately})
    public void click(View v) {
        switch (v.getId()) {
            //图文详情
            case R.id.flGoodsDetailOpen:
                isExpan = !isExpan;
                isExpan(isExpan);
                break;
            //分享
            case R.id.flGoodsDetailShare:
            case R.id.ivGoodsDetailShare:
                // A true result from ClickFilterUtils.filter drops this tap, on top of the
                // binder's own debouncing.
                if (ClickFilterUtils.filter()) {
                    return;
                }
                if (isLogin()) {
                    getQrcode();
                }
                break;
            case R.id.ivGoodsDetailBack:
                finishAfter();
                break;
            case R.id.ivGoodsDetailTop:
                // Scrolls the outer scroll view back to its top.
                nsvJdGoodsDetail.smoothScrollTo(0, 0);
                break;
            case R.id.tvGoodsDetailCollection:
                if (isLogin()) {
                    toCollection();
                }
                break;
            case R.id.tvGoodsDetailHome:
                toMain(MainActivity.MAIN_INDEX_ZF);
                break;
            //立即购买
            case R.id.flGoodsDetailPurchaseImmediately:
                // Needs login and a product url from a loaded detail.
                if (isLogin() && !TextUtils.isEmpty(goods_url)) {
                    openJumpDialog();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Dismisses the dialog from openJumpDialog so it is not left open after the screen loses
        // focus.
        if (mDetailProgressDialogFragment != null) {
            mDetailProgressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued posts so pending view updates never run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void toMain(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, false);
    }

    /**
     * Opens the product url through KeplerApiManager's web view service. Its status callback is
     * posted to the UI thread, where only status 3 acts, opening the returned url in
     * WebH5Activity; 0, 2, 4 and any other value do nothing.
     */
    private void toJdApp(String url) {
        OpenAppAction mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (status) {
                            case 3:
                                WebH5Activity.toWebH5(url);
                                break;
                            case 0:
                                break;
                            case 2:
                                break;
                            case 4:
                                break;
                        }
                    }
                });

            }
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(this, url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * Shows the progress dialog and gives it a callback; only when the dialog calls toThirdParty
     * is the product opened. goods_url is read at that moment.
     */
    private void openJumpDialog() {
        mDetailProgressDialogFragment =
                DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.THIRDPARTYTYPE_102);
        toFragment(mDetailProgressDialogFragment, "DetailProgressDialogFragment");
        mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
            @Override
            public void toThirdParty() {
                toJdApp(goods_url);
            }
        });
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Returns false after starting the login screen, so callers just skip their action.
        if (App.isLogin()) {
            return true;
        } else {
            toLogin();
            return false;
        }
    }

    /**
     * 跳转到登录页面
     */
    private void toLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resends all three requests. Only the detail request's callbacks stop the refresh header,
        // so the header ends when the detail answers.
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }


    @Override
    public void onScrollChanged(MyScollview scrollView, int x, int y, int oldx, int oldy) {
        int scrollY = y;
        // The top button appears only once the scroll passes the header image's height; for
        // example, with a 600px image it shows from y = 601.
        int topHeight = ivJdGoodsDetailPic.getMeasuredHeight();
        if (scrollY <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh works only at the very top, so a downward drag mid-page scrolls instead
        // of refreshing.
        if (scrollY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }
}
