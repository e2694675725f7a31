/*
 * Shows the detail screen for one product, whose id is read from the launching intent. The screen
 * is driven by three requests through the product model: the main detail, a list of similar items
 * and a list of description images. initView creates the models, wires up scrolling,
 * pull-to-refresh and the banner, then sends all three requests, and a pull refresh sends them
 * again. The activity itself receives the main detail callbacks, which fill the title, prices,
 * collection state and a share bean; getQrcode later completes that bean and hands it to the share
 * dialog. Clicks are dispatched by view id, and actions that need an account first send the user
 * to login.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.GoodsDetailShareBean;
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.beans.PddGoodsDetailBean;
import com.fenlanex.zfand.beans.PddImageArrBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.ddk.GoodsDetailImageAdapter;
import com.fenlanex.zfand.ui.home.adapter.ddk.PddGoodsDetailImageAdapter;
import com.fenlanex.zfand.ui.home.adapter.ddk.PddGoodsDetailLikeAdapter;
import com.fenlanex.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.fenlanex.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.PddGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ClickFilterUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.VersionUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.MyScollview;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 拼多多商品详情
 */
@Route(path = "/app/ddk/item?id=")
public class PddGoodsDetailActivity extends BaseActivity implements OnHomeInterface<PddGoodsDetailBean>, OnRefreshListener, MyScollview.ScrollViewListener {
    /**
     * This is the tag under which the share dialog fragment is shown.
     */
    private static final String TAG = "PddGoodsDetailActivity--->";
    public static final int goods_detail_fig = 333;
    /**
     * Extra key for the product id: toPddGoodsDetail writes it and initView reads it back.
     */
    public static String GOOD_ID_KEY = "good_id_key";
    /**
     * The view binder writes these fields directly from the same package and nulls them on unbind,
     * so they must stay non-private.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvPddGoodsDetail)
    MyScollview nsvPddGoodsDetail;
    @BindView(R.id.flPddGoodsDetailTop)
    FrameLayout flPddGoodsDetailTop;
    @BindView(R.id.flPddDetailBottom)
    FrameLayout flPddDetailBottom;
    @BindView(R.id.ivPddGoodsDetailPic)
    RollPagerView ivPddGoodsDetailPic;
    @BindView(R.id.tvPddGoodsDetailNumber)
    TextView tvPddGoodsDetailNumber;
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
    @BindView(R.id.ivGoodsDetailShare)
    ImageView ivGoodsDetailShare;
    @BindView(R.id.tvGoodsDetailCollection)
    TextView tvGoodsDetailCollection;
    @BindView(R.id.tvGoodsDetailPurchaseImmediately)
    TextView tvGoodsDetailPurchaseImmediately;
    @BindView(R.id.tvGoodsDetailShare)
    TextView tvGoodsDetailShare;

    /**
     * Created in initView. Each request method checks it for null first, so a request made before
     * initView does nothing.
     */
    private PddGoodsModel pddGoodsModel;
    /**
     * Created once in setBanner together with the page counter text view, and given the product's
     * pictures in onSuccess.
     */
    private GoodsDetailImageAdapter goodsDetailImageAdapter;/*轮播图Adapter*/
    private PddGoodsDetailImageAdapter pddGoodsDetailImageAdapter;/*商品详情图片列表Adapter*/
    private PddGoodsDetailLikeAdapter pddGoodsDetailLikeAdapter;/*猜你喜欢商品Adapter*/
    private DetailProgressDialogFragment mDetailProgressDialogFragment;
    private CollectionModel mCollectionModel;
    private String goods_id;//商品id
    /**
     * setIsCollection switches this between the add and cancel endpoints. toCollection does
     * nothing while it is still null, that is, before the first setIsCollection call.
     */
    private String url;//添加收藏url
    private String goods_url;//推广连接
    private String urlScheme;//跳转拼多多
    private int isCollection = 0;//收藏标志位，0表示没收藏
    /**
     * Created during construction, so it posts to the activity's main thread. Its queue is cleared
     * in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Filled in stages: onSuccess copies the product fields, then getQrcode adds the QR code and
     * link just before the share dialog is shown.
     */
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();
    private boolean isExpan = false;//详情是否展开

    /**
     * Navigates through ARouter to the path on this class's Route annotation, passing the id under
     * GOOD_ID_KEY. The path here must match that annotation exactly.
     */
    public static void toPddGoodsDetail(String itemId) {
        ARouter.getInstance().build("/app/ddk/item?id=").withString(GOOD_ID_KEY, itemId).navigation();
    }

    //判断关闭方式
    private void finishAfter() {
        // finishAfterTransition exists only from API 21, so older devices fall back to a plain
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_pdd_goods_detail;
    }

    @Override
    public void initView() {
        // A missing id is not rejected here; getDoodsDetail shows a toast and finishes the
        // activity instead.
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        pddGoodsModel = new PddGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        nsvPddGoodsDetail.setScrollViewListener(this);
        //三个网络请求
        initRefreshView();
        // The banner adapter must exist before the detail request, because onSuccess passes the
        // product pictures to it.
        setBanner();
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }

    private void setBanner() {
        //设置播放时间间隔
        ivPddGoodsDetailPic.setPlayDelay(5000);
        //设置动画时长
        ivPddGoodsDetailPic.setAnimationDurtion(500);
        // Assigning the adapter inside the call keeps a reference so onSuccess can supply the
        // images later.
        ivPddGoodsDetailPic.setAdapter(goodsDetailImageAdapter = new GoodsDetailImageAdapter(ivPddGoodsDetailPic, tvPddGoodsDetailNumber));
        ivPddGoodsDetailPic.setHintView(null);
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    private void initRefreshView() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reissues the same three requests. Only the main detail's callbacks end the
        // refresh animation, through hideProgressBar.
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }

    /**
     * 获取商品猜你喜欢
     */
    private void getGoodsDetailLike() {
        if (pddGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            pddGoodsModel.getPddLike(ApiConstants.ddk_like, goods_id, new OnHomeInterface<List<PddGoodsBean>>() {
                @Override
                public void onSuccess(List<PddGoodsBean> result) {
                    setGoodsLike(result);
                }

                // Errors and failures are ignored, so the similar-items grid keeps whatever it
                // showed before.
                @Override
                public void onError(String t) {
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 设置商品猜你喜欢
     *
     * @param result
     */
    private void setGoodsLike(List<PddGoodsBean> result) {
        // A null or empty list leaves the grid untouched. Later calls reuse the existing adapter
        // and hand it the new list through addData.
        if (result != null) {
            if (result.size() > 0) {
                if (pddGoodsDetailLikeAdapter == null) {
                    pddGoodsDetailLikeAdapter = new PddGoodsDetailLikeAdapter();
                } else {
                    pddGoodsDetailLikeAdapter.notifyDataSetChanged();
                }
                pddGoodsDetailLikeAdapter.addData(result);
                rvGoodsDetailLike.setHasFixedSize(true);
                // A two-column grid is used, and a new layout manager is set on every call.
                rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
                // The adapter is still null only on the first call, so the spacing decoration is
                // added once; adding it on every refresh would stack the spacing.
                if (rvGoodsDetailLike.getAdapter() == null)
                    rvGoodsDetailLike.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_5dp)));
                rvGoodsDetailLike.setAdapter(pddGoodsDetailLikeAdapter);
            }
        }
    }

    /**
     * 获取商品描述
     */
    private void getGoodsDetailDescx() {
        if (pddGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            pddGoodsModel.getPddDescx(ApiConstants.ddk_descx, goods_id, new OnHomeInterface<List<PddImageArrBean>>() {
                @Override
                public void onSuccess(List<PddImageArrBean> result) {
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
    }

    /**
     * 设置商品详情图片列表
     *
     * @param resultlist
     */
    private void setImageList(List<PddImageArrBean> resultlist) {
        // A null or empty result leaves the description image list as it was; later calls reuse
        // the adapter and pass it the new list.
        if (resultlist != null) {
            if (resultlist.size() > 0) {
                if (pddGoodsDetailImageAdapter == null) {
                    pddGoodsDetailImageAdapter = new PddGoodsDetailImageAdapter();
                } else {
                    pddGoodsDetailImageAdapter.notifyDataSetChanged();
                }
                pddGoodsDetailImageAdapter.addData(resultlist);
                rvGoodsDetailImageList.setHasFixedSize(true);
                rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
                // The check is captured before setAdapter because the adapter is never null
                // afterwards. The scroll listener must be added only once, or each refresh would
                // stack another listener.
                boolean isFirstSet = rvGoodsDetailImageList.getAdapter() == null;
                rvGoodsDetailImageList.setAdapter(pddGoodsDetailImageAdapter);
                /*rv 滚动优化*/
                if (isFirstSet) rvGoodsDetailImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // While the list moves, the adapter is marked as scrolling. When the list
                        // stops, the flag is cleared and the whole list is rebound with scrolling
                        // off.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止的时候
                            pddGoodsDetailImageAdapter.setScrolling(false);
                            pddGoodsDetailImageAdapter.notifyDataSetChanged();//刷新数据
                        } else {//正在滑动
                            pddGoodsDetailImageAdapter.setScrolling(true);
                        }
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
        }
    }

    /**
     * 获取商品详情
     */
    private void getDoodsDetail() {
        // An empty id means nothing can load, so the user gets a toast and the screen closes.
        // goods_id does not change after initView, so a refresh repeats the same outcome.
        if (TextUtils.isEmpty(goods_id)) {
            ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_noexistent));
            finish();
            return;
        }
        if (pddGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            // The activity is its own callback, so the result arrives in onSuccess, onError or
            // onFail below.
            pddGoodsModel.getPddGoodsDetail(ApiConstants.ddk_item, goods_id, this);
        }
    }

    /**
     * 结束刷新
     */
    public void showProgressBar() {
        // Posting through the handler runs finishRefresh on the main thread, whichever thread
        // calls this; hideProgressBar posts the same call.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 隐藏加载
     */
    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(PddGoodsDetailBean result) {
        // Ends the refresh, hides the no-data view, and shows the share icon and bottom bar again
        // after an earlier error.
        hideProgressBar();
        ndvGoodsDetail.setVisibility(View.GONE);
        ivGoodsDetailShare.setVisibility(View.VISIBLE);
        flPddDetailBottom.setVisibility(View.VISIBLE);
        //获取是否收藏
        if (!TextUtils.isEmpty(String.valueOf(result.getIsCollect()))) {
            // The stored flag is drawn without a toast, so loading the page shows the collection
            // state silently.
            isCollection = result.getIsCollect();
            setIsCollection(isCollection, false);
        }
        //商品昵称以及其他详细信息
        if (result.getProduct() != null) {
            // Pictures are replaced only when the list is non-empty, so a refresh that returns no
            // pictures keeps the old banner.
            if (result.getProduct().getPics() != null && result.getProduct().getPics().size() > 0) {
                goodsDetailImageAdapter.setImgs(result.getProduct().getPics());
            }
            goods_url = result.getProduct().getShortUrl();
            urlScheme = result.getProduct().getUrlScheme();
            // getTitle puts an icon before the title text. An empty title gives null, which leaves
            // the text view empty.
            tvGoodsDetailTitle.setText(getTitle(result.getProduct().getTitle(), R.mipmap.iv_pdd_goods_pddimage));
            tvGoodsPrice.setText(getString(R.string.module_brand_pdd_price) + TextNumUtils.formatText(String.valueOf(result.getProduct().getPrice())));
            // The strike-through flag is OR-ed into the paint's existing flags, so the other flags
            // stay as they were and the original price is crossed out.
            tvGoodsPrice.getPaint().setFlags(tvGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            if (!TextUtils.isEmpty(result.getProduct().getIncome())) {
                // An income of exactly "0.00" is not shown, and the text view keeps whatever it
                // already held.
                if (!result.getProduct().getIncome().equals("0.00")) {
                    tvGoodsBenefits.setText(getString(R.string.module_brand_benefits) + TextNumUtils.formatText(result.getProduct().getIncome()));
                }
            }
            //现价
            if (!TextUtils.isEmpty(String.valueOf(result.getProduct().getPrice())) && !TextUtils.isEmpty(String.valueOf(result.getProduct().getCoupon()))) {
                // The price after the coupon is computed by turning both values into strings and
                // parsing them back as doubles. For example, a price of 20 and a coupon of 5 give
                // 15.0, which TextNumUtils.formatText formats after the currency sign.
                double voucherMoney = Double.parseDouble(String.valueOf(result.getProduct().getPrice())) - Double.parseDouble(String.valueOf(result.getProduct().getCoupon()));
                // The size argument is the 35dp dimension converted to pixels and truncated to an
                // int.
                tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
            }
            // 优惠券设置
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // A zero coupon keeps the plain purchase label. Otherwise the label is the voucher
            // text followed by the coupon value, appended without formatting.
            if (result.getProduct().getCoupon() != 0) {
                immediatelyStr = getString(R.string.module_brand_voucher) + result.getProduct().getCoupon();
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);
            // 分享赚
            String shareDeposit = getString(R.string.module_brand_share_profit);
            // A zero share fee keeps the generic share label. Otherwise the label is the currency
            // text followed by the formatted fee.
            if (result.getProduct().getShareFee() != 0 || result.getProduct().getShareFee() != 0) {
                shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(String.valueOf(result.getProduct().getShareFee()));
            }
            tvGoodsDetailShare.setText(shareDeposit);

            // Share fields are copied now so getQrcode only has to add the QR code and link. The
            // share type is fixed to "ddk".
            mGoodsDetailShareBean.setSharePic(result.getProduct().getSpic());
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());
            mGoodsDetailShareBean.setSharePrice(String.valueOf(result.getProduct().getPrice()));
            mGoodsDetailShareBean.setShareCoupon(String.valueOf(result.getProduct().getCoupon()));
            mGoodsDetailShareBean.setShareDeposit(String.valueOf(result.getProduct().getShareFee()));
            mGoodsDetailShareBean.setShareType("ddk");
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getIncome());
        }
    }

    /**
     * 设置图片标题
     *
     * @param title
     * @param image
     * @return
     */
    private SpannableString getTitle(String title, int image) {
        // A null or empty title returns null before any span work is done.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        // On screen the no-break space at index 0 is replaced by the icon, and the plain space
        // after it separates the icon from the title.
        String start = "\u00a0 ";//首字符用于放置图片
        SpannableString msp = new SpannableString(start + title);
        Drawable redMan = getResources().getDrawable(image);
        // An ImageSpan draws its drawable within the drawable's bounds, so without them the icon
        // would have zero size; the intrinsic size keeps the image's own dimensions.
        redMan.setBounds(0, 0, redMan.getIntrinsicWidth(), redMan.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(redMan, ImageSpan.ALIGN_BASELINE);
        msp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
        // Error and failure differ only in the message and image shown in the no-data view. Both
        // hide the share icon and bottom bar so no action can run on a product that failed to
        // load.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flPddDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_goods_detail_taobao_noexistent));
                ndvGoodsDetail.setImage(R.mipmap.iv_tb_goods_error);
            }
        });
    }

    @Override
    public void onFail() {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flPddDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_network_detail_fail));
                ndvGoodsDetail.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @OnClick({R.id.ivGoodsDetailBack, R.id.tvGoodsDetailHome, R.id.tvGoodsDetailCollection, R.id.flGoodsDetailOpen, R.id.ivGoodsDetailTop, R.id.flGoodsDetailPurchaseImmediately, R.id.ivGoodsDetailShare, R.id.flGoodsDetailShare})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.flGoodsDetailOpen://是否展开详情
                // Flips the field and passes the new value, so each tap alternates between open
                // and closed.
                isExpan(isExpan = !isExpan);
                break;
            case R.id.flGoodsDetailPurchaseImmediately:
                // Purchase needs a login and a loaded promotion link. Without a login, isLogin
                // opens the login screen; without a link, nothing happens.
                if (isLogin() && !TextUtils.isEmpty(goods_url)) openJumpDialog();
                break;
            case R.id.flGoodsDetailShare:
            case R.id.ivGoodsDetailShare:
                // When ClickFilterUtils.filter returns true the tap is dropped before any login
                // check or request.
                if (ClickFilterUtils.filter()) return;
                if (isLogin()) getQrcode();
                break;
            case R.id.ivGoodsDetailBack://返回按钮
                finishAfter();
                break;
            case R.id.ivGoodsDetailTop:
                // Scrolls back to the top; onScrollChanged then hides this button once scrollY is
                // no more than the top block's height.
                nsvPddGoodsDetail.smoothScrollTo(0, 0);
                break;
            case R.id.tvGoodsDetailCollection:
                if (isLogin()) toCollection();
                break;
            case R.id.tvGoodsDetailHome:
                toMain(MainActivity.MAIN_INDEX_ZF);
                break;
        }
    }

    /**
     * 首页
     */
    private void toMain(int index) {
        // The index is passed to the main screen under MainActivity.MAIN_INDEX.
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, false);
    }

    /**
     * 商品收藏
     */
    private void toCollection() {
        // Sends whichever endpoint setIsCollection last stored in url, add or cancel. The fixed
        // string arguments are passed as given.
        if (mCollectionModel != null && !TextUtils.isEmpty(url)) {
            mCollectionModel.toCollection(url, "1", "3", goods_id, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    // Only a result of 0 redraws the button. isCollection already holds the state
                    // to show next, so passing it flips the display.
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
    }

    /**
     * 设置是否收藏
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        // Draws the state given, then prepares the opposite action. For example, isColl 0 shows
        // the collect icon, sets url to the add endpoint and stores 1 in isCollection. A later
        // successful toCollection passes that 1 back, which shows the un-collect icon, switches
        // url to cancel and stores 0.
        Drawable top;
        String collection;
        if (isColl == 0) {
            top = getResources().getDrawable(R.mipmap.iv_tb_detail_collection);
            collection = getString(R.string.module_goods_detail_taobao_collection);
            url = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_fail));
        } else {
            top = getResources().getDrawable(R.mipmap.iv_tb_detail_collection_un);
            collection = getString(R.string.module_goods_detail_taobao_collection_un);
            url = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_collection_success));
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set first here from its
        // minimum size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    /**
     * 获取分享二维码
     */
    private void getQrcode() {
        if (pddGoodsModel != null) {
            pddGoodsModel.shareQrCode(ApiConstants.ddk_qrcode, goods_id, new OnHomeInterface<QrCodeBean>() {
                @Override
                public void onSuccess(QrCodeBean sQrcode) {
                    // The QR image URL and share link complete the bean that onSuccess filled
                    // before the dialog opens.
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

    /**
     * 商品分享弹窗
     *
     * @param mTbGoodsBean
     */
    private void
    toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // The dialog is skipped while the activity is finishing, so it never appears on a screen
        // that is closing.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, TAG);
        }
    }


    /**
     * 是否登录
     *
     * @return
     */
    private boolean isLogin() {
        // A false result has already opened the login screen, so callers only need to skip their
        // own action.
        if (App.isLogin()) {
            return true;
        } else {
            toLogin();
            return false;
        }
    }


    /**
     * 跳转登录
     */
    private void toLogin() {
        // The main-screen index is passed along with the login request.
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    /**
     * 显示详情信息
     *
     * @param isExpan true 打开 false 关闭
     */
    private void isExpan(boolean isExpan) {
        // Open shows the description image block and switches the label and arrow to their close
        // forms; closed reverses all three.
        if (isExpan) {//打开
            rlGoodsDetailImageList.setVisibility(View.VISIBLE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_close);
            ivGoodsDetailOpen.setImageResource(R.mipmap.iv_detail_close);
        } else {
            rlGoodsDetailImageList.setVisibility(View.GONE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_open);
            ivGoodsDetailOpen.setImageResource(R.mipmap.iv_detail_open);
        }
    }

    /**
     * 跳转判断
     */
    private String pddPackageName = "com.xunmeng.pinduoduo";

    /**
     * When the package in pddPackageName is installed, a progress dialog offers the jump into that
     * app. Otherwise the promotion link opens in the in-app web page.
     */
    private void openJumpDialog() {
        if (VersionUtils.isApplicationAvilible(this, pddPackageName)) {
            /*跳转至第三方APP*/
            mDetailProgressDialogFragment = DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.THIRDPARTYTYPE_101);
            toFragment(mDetailProgressDialogFragment, "DetailProgressDialog");
            // The listener is attached right after the dialog is shown. When the dialog invokes
            // toThirdParty, the activity opens urlScheme, which onSuccess must already have
            // loaded.
            mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
                @Override
                public void toThirdParty() {
                    ActivityUtils.startActivity(PddGoodsDetailActivity.this, urlScheme);
                }
            });
        } else {
            WebH5Activity.toWebH5(goods_url);
        }
    }

    @Override
    public void onScrollChanged(MyScollview scrollView, int x, int scrollY, int oldx, int oldy) {
        //判断是否在第一页
        int topHeight = flPddGoodsDetailTop.getMeasuredHeight();
        // The back-to-top button appears only after the scroll passes the top block. For example,
        // with a 600px top block it shows from scrollY 601 onward.
        if (scrollY <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh is enabled only at the very top, so a downward drag inside scrolled
        // content scrolls the page instead of refreshing it.
        if (scrollY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        // The jump dialog is dismissed whenever the activity pauses, for example when the other
        // app opens, so it is no longer showing on return.
        if (mDetailProgressDialogFragment != null) {
            mDetailProgressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes pending posts so no queued runnable touches the views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        super.onDestroy();
    }
}
