/*
 * Shows the user's card package as a pull-to-refresh list. On start it reads a head and nickname
 * from the launching intent, wires the adapter and refresh listener, and requests the card list
 * from the model, passing itself as the callback. Each request, started on launch or by a pull,
 * posts the loading view. The model answers through onSuccess, onError or onFailure, which hide
 * the loading view and set the no-data view to hidden, empty, error or no-network. All view
 * changes are posted to mHandler, whose pending posts are dropped in onDestroy. Tapping an item
 * opens the detail screen for that item's id.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.CardPackageBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.adapter.CardPackageAdapter;
import com.fenlanex.zfand.ui.mine.model.CardPackageModel;
import com.fenlanex.zfand.ui.mine.model.impl.CardPackageModelImpl;
import com.fenlanex.zfand.widget.MyLoading;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/card")
public class CardPackageActivity extends BaseActivity implements OnMinePublicInterface<List<CardPackageBean>>, OnRefreshListener {
    /**
     * Intent extra keys read in initView; their values go to the adapter with every list result,
     * so a caller must use these exact keys.
     */
    public static String CARD_HEAD = "card_head";
    public static String CARD_NICKNAME = "card_nickname";
    @BindView(R.id.mldAcctCardPackage)
    MyLoading mldAcctCardPackage;
    @BindView(R.id.ndvAcctCardPackage)
    NoDataView ndvAcctCardPackage;
    @BindView(R.id.xrvDataLayout)
    XRecylcerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CardPackageModel cardPackageModel;
    /**
     * Created along with the activity, so posted work runs on the looper of the thread that
     * constructed it, which lets callbacks update views wherever they arrive.
     */
    private Handler mHandler = new Handler();
    private CardPackageAdapter cardPackageAdapter;
    /**
     * One list instance is kept and refilled on each success, so the adapter is handed the same
     * object every time.
     */
    private List<CardPackageBean> mData;
    private String card_head;
    private String card_nickname;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_card_package;
    }

    @Override
    public void initView() {
        // The model must exist before initRefreshView runs, because that method calls onRefresh,
        // which skips the request when the model is null.
        cardPackageModel = new CardPackageModelImpl();
        // Either extra is null if the launcher did not supply it; the value is passed to the
        // adapter unchanged.
        card_head = getIntent().getStringExtra(CARD_HEAD);
        card_nickname = getIntent().getStringExtra(CARD_NICKNAME);
        initRefreshView();
    }

    private void initRefreshView() {
        cardPackageAdapter = new CardPackageAdapter();
        cardPackageAdapter.setOnItemClickListener(new CardPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The bean at the clicked position supplies the id that the detail screen loads.
                CardPackageBean result = cardPackageAdapter.getItem(position);
                CardPackageDetailActivity.toCardPackageDetail(result.getId());
            }
        });
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        xrvDataLayout.setAdapter(cardPackageAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_card_package));
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // finishRefresh ends the pull indicator so that progress is shown only by the
                // MyLoading view.
                refreshLayout.finishRefresh();
                mldAcctCardPackage.show();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                mldAcctCardPackage.hide();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefresh();
    }

    public void onRefresh() {
        if (cardPackageModel != null) {
            // This activity is the callback, so the reply arrives in onSuccess, onError or
            // onFailure.
            cardPackageModel.getCardList(ApiConstants.card_list, this);
        }
        showProgressBar();
    }

    @Override
    public void onSuccess(List<CardPackageBean> result) {
        hideProgressBar();
        // mData is created on the first success and kept afterwards; clear then addAll replaces
        // the old contents, so 3 old cards followed by a result of 2 leave 2.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();

        mData.addAll(result);
        cardPackageAdapter.setData(mData);
        cardPackageAdapter.setHeadAndNickName(card_head, card_nickname);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The size check runs inside the post; a result of 0 cards shows the no-data view
                // with the empty message and the card image.
                if (mData != null && mData.size() > 0) {
                    ndvAcctCardPackage.setVisibility(View.GONE);
                } else {
                    ndvAcctCardPackage.setVisibility(View.VISIBLE);
                    ndvAcctCardPackage.setContent(getString(R.string.module_network_data_empty));
                    ndvAcctCardPackage.setImage(R.mipmap.iv_card_package);
                }
            }
        });
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctCardPackage.setVisibility(View.VISIBLE);
                ndvAcctCardPackage.setContent(getString(R.string.module_loading_error));
                ndvAcctCardPackage.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    @Override
    public void onFailure() {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctCardPackage.setVisibility(View.VISIBLE);
                ndvAcctCardPackage.setContent(getString(R.string.module_network_fail));
                ndvAcctCardPackage.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token matches every pending Runnable, so no post touches views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
