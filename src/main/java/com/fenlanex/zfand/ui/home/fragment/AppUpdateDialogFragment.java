/*
 * Shows a centered, untitled update prompt built from a serialized version record, and can start
 * an APK download through the appupdate library's DownloadManager with this fragment as the
 * progress listener. onCreateDialog builds the dialog and binds its views, and then onCreateView
 * fills them through initView. The forced flag read there decides what the close icon does and
 * whether the back key is swallowed. Progress callbacks become messages for a Handler that moves
 * the progress bar, and a download error shows the update button again, which was hidden when the
 * download began.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.SPUtils;

import java.io.File;

/**
 * 类描述：APP更新弹框
 */

public class AppUpdateDialogFragment extends DialogFragment implements OnDownloadListener {
    private static final String TAG = "AppUpdateDialogFragment";

    @BindView(R.id.numberProgressBar)
    NumberProgressBar numberProgressBar; //下载进度条
    @BindView(R.id.ivAppUpdateClose)
    ImageView ivAppUpdateClose; //关闭
    @BindView(R.id.tvAppUpdateVersionCode)
    TextView tvAppUpdateVersionCode; //新版本标记
    @BindView(R.id.tvAppUpdateText)
    TextView tvAppUpdateText; //更新内容文案
    @BindView(R.id.tvAppUpdate)
    TextView tvAppUpdate; //更新

    private String dowloadUrl;
    private boolean isForced = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            numberProgressBar.setMax(msg.arg1);
            numberProgressBar.setProgress(msg.arg2);
        }
    };

    /**
     * AppUpdateDialogFragment实例化
     */
    public static AppUpdateDialogFragment newInstance(HomeBean.VersionData data) {
        AppUpdateDialogFragment mAppUpdateDialogFragment = new AppUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AppUpdateDialogFragment", data);
        mAppUpdateDialogFragment.setArguments(bundle);
        return mAppUpdateDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        // 去掉Dialog的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_app_update);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;// 使dialog的布局位于居中
        window.setAttributes(p);
        // Views are looked up in the dialog's content, which is why this must come after
        // setContentView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreateDialog, because the dialog is created to supply this fragment's
        // layout inflater, so the bound views and getDialog() already exist. The default super
        // call returns null, which leaves the dialog's own content in place.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        HomeBean.VersionData data = (HomeBean.VersionData) getArguments().getSerializable("AppUpdateDialogFragment");

        // Kept for the update button; an empty or null URL later makes updateDownload return
        // without doing anything.
        dowloadUrl = data.getUrl();
        if (!TextUtils.isEmpty(data.getVersion())) {
            tvAppUpdateVersionCode.setText("v" + data.getVersion());
        }
        if (!TextUtils.isEmpty(data.getText())) {
            tvAppUpdateText.setText(data.getText());
        }

        // Only the exact string "1" means forced. Then the close icon is hidden and the back key
        // is consumed, which, together with ignoring outside touches, leaves the user no way to
        // close the dialog. Any other value, including null, gives an optional update.
        if (!TextUtils.isEmpty(data.getForced()) && "1".equals(data.getForced())) { //强制更新
            ivAppUpdateClose.setVisibility(View.GONE);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 拦截返回键
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            isForced = true;
        } else {
            isForced = false;
        }

    }


    @OnClick({R.id.ivAppUpdateClose, R.id.tvAppUpdate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivAppUpdateClose: {
                if (isForced) { //强制更新
                    AppManager.getAppManager().finishActivity();
                } else {
                    // Dismissing an optional prompt records the current time in milliseconds, as a
                    // string, under time_key.
                    dismiss();
                    SPUtils.getInstance(getActivity()).putString("time_key", String.valueOf(System.currentTimeMillis()));
                }
                break;
            }
            case R.id.tvAppUpdate: {//立即更新
                updateDownload(dowloadUrl, isForced);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 立即更新
     */
    private void updateDownload(String url, boolean isForced) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Hidden so a second tap cannot start another download while one is running; error shows
        // it again.
        tvAppUpdate.setVisibility(View.GONE);
        // Forced mode is passed on to the download library, and this fragment receives its start,
        // progress, done and error callbacks.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //支持断点下载
                .setBreakpointDownload(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否强制更新
                .setForcedUpgrade(isForced)
                //设置下载过程的监听
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(getActivity());
        manager.setApkName(ConstantsUtils.DOWNLOAD_APK_NAME) //下载的APK名称
                .setApkUrl(url)  //下载地址
                .setSmallIcon(R.mipmap.ic_launcher) //设置通知栏图标
                .setConfiguration(configuration) //设置相关配置
                .setDownloadPath(ConstantsUtils.SHARE_PATH) //设置apk下载路径
                .download();
    }

    @Override
    public void dismiss() {
        // With no FragmentManager the fragment is not attached, so the call is skipped.
        // dismissAllowingStateLoss also avoids the exception a normal dismiss raises after the
        // activity has saved its state.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }


    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
        // Each callback gets a fresh Message. For example, max 100 and progress 40 leave the bar
        // at 40 of 100 once the handler processes it.
        Message message = new Message();
        message.arg1 = max;
        message.arg2 = progress;
        handler.sendMessage(message);
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void error(Exception e) {
        // Posted to the handler so the button change runs on the handler's thread, whichever
        // thread reports the error.
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvAppUpdate.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Dropping queued progress messages and posted runnables stops them from updating
            // views after the view has been destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
