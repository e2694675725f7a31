/*
 * Shows an earnings summary screen with a pull-to-refresh layout, an animated income figure, four
 * formatted amount texts and a scrolling notice line. getFinclMakeMoney is reached from the lazy
 * load, from pull-to-refresh and from initFinclMakeMoney; it hands the request to
 * FinclMakeMoneyModel, which reports back through onSuccess, onError or onFail. Each of those
 * callbacks ends the refresh animation through a Runnable posted on mHandler. onSuccess also
 * caches three help strings that click later passes to WebH5Activity, and the other click targets
 * open detail, withdrawal or share screens. initView must run before any load, because it creates
 * the model.
 */
package com.fenlanex.zfand.ui.fincl.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseLazyFragment;
import com.fenlanex.zfand.beans.MakeMoneyBean;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.activity.IncomeDetailActivity;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.fincl.model.FinclMakeMoneyModel;
import com.fenlanex.zfand.ui.fincl.model.impl.FinclMakeMoneyModelImpl;
import com.fenlanex.zfand.ui.mine.activity.WithdrawalsActivity;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.widget.VerticalTextview;
import com.fenlanex.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;

/**
 * 理财
 */
public class MakeMoneyFragment extends BaseLazyFragment implements OnFinclPublicInterface<MakeMoneyBean>,
        OnRefreshListener {

    /**
     * These fields are filled by the view binder and set back to null on unbind, which is why
     * later code checks some of them for null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMakeMoneyIncome)
    RiseNumberTextView tvMakeMoneyIncome;
    @BindView(R.id.tvMakeMoneyNhll)
    TextView tvMakeMoneyNhll;
    @BindView(R.id.tvMakeMoneyLjsy)
    TextView tvMakeMoneyLjsy;
    @BindView(R.id.tvMakeMoneyZgck)
    TextView tvMakeMoneyZgck;
    @BindView(R.id.tvMakeMoneyKyye)
    TextView tvMakeMoneyKyye;
    @BindView(R.id.vtvMakeMoney)
    VerticalTextview vtvMakeMoney;
    private FinclMakeMoneyModel finclMakeMoneyModel;
    /**
     * Backing list for the scrolling notice. It is reused and cleared on each setListData call.
     */
    private ArrayList<String> noticeList = new ArrayList<>();
    /**
     * Help strings taken from the last successful response. Each keeps its previous value, null at
     * first, when a response leaves it empty.
     */
    private String what, how, know;


    /**
     * Bound to the looper of the thread that constructs the fragment. The finishRefresh calls are
     * posted here, and onDestroyView clears them.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fincl_make_money;
    }

    @Override
    protected void initView(Bundle state) {
        // The model is created before initRefreshView attaches the listener, so a pull-to-refresh
        // can never find a null model.
        finclMakeMoneyModel = new FinclMakeMoneyModelImpl();

        initRefreshView();
        setListData();
    }

    @Override
    protected void onLazyLoad() {
        getFinclMakeMoney();
    }


    public void initFinclMakeMoney() {
        // Loads only when the inherited isFirst flag is false. When that flag is true, this call
        // does nothing.
        if (!isFirst) {
            getFinclMakeMoney();
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getFinclMakeMoney();
    }

    private void getFinclMakeMoney() {
        // Without this check, a load requested before initView would fail. With it, the load is
        // skipped silently.
        if (finclMakeMoneyModel != null) {
            // This fragment is passed as the callback, so the result comes back through onSuccess,
            // onError or onFail.
            finclMakeMoneyModel.getFinclMakeMoney(ApiConstants.fincl_index, this);
        }
    }

    private void setListData() {
        // Clearing first keeps repeated calls from duplicating the notice entry.
        noticeList.clear();
        noticeList.add("购买后，需返回赚粉再购买其他商品");
        vtvMakeMoney.setTextList(noticeList);
        vtvMakeMoney.setText(13, 0, Color.parseColor("#cc2d2d2d"));
        //设置切换动画，表进也出
        vtvMakeMoney.setAnimTime(300);
    }

    /**
     * 增加了开始的方法
     */
    @Override
    public void onResume() {
        super.onResume();
        if (vtvMakeMoney != null) {
            // The still time is set again before each startAutoScroll. The null check covers a
            // call made while the view is not bound.
            vtvMakeMoney.setTextStillTime(5000);
            vtvMakeMoney.startAutoScroll();
        }
    }

    /**
     * 增加了结束的方法
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vtvMakeMoney != null) {
            // Scrolling stops while the fragment is paused and resumes in onResume.
            vtvMakeMoney.stopAutoScroll();
        }
    }


    @OnClick({R.id.tvMakeMoneySmszg, R.id.tvMakeMoneyZgzmw, R.id.tvMakeMoneySyjs, R.id.tvMakeMoneyDetailed
            , R.id.tvMakeMoneyWithdrawals, R.id.llMakeMoneyShare, R.id.tvMakeMoneyRedEnvelopes
            , R.id.tvMakeMoneySharePoster, R.id.tvMakeMoneyShareLink, R.id.llMakeMoneyLjsy
            , R.id.llMakeMoneyZgck, R.id.llMakeMoneyKyye})
    public void click(View view) {
        // Both tvMakeMoneyDetailed and llMakeMoneyZgck open tab INDEX_ONE, llMakeMoneyLjsy opens
        // INDEX_TWO and llMakeMoneyKyye opens INDEX_THREE.
        switch (view.getId()) {
            case R.id.tvMakeMoneySmszg:
                // what, how and know stay null until a successful response has supplied them.
                WebH5Activity.toWebH5(what);
                break;
            case R.id.tvMakeMoneyZgzmw:
                WebH5Activity.toWebH5(how);
                break;
            case R.id.tvMakeMoneySyjs:
                WebH5Activity.toWebH5(know);
                break;
            case R.id.tvMakeMoneyDetailed:
                toDetail(IncomeDetailActivity.INDEX_ONE);
                break;
            case R.id.tvMakeMoneyWithdrawals:
                WithdrawalsActivity.toWithdrawals();
                break;
            case R.id.llMakeMoneyShare:
                ShareActivity.toShare();
                break;
            case R.id.tvMakeMoneyRedEnvelopes:
                break;
            case R.id.tvMakeMoneyShareLink:
                break;
            case R.id.tvMakeMoneySharePoster:
                break;
            case R.id.llMakeMoneyLjsy:
                toDetail(IncomeDetailActivity.INDEX_TWO);
                break;
            case R.id.llMakeMoneyZgck:
                toDetail(IncomeDetailActivity.INDEX_ONE);
                break;
            case R.id.llMakeMoneyKyye:
                toDetail(IncomeDetailActivity.INDEX_THREE);
                break;
        }
    }

    private void toDetail(int tab_index) {
        IncomeDetailActivity.toIncomeDetail(tab_index);
    }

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
                // The Runnable can run after unbind has cleared refreshLayout, so it checks for
                // null before finishing the refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onSuccess(MakeMoneyBean result) {
        // The refresh is ended first, so the spinner stops even when the guard below returns
        // early.
        hideProgressBar();
        // Returns when the fragment is detached or its views are unbound; tvMakeMoneyNhll being
        // null shows that unbind has run.
        if (isDetached() || tvMakeMoneyNhll == null) return;
        if (result != null) {
            if (result.getHelps() != null) {
                if (!TextUtils.isEmpty(result.getHelps().getWhat())) {
                    what = result.getHelps().getWhat();
                }
                if (!TextUtils.isEmpty(result.getHelps().getHow())) {
                    how = result.getHelps().getHow();
                }
                if (!TextUtils.isEmpty(result.getHelps().getKnow())) {
                    know = result.getHelps().getKnow();
                }
            }
            if (!TextUtils.isEmpty(result.getIncome())) {
                // For example, an income of "12.5" becomes 12.5f and the view animates to it. A
                // non-numeric string makes Float.valueOf throw NumberFormatException.
                tvMakeMoneyIncome.withNumber(Float.valueOf(result.getIncome()), false, TextNumUtils.digitsize3).start();
            }
            if (!TextUtils.isEmpty(result.getDeposit())) {
                tvMakeMoneyZgck.setText(TextNumUtils.formatText(result.getDeposit()));
            }
            if (!TextUtils.isEmpty(result.getSumIncome())) {
                // The accumulated total is formatted with TextNumUtils.digitsize3, while the other
                // three amounts use the default formatText.
                tvMakeMoneyLjsy.setText(TextNumUtils.formatText(result.getSumIncome(), TextNumUtils.digitsize3));
            }
            if (!TextUtils.isEmpty(result.getBalance())) {
                tvMakeMoneyKyye.setText(TextNumUtils.formatText(result.getBalance()));
            }
            if (!TextUtils.isEmpty(result.getEstimateSumIncome())) {
                tvMakeMoneyNhll.setText(TextNumUtils.formatText(result.getEstimateSumIncome()));
            }
        }
    }

    @Override
    public void onError(String error) {
        // On an error the screen keeps its previous values and only the refresh animation ends.
        hideProgressBar();

    }

    @Override
    public void onFail() {
        // On a failure, as on an error, only the refresh animation is ended.
        hideProgressBar();

    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Passing null removes every pending callback and message, so no finishRefresh runs
            // after the views are destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
