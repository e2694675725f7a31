/*
 * Shows a brand page with a pull-to-refresh layout, a countdown widget, a horizontal date strip, a
 * horizontal brand row and a vertical brand list, all filled with fixed sample data. initView
 * creates the model, registers the refresh listener, fills the three lists and starts the
 * countdown. The lazy first load and every pull-to-refresh both go through getExhibit, which
 * closes the refresh indicator and asks BrandModel for exhibit data. Tapping the cart icon opens
 * the shop cart, and the countdown is destroyed with the view.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.beans.BrandBean;
import com.fenlanex.zfand.ui.brand.OnBrandInterface;
import com.fenlanex.zfand.ui.brand.activity.ShopCartActivity;
import com.fenlanex.zfand.ui.brand.adapter.BrandAdapter;
import com.fenlanex.zfand.ui.brand.adapter.BrandDateTimeAdapter;
import com.fenlanex.zfand.ui.brand.model.BrandModel;
import com.fenlanex.zfand.ui.brand.model.BrandModelImpl;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.widget.CountDownView;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BaseLazyFragment implements OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cdvBrandCountDown)
    CountDownView cdvBrandCountDown;
    @BindView(R.id.rvBrandDate)
    RecyclerView rvBrandDate;
    @BindView(R.id.rvBrandHorizontal)
    RecyclerView rvBrandHorizontal;
    @BindView(R.id.rvBrandVertical)
    RecyclerView rvBrandVertical;

    /**
     * Created in initView; getExhibit dereferences it, so initView has to run before any load or
     * refresh.
     */
    private BrandModel mBrandModel;
    /**
     * The three adapters are kept across calls, so running an init method again reuses the
     * existing adapter instead of making a new one.
     */
    private BrandDateTimeAdapter mBrandDateTimeAdapter;
    private BrandAdapter mBrandHorizontal;
    private BrandAdapter mBrandVertical;

    @Override
    protected void onLazyLoad() {
        // onRefresh calls the same method, so the first load and pull-to-refresh share one path.
        getExhibit();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_brand;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBrandModel = new BrandModelImpl();
        // Without this registration onRefresh is never called and pulling the layout would not
        // reload.
        refreshLayout.setOnRefreshListener(this);
        //时间
        initBrandDateTime();
        //水平品牌
        initBrandHorizontal();
        //垂直品牌
        initBrandVertical();
        //倒计时
        setCountDown(1200L);
    }

    @OnClick({R.id.ivBrandCart})
    public void click(View v) {
        // The binder attaches this handler only to the cart icon, so this branch is the one that
        // runs.
        if (v.getId() == R.id.ivBrandCart) {
            ShopCartActivity.toShopCart();
        }
    }

    private void getExhibit() {
        // Closes the refresh indicator before the request is made, so the spinner stops at once
        // rather than when the callbacks arrive.
        hideProgressBar();
        mBrandModel.getExhibit(ApiConstants.shk_exhibit, new OnBrandInterface() {
            @Override
            public void onSuccess(Object obj) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    private void setCountDown(long time_long) {
        // Hour and minute cells share one background, a text size of 13 and a colon coloured
        // 2d2d2d. The second cell uses the same background and size and has no colon after it. The
        // end listener is attached through the same chain after startCountDown.
        cdvBrandCountDown.setCountTime(time_long)
                .setHourTvBackgroundRes(R.drawable.module_brand_count_down_bg)
                .setHourTvTextSize(13)
                .setHourColonTvTextColorHex("#2d2d2d")
                .setHourColonTvTextSize(13)
                .setHourColonTvSize(15, 0)
                .setMinuteTvBackgroundRes(R.drawable.module_brand_count_down_bg)
                .setMinuteTvTextSize(13)
                .setMinuteColonTvTextColorHex("#2d2d2d")
                .setMinuteColonTvTextSize(13)
                .setMinuteColonTvSize(15, 0)
                .setSecondTvBackgroundRes(R.drawable.module_brand_count_down_bg)
                .setSecondTvTextSize(13)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        // Runs when the countdown reaches its end and shows a short toast.
                        ToastUitls.showMyToast("结束");
                    }
                });
    }

    /**
     * 隐藏loading的progressbar
     */
    public void hideProgressBar() {
        // refreshLayout is only touched while the fragment is attached to an activity.
        if (isAdded()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 初始化 品牌时间
     */
    private void initBrandDateTime() {
        // Five empty strings make the date strip show five items; what each item displays is left
        // to BrandDateTimeAdapter.
        List<String> mDates = new ArrayList<>();
        mDates.add("");
        mDates.add("");
        mDates.add("");
        mDates.add("");
        mDates.add("");
        // On the first call the adapter is created. On later calls the existing adapter is
        // notified and then handed the new list.
        if (mBrandDateTimeAdapter == null) {
            mBrandDateTimeAdapter = new BrandDateTimeAdapter(getActivity());
        } else {
            mBrandDateTimeAdapter.notifyDataSetChanged();
        }
        mBrandDateTimeAdapter.setmDate(mDates);
        // A horizontal LinearLayoutManager makes the date strip scroll sideways.
        LinearLayoutManager mLinearManager = new LinearLayoutManager(getActivity());
        mLinearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrandDate.setLayoutManager(mLinearManager);
        rvBrandDate.setAdapter(mBrandDateTimeAdapter);
    }

    /**
     * 初始化 水平品牌
     */
    private void initBrandHorizontal() {
        //test
        BrandBean mBrandBean1 = new BrandBean();
        BrandBean mBrandBean2 = new BrandBean();
        BrandBean mBrandBean3 = new BrandBean();
        List<BrandBean> mDates = new ArrayList<>();
        mDates.add(mBrandBean1);
        mDates.add(mBrandBean2);
        mDates.add(mBrandBean3);
        if (mBrandHorizontal == null) {
            mBrandHorizontal = new BrandAdapter();
        } else {
            mBrandHorizontal.notifyDataSetChanged();
        }
        mBrandHorizontal.addData(mDates);
        // The horizontal row passes 100 and the vertical list passes 200 to the same BrandAdapter
        // class, which tells the two lists apart by this value.
        mBrandHorizontal.setLayoutType(100);
        LinearLayoutManager mLinearManager = new LinearLayoutManager(getActivity());
        mLinearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrandHorizontal.setLayoutManager(mLinearManager);
        rvBrandHorizontal.setAdapter(mBrandHorizontal);
    }

    /**
     * 初始化 垂直品牌
     */
    private void initBrandVertical() {
        // Six sample beans built from constant image addresses, titles and three further string
        // fields; the last field is either "1" or "2".
        BrandBean mBrandBean1 = new BrandBean("http://58pic.ooopic.com/58pic/20/10/65/575532239ad72.jpg",
                "测试标题1", "111", "11", "1");
        BrandBean mBrandBean2 = new BrandBean("http://img10.360buyimg.com/n1/jfs/t19186/277/1076003705/653335/ab7d7f0/5ab908f7N96a15011.jpg",
                "测试标题2", "222", "22", "2");
        BrandBean mBrandBean3 = new BrandBean("http://img1.yiwugou.com/i004/2017/05/30/54/7499883d500412330b183f033efc22ca.jpg",
                "测试标题3", "333", "33", "1");
        BrandBean mBrandBean4 = new BrandBean("http://img006.hc360.cn/y4/M05/7A/2E/wKhQiFVuNP6EHV8aAAAAABBtPDo841.jpg",
                "测试标题4", "444", "44", "2");
        BrandBean mBrandBean5 = new BrandBean("http://img11.360buyimg.com/n1/jfs/t16342/147/1368229423/148563/244608ac/5a51be53Nf2f70181.jpg",
                "测试标题5", "555", "55", "2");
        BrandBean mBrandBean6 = new BrandBean("http://img0.imgtn.bdimg.com/it/u=1333908685,2843390789&fm=214&gp=0.jpg",
                "测试标题6", "666", "66", "2");
        List<BrandBean> mDates = new ArrayList<>();
        mDates.add(mBrandBean1);
        mDates.add(mBrandBean2);
        mDates.add(mBrandBean3);
        mDates.add(mBrandBean4);
        mDates.add(mBrandBean5);
        mDates.add(mBrandBean6);
        if (mBrandVertical == null) {
            mBrandVertical = new BrandAdapter();
        } else {
            mBrandVertical.notifyDataSetChanged();
        }
        mBrandVertical.addData(mDates);
        mBrandVertical.setLayoutType(200);
        // A LinearLayoutManager with no orientation set lays items out vertically, unlike the two
        // horizontal lists above.
        rvBrandVertical.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBrandVertical.setAdapter(mBrandVertical);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getExhibit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound; otherwise the countdown is stopped
        // whenever the view is torn down.
        if (cdvBrandCountDown != null) cdvBrandCountDown.destoryCountDownView();
    }
}
