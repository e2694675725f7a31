/*
 * Shows a paged list of invited contributors along with deposit totals and a people count.
 * initView wires the scroll listener, adapter and pull-to-refresh, then requests page 1. Every
 * request goes through getInviteDetail to the model, which answers through onSuccess, onError or
 * onFailure. page and isLoadingMore are shared state: reaching the bottom of the scroll view
 * increments page and sets the flag, and pull-to-refresh resets page to 1. The callbacks clear the
 * flag and, on failure, roll the page back.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.adapter.InvitingRecordAdapter;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.TextNumUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitingRecordActivity extends BaseActivity implements OnMinePublicInterface<InviteManagerBean>, OnRefreshListener,
        NestedScrollView.OnScrollChangeListener {
    private static final String TAG = "InvitingRecordActivity";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvInvitingRecordPeopleCount)
    TextView tvInvitingRecordPeopleCount;
    @BindView(R.id.tvInvitingRecordYqtc)
    TextView tvInvitingRecordYqtc;
    @BindView(R.id.tvInvitingRecordCktc)
    TextView tvInvitingRecordCktc;
    @BindView(R.id.rvInvitingRecordList)
    RecyclerView rvInvitingRecordList;
    @BindView(R.id.tvInvitingRecordLoadMore)
    TextView tvInvitingRecordLoadMore;
    @BindView(R.id.nsvInvitingRecord)
    NestedScrollView nsvInvitingRecord;
    /**
     * One-based index of the last requested page; setRecordData uses it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private InviteManagerModel mInviteManagerModel;
    private InvitingRecordAdapter mInvitingRecordAdapter;
    /**
     * True while a scroll-triggered request is pending, so further bottom-scroll events do not
     * skip pages.
     */
    private boolean isLoadingMore;
    /**
     * Rows accumulated across pages, created lazily on the first non-empty result.
     */
    private List<InviteManagerBean.ContributorsData> mData;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_record;
    }

    @Override
    public void initView() {
        // The model must exist before the first getInviteDetail call at the end of this method.
        mInviteManagerModel = new InviteManagerModelImpl();
        nsvInvitingRecord.setOnScrollChangeListener(this);
        mInvitingRecordAdapter = new InvitingRecordAdapter();
        rvInvitingRecordList.setAdapter(mInvitingRecordAdapter);
        initRefreshView();
        getInviteDetail(page);
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_fc9e32);
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_record), R.color.color_fc9e32);
    }


    @OnClick({R.id.btnInvitingRecordRule})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btnInvitingRecordRule:
                toInvitationRule();
                break;
        }
    }

    /**
     * Example: page is 2 and the flag is clear, so page 3 is requested; later scroll events return
     * early until a callback clears the flag.
     */
    private void toLoadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        page++;
        getInviteDetail(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes setRecordData clear the accumulated rows before adding the
        // fresh ones.
        page = 1;
        getInviteDetail(page);
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Ends the pull-to-refresh animation; every callback path calls it, including those for
     * scroll-triggered loads.
     */
    public void showProgressBar() {
        refreshLayout.finishRefresh();
    }

    private void getInviteDetail(int page) {
        mInviteManagerModel.getInviteDetail(ApiConstants.invite_details, page, this);
    }

    @Override
    public void onSuccess(InviteManagerBean result) {
        LogUtils.logi("" + result);
        isLoadingMore = false;
        showProgressBar();
        if (!TextUtils.isEmpty(String.valueOf(result.getDeposit_yq()))) {
            tvInvitingRecordYqtc.setText(TextNumUtils.formatText(String.valueOf(result.getDeposit_yq())));
        }

        if (!TextUtils.isEmpty(String.valueOf(result.getDeposit_tc()))) {
            tvInvitingRecordCktc.setText(TextNumUtils.formatText(String.valueOf(result.getDeposit_tc())));
        }

        if (!TextUtils.isEmpty(String.valueOf(result.getCount()))) {
            setPeopleCount(result.getCount());
        }
        // The contributors list is handled against the current page value, which toLoadMore or
        // onRefresh set before the request.
        setRecordData(result.getContributors());
    }

    @Override
    public void onError(String error) {
        revertLoadMore();
        showProgressBar();
    }

    @Override
    public void onFailure() {
        revertLoadMore();
        showProgressBar();
    }

    /**
     * Page rolls back only after a failed load-more. For example, a failed page 3 returns to 2, so
     * the next scroll asks for 3 again; a failed refresh leaves page at 1.
     */
    private void revertLoadMore() {
        if (isLoadingMore && page > 1) {
            page--;
        }
        isLoadingMore = false;
    }

    private void setRecordData(List<InviteManagerBean.ContributorsData> result) {
        // With a null or empty result, page 1 leaves the list unchanged and a later page switches
        // the footer text to its no-more-data message.
        if (result != null && result.size() > 0) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(result);
            // The full accumulated list, not just the new page, is handed to the adapter each
            // time.
            mInvitingRecordAdapter.addData(mData);
            rvInvitingRecordList.setHasFixedSize(true);
            // Nested scrolling is off so the outer NestedScrollView does the scrolling that drives
            // the load-more check; each non-empty load also installs a new LinearLayoutManager.
            rvInvitingRecordList.setNestedScrollingEnabled(false);
            rvInvitingRecordList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            if (page != 1) {
                tvInvitingRecordLoadMore.setText("没有更多数据了");
            }
        }
    }

    private void setPeopleCount(int count) {
        // The resource text holds the literal word "count", which is replaced before HTML parsing;
        // count 5 puts "5" in its place.
        String peopleCount = getString(R.string.module_mine_inviting_people_count);
        tvInvitingRecordPeopleCount.setText(Html.fromHtml(peopleCount.replace("count", String.valueOf(count))));;
    }

    private void toInvitationRule(){
        ActivityUtils.startActivity(this, InvitationRuleActivity.class, null, false);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY equals content height minus viewport height; with
        // content 2000 and viewport 800, only scrollY 1200 triggers the load.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            toLoadMore();
        }
    }
}
