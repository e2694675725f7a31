/*
 * Shows one goods item and lets the user buy it in Taobao, share it or save it as a favourite. The
 * screen is opened through the ARouter route with a goods id and an optional picture URL. initView
 * starts three TbGoodsModel requests: the item, a list of similar goods and the image-text detail;
 * pull-to-refresh repeats all three. The item result comes back to this activity's own onSuccess,
 * onError and onFail, which either fill the price, title, coupon and share texts or show the
 * no-data view. The other two requests answer through anonymous callbacks that fill the two
 * RecyclerViews. pid, goods_url, url and the share bean stay unset until the item result arrives,
 * and purchase, share and favourite all rely on them.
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
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.GoodsDetailShareBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.beans.TbGoodsDetailBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbGoodsDetailImageAdapter;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbGoodsDetailLikeAdapter;
import com.fenlanex.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.fenlanex.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.fenlanex.zfand.ui.home.model.CollectionModel;
import com.fenlanex.zfand.ui.home.model.TbGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;
import com.fenlanex.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AlibcTradeUtils;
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
 * This path must match the one built in toTbGoodsDetail, or navigation from there finds no
 * activity.
 */
@Route(path = "/app/tbk/item?id=")
public class TbGoodsDetailActivity extends BaseActivity implements OnHomeInterface<TbGoodsDetailBean>, OnRefreshListener, MyScollview.ScrollViewListener {

    private static final String TAG = "TbGoodsDetailActivity--->";
    public static final int goods_detail_fig = 333;

    //商品跳转
    public static String GOOD_ID_KEY = "good_id_key";
    /**
     * Extra keys read back in initView. The id is required; the picture is optional and only lets
     * the main image show before the item result arrives.
     */
    public static String GOOD_PIC_KEY = "good_pic_key";


    @BindView(R.id.flTbDetailBottom)
    FrameLayout flTbDetailBottom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvTbGoodsDetail)
    MyScollview nsvTbGoodsDetail;//滚动试图

    @BindView(R.id.ivTbGoodsDetailPic)
    ImageView ivTbGoodsDetailPic;//商品主图
    @BindView(R.id.tvGoodsDetailTitle)
    TextView tvGoodsDetailTitle;//标题
    @BindView(R.id.tvGoodsVoucherPrice)
    TextView tvGoodsVoucherPrice;//券后价格
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;//原价
    @BindView(R.id.tvGoodsBenefits)
    TextView tvGoodsBenefits;//预估收益

    @BindView(R.id.tvGoodsDetailOpen)
    TextView tvGoodsDetailOpen;//展开图文详情
    @BindView(R.id.ivGoodsDetailOpen)
    ImageView ivGoodsDetailOpen;//展开图文详情 箭头
    @BindView(R.id.ndvGoodsDetail)
    NoDataView ndvGoodsDetail;

    @BindView(R.id.rlGoodsDetailImageList)
    RelativeLayout rlGoodsDetailImageList;//图文详情列表
    @BindView(R.id.rvGoodsDetailImageList)
    RecyclerView rvGoodsDetailImageList;//图文详情列表

    @BindView(R.id.rvGoodsDetailLike)
    RecyclerView rvGoodsDetailLike;//猜你喜欢

    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;//置顶

    @BindView(R.id.ivGoodsDetailShare)
    ImageView ivGoodsDetailShare;//分享
    @BindView(R.id.tvGoodsDetailCollection)
    TextView tvGoodsDetailCollection;//收藏
    @BindView(R.id.tvGoodsDetailPurchaseImmediately)
    TextView tvGoodsDetailPurchaseImmediately;//立即购买
    @BindView(R.id.tvGoodsDetailShare)
    TextView tvGoodsDetailShare;//分享赚

    /**
     * Holds the value to pass to setIsCollection on the next successful toggle, which is the
     * opposite of what is shown. For example, after setIsCollection(0, ...) it is 1 and the button
     * offers adding.
     */
    private int isCollection = 0;//是否收藏
    private DetailProgressDialogFragment mDetailProgressDialogFragment;//进度加载

    private TbGoodsDetailImageAdapter tbGoodsDetailImageAdapter;//图文详情
    private TbGoodsDetailLikeAdapter tbGoodsDetailLikeAdapter;//猜你喜欢

    private TbGoodsModel tbGoodsModel;//商品数据源请求
    private CollectionModel mCollectionModel;//收藏和取消收藏

    /**
     * Created while the activity is constructed, so its runnables run on the main looper.
     * onDestroy clears them.
     */
    private Handler mHandler = new Handler();

    private String goods_id;
    private String goods_pic;
    /**
     * goods_url and pid come from the item result; url is set by setIsCollection. Until then,
     * purchase and favourite have nothing to work with.
     */
    private String goods_url;
    private String pid;
    private String url;

    /**
     * Filled from the item result first, then from the QR-code result, before the share dialog
     * receives it.
     */
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();

    /**
     * Static entry point for other screens. Both values travel as string extras under the two
     * keys.
     */
    public static void toTbGoodsDetail(String obj, String picUrl) {
        ARouter.getInstance().build("/app/tbk/item?id=")
                .withString(TbGoodsDetailActivity.GOOD_ID_KEY, obj)
                .withString(TbGoodsDetailActivity.GOOD_PIC_KEY, picUrl).navigation();
    }

    /**
     * On API 21 and up, finishAfterTransition lets a shared-element exit transition play before
     * the activity closes. Older versions lack this method, so plain finish is used.
     */
    private void finishAfter(){
        if (Build.VERSION.SDK_INT >= 21){
            finishAfterTransition();
        }else{
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_tb_goods_detail;
    }

    /**
     * The models must exist, and goods_id must be read, before the requests start; otherwise
     * getDoodsDetail's empty-id check would always close the screen. When the id really is empty,
     * the other two calls skip themselves through the same check.
     */
    @Override
    public void initView() {
        tbGoodsModel = new TbGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        nsvTbGoodsDetail.setScrollViewListener(this);

        initRefreshView();
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        goods_pic = getIntent().getStringExtra(GOOD_PIC_KEY);
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Repeats the three requests. Only the item callbacks end the refresh animation, through
     * hideProgressBar; the like and image callbacks do not touch it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getDoodsDetail();
        getGoodsDetailLike();
        getGoodsDetailDescx();
    }

    //获取猜你喜欢数据
    private void getGoodsDetailLike(){
        // Skipped when there is no id. Errors and failures are ignored, so the list keeps whatever
        // it showed before.
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)){
            tbGoodsModel.getGoodsDetailLike(ApiConstants.tbkproduct_like, goods_id, new OnHomeInterface<List<TbGoodsBean>>() {
                @Override
                public void onSuccess(List<TbGoodsBean> result) {
                    TbGoodsDetailActivity.this.setGoodsLike(result);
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

    //设置猜你喜欢
    private void setGoodsLike(List<TbGoodsBean> result) {
        // A null or empty result leaves the list untouched. The adapter is created once and reused
        // on refresh. isFirst is captured before that, so the item decoration is added only once,
        // because each addItemDecoration call would stack more spacing.
        if (result != null && result.size()>0) {
            boolean isFirst = tbGoodsDetailLikeAdapter == null;
            if (tbGoodsDetailLikeAdapter == null) {
                tbGoodsDetailLikeAdapter = new TbGoodsDetailLikeAdapter();
            } else {
                tbGoodsDetailLikeAdapter.notifyDataSetChanged();
            }
            tbGoodsDetailLikeAdapter.addData(result);

            rvGoodsDetailLike.setHasFixedSize(true);
            // A two-column grid; a new layout manager is set on every call.
            rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
            if (isFirst) {
                rvGoodsDetailLike.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_5dp)));
            }
            rvGoodsDetailLike.setAdapter(tbGoodsDetailLikeAdapter);
        }
    }

    //获取图文详情数据
    private void getGoodsDetailDescx(){
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)){
            tbGoodsModel.getGoodsDetailDescx(ApiConstants.tbkproduct_descx, goods_id, new OnHomeInterface<TbGoodsDetailBean>() {
                @Override
                public void onSuccess(TbGoodsDetailBean result) {
                    // Only the image list of the result is used; setImageList ignores a null or
                    // empty list.
                    TbGoodsDetailActivity.this.setImageList(result.getImages());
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
     * 图片数据
     * @param resultlist
     */
    private void setImageList(List<String> resultlist) {
        // As with the like list, the adapter and the scroll listener are created only on the first
        // non-empty result, so refreshes do not stack listeners.
        if (resultlist != null && resultlist.size() > 0) {
            boolean isFirst = tbGoodsDetailImageAdapter == null;
            if (tbGoodsDetailImageAdapter == null) {
                tbGoodsDetailImageAdapter = new TbGoodsDetailImageAdapter();
            } else {
                tbGoodsDetailImageAdapter.notifyDataSetChanged();
            }
            tbGoodsDetailImageAdapter.addData(resultlist);
            rvGoodsDetailImageList.setHasFixedSize(true);
            rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
            rvGoodsDetailImageList.setAdapter(tbGoodsDetailImageAdapter);
            // While the list moves, the adapter is told it is scrolling. When it comes to rest
            // (SCROLL_STATE_IDLE), the flag is cleared and the whole list is rebound, so items
            // drawn during the scroll are drawn again with the flag off.
            if (isFirst) rvGoodsDetailImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        tbGoodsDetailImageAdapter.setScrolling(false);
                        tbGoodsDetailImageAdapter.notifyDataSetChanged();
                        LogUtils.logi(TAG+ "$$$$");
                    } else {
                        tbGoodsDetailImageAdapter.setScrolling(true);
                        LogUtils.logi(TAG+"¥¥¥¥");
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            LogUtils.logi(TAG + "" + tbGoodsDetailImageAdapter.getItemCount());
        }
    }

    private void getDoodsDetail() {
        // Without an id there is nothing to load: a toast appears and the screen closes. This
        // check also runs on every refresh, but goods_id does not change after initView.
        if (TextUtils.isEmpty(goods_id)){
            ToastUitls.showMyToast(getString(R.string.module_goods_detail_taobao_noexistent));
            finishAfter();
            return;
        }
        // The picture from the extras is shown at once, before the item request answers. onSuccess
        // uses the product picture only when no such picture was passed.
        if (!TextUtils.isEmpty(goods_pic)){
            GlideLoadImageUtils.displayBitmapImage(ivTbGoodsDetailPic, StringUtils.imageConver(goods_pic));
        }
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)){
            tbGoodsModel.getGoodsDetail(ApiConstants.tbkproduct_item, goods_id, this);
        }
    }

    /**
     * Both methods only end the pull-to-refresh animation. Posting through mHandler runs that on
     * the main looper, whichever thread calls them.
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     *商品详情数据
     * @param result
     */
    @Override
    @SuppressLint("NewApi")
    public void onSuccess(TbGoodsDetailBean result) {
        // Hides the no-data view and shows the share button and bottom bar, undoing what onError
        // or onFail set.
        hideProgressBar();
        ndvGoodsDetail.setVisibility(View.GONE);
        ivGoodsDetailShare.setVisibility(View.VISIBLE);
        flTbDetailBottom.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(String.valueOf(result.getIsCollect()))){
            // Sets the first favourite state from the server. Passing false shows no toast, and
            // url is set to the endpoint the next tap will call.
            isCollection = result.getIsCollect();
            setIsCollection(isCollection,false);
        }
        if (result.getProduct() != null){//商品详情
            if (!TextUtils.isEmpty(result.getProduct().getPid())){
                pid = result.getProduct().getPid();
            }
            // isDestroyed needs API 17, hence the NewApi suppression. The check keeps Glide from
            // loading into a destroyed activity.
            if (TextUtils.isEmpty(goods_pic) && !TextUtils.isEmpty(result.getProduct().getPic()) && !isDestroyed()){
                GlideLoadImageUtils.displayBitmapImage(ivTbGoodsDetailPic, result.getProduct().getPic());//商品主图
            }
            if (!TextUtils.isEmpty(result.getProduct().getUrl())){
                goods_url = result.getProduct().getUrl();//商品url
            }
            if (!TextUtils.isEmpty(result.getProduct().getTitle())){
                // getTitle puts the icon drawable in front of the title text.
                tvGoodsDetailTitle.setText(getTitle(result.getProduct().getTitle(), R.mipmap.iv_tb_detail_tao));//商品标题
            }
            if (!TextUtils.isEmpty(result.getProduct().getPrice())) {
                // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and crosses out the
                // original price.
                tvGoodsPrice.getPaint().setFlags(tvGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoodsPrice.setText(getString(R.string.module_brand_original_price) + TextNumUtils.formatText(result.getProduct().getPrice()));//商品原价
            }
            // Voucher price is price minus coupon: "39.90" and "10" give 29.9. It equals the price
            // when the coupon is empty, and stays 0 when the price is empty. Both values must parse
            // as decimals, because parseDouble throws NumberFormatException otherwise.
            double voucherMoney = 0;
            if (!TextUtils.isEmpty(result.getProduct().getPrice()) && !TextUtils.isEmpty(result.getProduct().getCoupon())) {
                voucherMoney = Double.parseDouble(result.getProduct().getPrice()) - Double.parseDouble(result.getProduct().getCoupon());
            } else if (!TextUtils.isEmpty(result.getProduct().getPrice())) {
                voucherMoney = Double.parseDouble(result.getProduct().getPrice());
            }
            // The voucher price follows the currency string and is sized to the 35dp dimension
            // through an absolute-size span.
            tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));//券后价

            // Income is compared as text, so only an empty value or the exact string 0.00 skips
            // it, and the view then keeps its layout text.
            if (!TextUtils.isEmpty(result.getProduct().getIncome()) && !result.getProduct().getIncome().equals("0.00")) {
                tvGoodsBenefits.setText(getString(R.string.module_brand_benefits) + TextNumUtils.formatText(result.getProduct().getIncome()));//预估收益
            }
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // The buy button shows the voucher label plus the coupon unless the coupon is empty or
            // exactly 0. For example, coupon 10 gives the voucher string followed by 10.
            if (!TextUtils.isEmpty(result.getProduct().getCoupon()) && !"0".equals(result.getProduct().getCoupon())) {
                immediatelyStr = getString(R.string.module_brand_voucher) + result.getProduct().getCoupon();
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);//优惠券

            String shareDeposit = getString(R.string.module_brand_share_profit);
            // An empty share fee, or exactly 0.00, falls back to the plain share-profit label.
            if (!TextUtils.isEmpty(result.getProduct().getShareFee()) && !result.getProduct().getShareFee().equals("0.00")) {
                shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(result.getProduct().getShareFee());
            }
            tvGoodsDetailShare.setText(shareDeposit);//分成金额

            // The share bean takes the raw values, not the formatted texts. getQrcode adds the QR
            // code and link later.
            mGoodsDetailShareBean.setSharePic(result.getProduct().getPic());
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());
            mGoodsDetailShareBean.setSharePrice(result.getProduct().getPrice());
            mGoodsDetailShareBean.setShareCoupon(result.getProduct().getCoupon());
            mGoodsDetailShareBean.setShareDeposit(result.getProduct().getShareFee());
            mGoodsDetailShareBean.setShareType("tbk");
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getIncome());
        }
    }

    /**
     * On screen, the image span over index 0 to 1 replaces the leading no-break space, and the
     * plain space after it separates icon and title. setBounds is needed because ImageSpan draws
     * the drawable at its bounds, which would otherwise be empty. Returns null for an empty title,
     * which the only caller never passes.
     */
    private SpannableString getTitle(String title,int image) {
        if (TextUtils.isEmpty(title)){
            return null;
        }
        SpannableString msp = new SpannableString("\u00A0 " + title);
        Drawable rightDrawable = getResources().getDrawable(image);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        msp.setSpan(new ImageSpan(rightDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    @Override
    public void onError(String error) {
        // Unlike onSuccess, the view changes here are posted through mHandler. The no-data view
        // shows the not-existent text and error image, and the share button and bottom bar are
        // hidden so nothing can act on a missing item.
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flTbDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_goods_detail_taobao_noexistent));
                ndvGoodsDetail.setImage(R.mipmap.iv_tb_goods_error);
            }
        });
    }

    @Override
    public void onFail() {
        // Same as onError, but with the network-failure text and image.
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvGoodsDetail.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flTbDetailBottom.setVisibility(View.GONE);
                ndvGoodsDetail.setContent(getString(R.string.module_network_detail_fail));
                ndvGoodsDetail.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    /**
     * Whether the image-text list is open. It starts closed and flips on each tap of
     * flGoodsDetailOpen.
     */
    private boolean isExpan = false;

    @OnClick({R.id.flGoodsDetailPurchaseImmediately, R.id.ivGoodsDetailShare, R.id.flGoodsDetailShare, R.id.ivGoodsDetailBack, R.id.ivGoodsDetailTop, R.id.tvGoodsDetailCollection, R.id.flGoodsDetailOpen, R.id.tvGoodsDetailHome})
    public void click(View v) {
        // Each case id matches a view the binder attached a listener to; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.flGoodsDetailOpen:
                isExpan = !isExpan;
                isExpan(isExpan);
                break;
            case R.id.tvGoodsDetailHome:
                toMain(MainActivity.MAIN_INDEX_ZF);
                break;
            case R.id.ivGoodsDetailBack:
                finishAfter();
                break;
            case R.id.ivGoodsDetailTop:
                nsvTbGoodsDetail.smoothScrollTo(0,0);
                break;
            // Both share controls take one path: a click rejected by ClickFilterUtils.filter
            // returns early, and app login is checked before the QR-code request.
            case R.id.ivGoodsDetailShare:
            case R.id.flGoodsDetailShare:
                if (ClickFilterUtils.filter()) {
                    return;
                }
                if (isLogin()) {
                    getQrcode();
                }
                break;
            // Purchase needs both logins. Without the app login, the login screen opens. Without
            // the Alibc login, the Taobao login is shown first and opens the jump dialog on
            // success.
            case R.id.flGoodsDetailPurchaseImmediately:
                if (isLogin()) {
                    if (AlibcLogin.getInstance().isLogin()) {
                        openJumpDialog();
                    } else {
                        aliLogin();
                    }
                }
                break;
            case R.id.tvGoodsDetailCollection:
                // toCollection does nothing until setIsCollection has set url from the item
                // result.
                if (isLogin()) {
                    toCollection();
                }
                break;
        }
    }

    private void toMain(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX,index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, false);
    }

    private void toCollection() {
        // Calls the add or cancel endpoint held in url. A result of 0 flips the display through
        // setIsCollection with a toast; any other result, an error or a failure leaves the display
        // as it is.
        if (mCollectionModel != null && !TextUtils.isEmpty(url)) {
            mCollectionModel.toCollection(url, "1", "1", goods_id, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    if (result == 0) {
                        setIsCollection(isCollection,true);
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
     * Trace: isColl 0 shows the favourite icon and text, points url at favorite_add and stores 1.
     * isColl 1 shows the remove icon and text, points url at favorite_cancel and stores 0. So a
     * server value of 0 followed by a successful add reaches the second branch and its toast.
     */
    private void setIsCollection(int isColl,boolean isPrompt) {
        Drawable top;
        String collection;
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
        // setCompoundDrawables does not size the drawable itself, so the bounds must be set here
        // or the icon is not drawn.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    private void getQrcode() {
        // The QR code and share link complete the share bean that onSuccess filled. If the request
        // errors or fails, no dialog appears.
        if (tbGoodsModel != null) {
            tbGoodsModel.getQrcode(ApiConstants.getQrcode, goods_id, new OnHomeInterface<QrCodeBean>() {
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
        // Skipped when the activity is finishing, since the answer can arrive after the user has
        // left.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, TAG);
        }
    }

    /**
     * Returns false after starting the login screen, so callers simply stop.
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
        bundle.putInt(MainActivity.MAIN_INDEX,MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    /**
     * 阿里登陆
     */
    private void aliLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                openJumpDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logi(TAG + "淘宝授权失败 " + msg + "--->" + code);
            }
        });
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

    /**
     * 打开淘宝
     */
    private void openJumpDialog() {
        // The Taobao page opens only when the progress dialog calls toThirdParty. The dialog
        // reference is kept so onPause can dismiss it.
        mDetailProgressDialogFragment = DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.THIRDPARTYTYPE_100);
        toFragment(mDetailProgressDialogFragment, "DetailProgressDialogFragment");
        mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
            @Override
            public void toThirdParty() {
                openTaobaoDetail(goods_url, AlibcTradeUtils.URL_PAGE);
            }
        });
    }

    /**
     * The goods URL is passed where the helper takes an item id, together with pid from the item
     * result.
     */
    private void openTaobaoDetail( String itemId,String page) {
        AlibcTradeUtils mAlibcTradeUtils = new AlibcTradeUtils();
        mAlibcTradeUtils.showDetailPage(this, pid, itemId, AlibcTradeUtils.TAOBAO, page);
    }

    @Override
    public void onScrollChanged(MyScollview scrollView, int x, int scrollY, int oldx, int oldy) {
        // The top button appears once the scroll passes the main picture's measured height. With a
        // 1080 px picture, scrollY 1080 keeps it hidden and 1081 shows it.
        int topHeight = ivTbGoodsDetailPic.getMeasuredHeight();
        if (scrollY <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh is enabled only at scrollY 0, so pulling down inside scrolled content
        // scrolls instead of refreshing.
        refreshLayout.setEnabled(scrollY == 0);
    }

    @Override
    protected void onPause() {
        // Dismisses the progress dialog when the screen is paused, so it is not still open when
        // the user returns.
        if (mDetailProgressDialogFragment != null) {
            mDetailProgressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops pending finishRefresh and no-data runnables so none touch views after destroy.
        // Glide requests for the application context are then paused, and the Alibc trade SDK is
        // released before the base class tears down.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        AlibcTradeSDK.destory();
        super.onDestroy();
    }
}
