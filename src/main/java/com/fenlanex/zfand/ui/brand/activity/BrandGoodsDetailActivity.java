/*
 * Shows the detail page for one brand item, whose id arrives as an intent extra. initView builds a
 * BrandModelImpl, requests the item, starts a fixed countdown and sets up the image banner. A
 * successful, non-null result is stored in mShkBean and written into the title, prices, share fee,
 * banner and description image list. Pull-to-refresh repeats the request with the same id. The
 * bound buttons open the cart, the spec-selection dialog or order confirmation, and onDestroy
 * tears down the countdown view.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.fenlanex.zfand.beans.ShkBean;
import com.fenlanex.zfand.ui.brand.OnBrandInterface;
import com.fenlanex.zfand.ui.brand.fragment.GoodSelectDialogFragment;
import com.fenlanex.zfand.ui.brand.model.BrandModel;
import com.fenlanex.zfand.ui.brand.model.BrandModelImpl;
import com.fenlanex.zfand.ui.home.adapter.ddk.GoodsDetailImageAdapter;
import com.fenlanex.zfand.ui.home.adapter.tbk.TbGoodsDetailImageAdapter;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.widget.CountDownView;

import java.util.List;

/**
 * 品牌商品详情
 */
@Route(path = "/app/shk/item?id=")
public class BrandGoodsDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivBrandDetailImage)
    RollPagerView ivBrandDetailImage;
    @BindView(R.id.tvBrandDetailNumber)
    TextView tvBrandDetailNumber;
    @BindView(R.id.tvBrandDetailText1)
    TextView tvBrandDetailText1;
    @BindView(R.id.tvBrandDetailText2)
    TextView tvBrandDetailText2;
    @BindView(R.id.cdvBrandDetailCountDown)
    CountDownView cdvBrandDetailCountDown;
    @BindView(R.id.tvBrandDetailTitle)
    TextView tvBrandDetailTitle;
    @BindView(R.id.tvBrandDetailVoucherPrice)
    TextView tvBrandDetailVoucherPrice;
    @BindView(R.id.tvBrandDetailPrice)
    TextView tvBrandDetailPrice;
    @BindView(R.id.tvBrandDetailIncome)
    TextView tvBrandDetailIncome;
    @BindView(R.id.rvBrandImages)
    RecyclerView rvBrandImages;
    @BindView(R.id.tvBrandDetailShareFee)
    TextView tvBrandDetailShareFee;
    @BindView(R.id.tvBrandDetailSave)
    TextView tvBrandDetailSave;
    /**
     * Item id read from the intent in initView and reused by every refresh.
     */
    private String pitemId;
    private BrandModel mBrandModel;
    private static final String TAG = "BrandGoodsDetailActivit";
    private GoodsDetailImageAdapter goodsDetailImageAdapter;
    private TbGoodsDetailImageAdapter mTbGoodsDetailImageAdapter;
    /**
     * Extra key shared by the sender, toBrandGoodsDetail, and the reader, initView.
     */
    private static final String PITEM_ID = "pitemId";
    /**
     * Starts as an empty bean, so the spec dialog gets a non-null item before the first load
     * succeeds; each non-null result replaces it.
     */
    private ShkBean mShkBean = new ShkBean();

    /**
     * 品牌商品跳转
     */
    public static void toBrandGoodsDetail(String pitemId) {
        // The path must match the @Route value exactly, including the query-like suffix, or
        // ARouter will not find this activity.
        ARouter.getInstance().build("/app/shk/item?id=")
                .withString(PITEM_ID, pitemId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_goods_detail;
    }

    @Override
    public void initView() {
        pitemId = getIntent().getStringExtra(PITEM_ID);
        refreshLayout.setOnRefreshListener(this);
        mBrandModel = new BrandModelImpl();
        getItem(pitemId);
        // A fixed 20 * 60 = 1200 is passed as the count time; it is not taken from the item data.
        setCountDown(20 * 60);
        // setImage uses the adapter created here, so a result must not be delivered before
        // setBanner has run.
        setBanner();
    }

    @Override
    public void initToolBar() {
        SetTranslanteBar();
    }

    /**
     * 设置轮播图(Android-RollViewPager)
     */
    private void setBanner() {
        ivBrandDetailImage.setPlayDelay(5000); //设置播放时间间隔
        ivBrandDetailImage.setAnimationDurtion(500);
        // Created once here; setImage later only hands it new image lists.
        goodsDetailImageAdapter=new GoodsDetailImageAdapter(ivBrandDetailImage,tvBrandDetailNumber);
        //设置适配器
        ivBrandDetailImage.setAdapter(goodsDetailImageAdapter);
        ivBrandDetailImage.setHintView(null);         //不显示指示器
    }

    /**
     * 设置主图
     */
    private void setImage(List<String> imageList) {
        // A null or empty list leaves the banner's current images untouched.
        if (imageList == null || imageList.size() <= 0) {
            return;
        }
        goodsDetailImageAdapter.setImgs(imageList);
    }

    /**
     * 获取商品
     */
    private void getItem(String pitemId) {
        // Ends the pull-to-refresh indicator as the request is issued; none of the callbacks below
        // touch it.
        finishRefresh();
        mBrandModel.getShkItem(ApiConstants.shk_item, pitemId, new OnBrandInterface<ShkBean>() {
            @Override
            public void onSuccess(ShkBean result) {
                // A null result is ignored, which keeps the previous bean and the views already
                // shown.
                if (result == null) {
                    return;
                }
                mShkBean = result;
                LogUtils.logi(TAG + "封装的数据--->" + result);
                setGoodsDetailData(result);
            }

            // onError shows the message supplied by the model; onFail has no message and shows a
            // fixed text.
            @Override
            public void onError(String msg) {
                ToastUitls.showMyToast(msg);
            }

            @Override
            public void onFail() {
                ToastUitls.showMyToast("加载失败");
            }
        });
    }

    /**
     * 设置商品数据
     */
    private void setGoodsDetailData(ShkBean result) {
        tvBrandDetailTitle.setText(result.getSpuName());
        // Adds the strike-through to the paint's existing flags.
        tvBrandDetailPrice.getPaint().setFlags(tvBrandDetailPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBrandDetailPrice.setText(getString(R.string.module_brand_original_price) + result.getOriginalPrice());
        // The currency sign and price form one string; the 25dp dimension is converted to pixels
        // by getDimension and truncated to int for the size span.
        tvBrandDetailVoucherPrice.setText(StringUtils.
                getAbsoluteSizeSpan((getString(R.string.module_brand_rmb) + result.getPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_25dp)));
        tvBrandDetailIncome.setText(getString(R.string.module_brand_benefits));
        String shareFee;
        // A null fee counts as empty, which also keeps equals from being called on null. Only an
        // empty value or exactly "0.00" gives the plain label. For example, "3.50" gives the
        // currency label plus "3.50", and "0" also takes that second branch.
        if (TextUtils.isEmpty(result.getShareFee()) || result.getShareFee().equals("0.00")) {
            shareFee = getString(R.string.module_brand_share_profit);
        } else {
            shareFee = getString(R.string.module_brand_share_profit_rmb) + result.getShareFee();
        }
        tvBrandDetailShareFee.setText(shareFee);

        // Head pictures go to the banner, and the description list goes to the RecyclerView below
        // it.
        setImage(result.getSkuHeadPictures());
        setImageList(result.getDescription());
    }

    /**
     * 设置图片列表
     */
    private void setImageList(List<String> imageList) {
        if (imageList == null || imageList.size() <= 0) {
            return;
        }
        // The adapter is reused across refreshes, so later results go into the same instance.
        if (mTbGoodsDetailImageAdapter == null) {
            mTbGoodsDetailImageAdapter = new TbGoodsDetailImageAdapter();
        }else{
            mTbGoodsDetailImageAdapter.notifyDataSetChanged();
        }
        mTbGoodsDetailImageAdapter.addData(imageList);
        rvBrandImages.setHasFixedSize(true);
        // A new LinearLayoutManager is set on every call.
        rvBrandImages.setLayoutManager(new LinearLayoutManager(this));
        // This must be read before setAdapter, which makes getAdapter non-null.
        boolean isFirstSet = rvBrandImages.getAdapter() == null;
        rvBrandImages.setAdapter(mTbGoodsDetailImageAdapter);
        // The scroll listener is registered once, with the first adapter.
        if (isFirstSet) rvBrandImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView's idle state: the scrolling flag is cleared and the list
                // redraws. Dragging or settling sets the flag.
                if (newState == 0) {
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
     * 设置倒计时
     */
    private void setCountDown(long time_long) {
        tvBrandDetailText1.setText("会场结束后5天发货");
        tvBrandDetailText2.setText("距离结束仅剩");
        int drawable = R.drawable.module_brand_count_down_bg;
        int tvSize = 13;
        // Each setter returns the view, so the chain gives the hour, minute and second cells the
        // same background and a size of 13. The end listener is attached after startCountDown.
        cdvBrandDetailCountDown.setCountTime(time_long)
                .setHourTvBackgroundRes(drawable)
                .setHourTvTextSize(tvSize)
                .setHourColonTvTextSize(tvSize)
                .setHourColonTvSize(15, 0)
                .setMinuteTvBackgroundRes(drawable)
                .setMinuteTvTextSize(tvSize)
                .setMinuteColonTvTextSize(tvSize)
                .setMinuteColonTvSize(15, 0)
                .setSecondTvBackgroundRes(drawable)
                .setSecondTvTextSize(tvSize)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        ToastUitls.showMyToast("结束");
                    }
                });
    }


    @OnClick({R.id.ivBrandDetailBack, R.id.ivBrandDetailShare, R.id.ivBrandDetailCart, R.id.tvBrandDetailService, R.id.tvBrandDetailSave, R.id.flBrandDetailShareFee, R.id.tvBrandDetailBuy})
    public void click(View v) {
        // The ids match the seven click targets wired by the view binder; back finishes, cart
        // opens the shopping cart, save opens spec selection, and buy opens order confirmation.
        switch (v.getId()) {
            case R.id.ivBrandDetailBack:
                finish();
                break;
            case R.id.ivBrandDetailShare:

                break;
            case R.id.ivBrandDetailCart:
                ShopCartActivity.toShopCart();
                break;
            case R.id.tvBrandDetailService:

                break;
            case R.id.tvBrandDetailSave://放入购物车
                goSelectGoodsSize();
                break;
            case R.id.flBrandDetailShareFee:

                break;
            case R.id.tvBrandDetailBuy://购买商品
                ConfirmOrderActivity.toConfirmOrder();
                break;
        }
    }

    /**
     * 显示放入购物车的商品规格选择
     */
    private void goSelectGoodsSize() {
        GoodSelectDialogFragment mGoodSelectDialogFragment = GoodSelectDialogFragment.newInstance(mShkBean);
        toFragment(mGoodSelectDialogFragment, "GoodSelectDialogFragment");
    }


    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with the id from the intent; getItem closes the indicator itself.
        getItem(pitemId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null once the bindings are cleared, so this check avoids calling
        // destoryCountDownView on null.
        if (cdvBrandDetailCountDown != null){
            cdvBrandDetailCountDown.destoryCountDownView();
        }
    }
}
