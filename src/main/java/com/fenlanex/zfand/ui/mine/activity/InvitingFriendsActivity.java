/*
 * Runs the invite-friends screen: it requests invite statistics and a QR code image URL through
 * InviteManagerModel callbacks, and shows a fixed list of rule strings. initView creates the model
 * before firing both requests, and pull-to-refresh repeats them. Each outcome of the statistics
 * request ends the refresh indicator. Taps on the three buttons go through click. Saving the QR
 * code runs on a worker thread, and its result comes back through mHandler on the main thread,
 * which shows a toast and sets the button's state.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.adapter.InvitingRulesAdapter;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.PermissionUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.downloadimage.DownLoadImageService;
import com.fenlanex.zfand.utils.downloadimage.ImageDownLoadCallBack;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */

@Route(path = "/app/mine/share")
public class InvitingFriendsActivity extends BaseActivity implements OnRefreshListener {
    private static final String TAG = "InvitingFriendsActivity";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvInvitingFriendsDepositAccount)
    TextView tvInvitingFriendsDepositAccount; // 好友存笔金额
    @BindView(R.id.tvInvitingFriendsPeopleCount)
    TextView tvInvitingFriendsPeopleCount; // 人数
    @BindView(R.id.tvInvitingFriendsDownloadQrCode)
    TextView tvInvitingFriendsDownloadQrCode; // 下载二维码
    @BindView(R.id.rvRulesList)
    RecyclerView rvRulesList;

    private InviteManagerModel mInviteManagerModel;
    private InvitingRulesAdapter mInvitingRulesAdapter;

    /**
     * Assigned only in getImages' success callback, and null until then.
     */
    private InviteManagerBean resultData = null;
    private String highQrCodeImageUrl = "";

    /**
     * Message codes the download callbacks post to mHandler, which dispatches on msg.what.
     */
    private final int SAVE_SUCCESS = 1000;
    private final int SAVE_FAILURE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_friends;

    }

    @Override
    public void initView() {
        // The model must exist before the two requests below, which call into it.
        mInviteManagerModel = new InviteManagerModelImpl();

        initRefreshView();
        getInviteIndex();
        getHighQrCode();
        setRvRulesList();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_fc9e32);
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_friends), R.color.color_fc9e32);
    }

    /**
     * 点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.btnInvitingFriendsShare, R.id.tvInvitingFriendsDownloadQrCode, R.id.tvInvitingFriendsQueryRecord})
    public void click(View view) {
        // Only these three ids are wired to click, so any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.btnInvitingFriendsShare: // 分享
                openShare();
                break;
            case R.id.tvInvitingFriendsDownloadQrCode: // 下载二维码
                toDownloadQrCode();
                break;
            case R.id.tvInvitingFriendsQueryRecord: // 邀请记录
                toInvitationRecord();
                break;
        }
    }

    /**
     * Sets both the enabled flag and the background, so the button's look matches whether it can
     * be tapped.
     */
    private void isEnabled(boolean enabled) {
        tvInvitingFriendsDownloadQrCode.setEnabled(enabled);
        if (enabled) {
            tvInvitingFriendsDownloadQrCode.setBackgroundResource(R.drawable.module_inviting_tv_bg1);
        } else {
            tvInvitingFriendsDownloadQrCode.setBackgroundResource(R.drawable.shape_bottom_tvbg_gray);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUitls.showMyToast(InvitingFriendsActivity.this.getString(R
                            .string.module_mine_my_download_qrcode_success));
                    // After a successful save the button stays disabled and gray, so a further tap
                    // cannot start another download.
                    isEnabled(false);
                    break;
                case SAVE_FAILURE:
                    ToastUitls.showMyToast(InvitingFriendsActivity.this.getString(R
                            .string.module_mine_my_download_qrcode_fail));
                    // On failure the button is re-enabled with its normal background so the user
                    // can try again.
                    isEnabled(true);
                    break;
            }
        }
    };


    private void toDownloadQrCode() { // 下载二维码到本地
        // With no URL yet the tap is dropped and the button stays enabled.
        if (TextUtils.isEmpty(highQrCodeImageUrl)) {
            return;
        }
        // The button is disabled before the thread starts so extra taps during the download cannot
        // start a second thread. Its background changes only when the handler gets the result.
        tvInvitingFriendsDownloadQrCode.setEnabled(false);
        PermissionUtils.setWritePermission(this);
        GlideLoadImageUtils.resumeRequests(getApplicationContext());
        Thread thread = new Thread(new DownLoadImageService
                (getApplicationContext(),
                        highQrCodeImageUrl, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(String file) {
                        // These callbacks run off the main thread, so they only post a message
                        // code and leave view updates to mHandler.
                        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

                    }

                    @Override
                    public void onDownLoadFailed() {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();

                    }
                }));
        thread.start();
    }

    private void setRvRulesList() {
        List<String> rulesList = new ArrayList<>();
        rulesList.add("好友扫描你分享的二维码，下载赚粉App，并且在24小时后登录赚粉，领取新人200元红包，就算邀请成功");
        rulesList.add("成功邀请的好友，在赚粉每消费存入一笔，你的赚粉钱包将获取好友存入金额的10%，奖励不设上限");
        rulesList.add("好友邀请关系一旦建立长期有效且不可更改，能为你持续带来收益");
        rulesList.add("禁止通过作弊手段骗取奖励，一经发现，将取消原有奖励并酌情处罚");
        rulesList.add("本活动的最终解释权归赚粉所有");
        mInvitingRulesAdapter = new InvitingRulesAdapter(rulesList, true);
        rvRulesList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with the surrounding layout instead of
        // handling scroll gestures on its own.
        rvRulesList.setNestedScrollingEnabled(false);
        rvRulesList.setAdapter(mInvitingRulesAdapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A pull re-fetches both values, but only the statistics request calls showProgressBar to
        // end the indicator.
        getInviteIndex();
        getHighQrCode();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    public void showProgressBar() {
        // Called from all three outcomes of getInviteIndex, so the refresh indicator stops whether
        // the request succeeds, errors or fails.
        refreshLayout.finishRefresh();
    }

    /**
     * 邀请首页接口
     */
    private void getInviteIndex() {
        mInviteManagerModel.getInviteIndex(ApiConstants.invite_index, new OnMinePublicInterface<InviteManagerBean>() {
            @Override
            public void onSuccess(InviteManagerBean result) {
                LogUtils.logi(result + "");
                showProgressBar();
                // Both numbers are shown through String.valueOf, so a count of 3 is displayed as
                // "3".
                tvInvitingFriendsPeopleCount.setText(String.valueOf(result.getCount()));
                tvInvitingFriendsDepositAccount.setText(String.valueOf(result.getDeposit()));
            }

            @Override
            public void onError(String error) {
                showProgressBar();
            }

            @Override
            public void onFailure() {
                showProgressBar();
            }
        });
    }

    /**
     * 获取分享图片
     */
    private void getImages() {

        mInviteManagerModel.getImages(ApiConstants.getImages, new OnMinePublicInterface<InviteManagerBean>() {
            @Override
            public void onSuccess(InviteManagerBean result) {
                // Keeps the latest returned bean, replacing any earlier one.
                resultData = result;
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取高清二维码
     */
    private void getHighQrCode() {

        mInviteManagerModel.getHighQrCode(ApiConstants.getHighQrcode, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String result) {
                // Only success changes the URL, so if a later refresh fails, the URL from an
                // earlier success is still used for downloading.
                highQrCodeImageUrl = result;
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 分享
     */

    private void openShare() {
        ShareActivity.toShare();
    }


    /**
     * 邀请记录
     */

    public void toInvitationRecord() {
        // Opens the invitation record screen with no extras passed.
        ActivityUtils.startActivity(this, InvitingRecordActivity.class, null, false);
    }
}
