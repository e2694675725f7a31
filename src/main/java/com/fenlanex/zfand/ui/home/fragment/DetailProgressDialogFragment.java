/*
 * Shows a small centred dialog with a platform icon and a progress bar that fills in steps, then
 * calls the listener registered through ThirdPartyInterface once the bar is full. onCreateDialog
 * builds the dialog and binds its views, and onCreateView then picks the icon from the type in the
 * arguments and starts a worker thread. The thread posts each progress step to a Handler, which
 * updates the bar and fires the listener at the maximum. The shared destroyed flag, set through
 * dismiss, stops both the thread's loop and the handler's updates.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;

/**
 * 跳转到第三方提示层
 */
public class DetailProgressDialogFragment extends DialogFragment {

    private static final String TAG = DetailProgressDialogFragment.class.getSimpleName();

    //第三方：淘宝，拼多多，京东参数
    public static final int THIRDPARTYTYPE_100 = 100;//淘宝
    public static final int THIRDPARTYTYPE_101 = 101;//拼多多
    public static final int THIRDPARTYTYPE_102 = 102;//京东


    /**
     * Bundle key under which newInstance stores the platform type and initView reads it back.
     */
    private static final String THIRDPARTYTYPE_KEY = "ThirdPartyType_key";

    @BindView(R.id.progressBarToTaobao)
    ProgressBar progressBarToTaobao;
    @BindView(R.id.ivIconImage)
    ImageView ivIconImage;


    /**
     * pro is raised by the worker thread and sent to the handler in msg.arg1. With a max of 100 it
     * goes 25, 50, 75, 100, giving four messages about 500 ms apart.
     */
    private  final int MSG=0;
    private  int pro=0;
    /**
     * volatile because destory writes it on the UI thread while the worker thread reads it in its
     * loop condition.
     */
    private volatile boolean destroyed=false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==MSG && !destroyed) {
                progressBarToTaobao.setProgress(msg.arg1);
                // toThirdParty fires only when msg.arg1 equals the max exactly, so the bar's max has to
                // be a multiple of 25.
                if(msg.arg1==progressBarToTaobao.getMax()){
                    if(thirdPartyInterface!=null){
                        thirdPartyInterface.toThirdParty();
                    }
                }
            }
        }
    };



    /**
     * The type goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static DetailProgressDialogFragment newInstance(int mThirdPartyType) {
        DetailProgressDialogFragment mDetailProgressDialogFragment = new DetailProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(THIRDPARTYTYPE_KEY, mThirdPartyType);
        mDetailProgressDialogFragment.setArguments(bundle);
        return mDetailProgressDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_taobao);// 加载布局
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//设置弹出的位置
        window.setAttributes(lp);
        //绑定ButterKnife
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    /**
     * The framework creates the dialog through onCreateDialog before calling this, so the bound
     * fields are already set when initView uses them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //初始化数据
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        // THIRDPARTYTYPE_102 shows iv_icon_jd and THIRDPARTYTYPE_101 shows iv_icon_pdd; any other
        // value, such as 100, or 0 from getInt when the key is missing, shows iv_icon_taobao.
        int type=getArguments().getInt(THIRDPARTYTYPE_KEY);
        if(type==THIRDPARTYTYPE_102){
            ivIconImage.setImageResource(R.mipmap.iv_icon_jd);
        }else if(type==THIRDPARTYTYPE_101){
            ivIconImage.setImageResource(R.mipmap.iv_icon_pdd);
        }else{
            ivIconImage.setImageResource(R.mipmap.iv_icon_taobao);
        }
        start();
    }

    /**实现进度*/
    private void start() {
        // Reset so that a flag left true by an earlier destory does not stop this run at once.
        destroyed = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends when pro reaches this value or destroyed turns true, and the sleep
                // after each send spaces the steps apart.
                int total = progressBarToTaobao.getMax();
                try {
                    while (pro < total && !destroyed) {
                        pro = pro + 25;
                        Message msg = new Message();
                        msg.what = MSG;
                        msg.arg1 = pro;
                        mHandler.sendMessage(msg);
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**内存回收*/
    public void destory(){
        // Set before the queue is cleared, so the worker thread stops sending and any message that
        // still arrives is dropped by the handler's check.
        destroyed = true;
        if(mHandler!=null){
            // A null token removes every pending message and callback, so a queued final step
            // cannot reach toThirdParty after dismissal.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss works through the fragment manager, so it runs only when one is attached;
        // destory runs in both cases to stop the progress.
        if(getFragmentManager()!=null){
            super.dismiss();
        }
        destory();
    }

    private ThirdPartyInterface thirdPartyInterface;

    /**
     * Registers the listener the handler calls when the bar reaches its max; one set after that
     * message is handled is never called.
     */
    public void ThirdPartyInterface(ThirdPartyInterface thirdPartyInterface){
        this.thirdPartyInterface=thirdPartyInterface;
    }


    public interface ThirdPartyInterface{
        void toThirdParty();
    }

}
