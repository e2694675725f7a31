/*
 * Shows a modal reward dialog in one of two layouts, a new-user package panel or a withdrawal
 * panel. The type and count come from the arguments. onCreateDialog builds and binds the dialog,
 * and onCreateView then fills it in from those arguments. Receive clicks go to a caller-supplied
 * ReceiveInterface, and the caller reports the outcome through setReceive, which can close the
 * dialog. Back presses are consumed, so the dialog closes only by dismiss.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.ClickFilterUtils;

/**
 * 显示新人红包对话框
 */

public class NewPeoplePackageDialogFragment extends DialogFragment {

    private static final String TAG = "NewPeoplePackageDialogFragment";
    private static final String HONGBAO_TYPE = "hongbao_type";
    private static final String HONGBAO_COUNT = "hongbao_count";
    /**
     * Type 10 shows the new-user panel; 11 and 12 both show the withdrawal panel and differ only
     * in its large image.
     */
    private int TYPE_10 = 10;//新人红包类型
    private int TYPE_11 = 11;//提现红包20红包
    private int TYPE_12 = 12;//提现红包10红包

    private ReceiveInterface mReceiveInterface;
    @BindView(R.id.rlNewPeople)
    RelativeLayout rlNewPeople;
    @BindView(R.id.rlExtract)
    RelativeLayout rlExtract;
    @BindView(R.id.rbNewPeoplePackageReceive)
    ImageView rbNewPeoplePackageReceive;
    @BindView(R.id.ivExtractBigImage)
    ImageView ivExtractBigImage;
    @BindView(R.id.tvExtractCount)
    TextView tvExtractCount;
    private Handler mHandler = new Handler();
    /**
     * Delay in milliseconds before a type-10 dialog closes itself after a successful receive.
     */
    private int DELAYMILLIS_TIME = 2000;
    /**
     * Holds the type read from the arguments, which setReceive uses to choose between a delayed
     * and an immediate dismiss.
     */
    private int type = TYPE_10;

    public static NewPeoplePackageDialogFragment newInstance(int count, int type) {
        NewPeoplePackageDialogFragment mNewPeoplePackageDialogFragment = new NewPeoplePackageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HONGBAO_TYPE, type);
        bundle.putInt(HONGBAO_COUNT, count);
        mNewPeoplePackageDialogFragment.setArguments(bundle);
        return mNewPeoplePackageDialogFragment;
    }

    @SuppressLint("ResourceType")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.module_dialog_new_people_package, null);
        dialog.setContentView(view);
        // Together with the back-key listener set in initView, this keeps the dialog open until
        // code calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Views are bound from the dialog's content, which makes them available before
        // onCreateView calls initView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      // initView uses views bound in onCreateDialog, so it relies on the dialog having been
      // created before onCreateView runs.
      initView();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private void initView() {
        type = getArguments().getInt(HONGBAO_TYPE);
        int count=getArguments().getInt(HONGBAO_COUNT);
        // A type other than 10, 11 or 12 changes neither panel and leaves both with their layout
        // visibility.
        if (type == TYPE_10) {
            // Resets the receive button to its enabled state with the receive image for a new-user
            // dialog.
            setReceive(false);
            rlNewPeople.setVisibility(View.VISIBLE);
            rlExtract.setVisibility(View.GONE);
        } else if (type == TYPE_11) {
            rlNewPeople.setVisibility(View.GONE);
            rlExtract.setVisibility(View.VISIBLE);
            ivExtractBigImage.setImageResource(R.mipmap.iv_home_extract_20);
        } else if (type == TYPE_12) {
            rlNewPeople.setVisibility(View.GONE);
            rlExtract.setVisibility(View.VISIBLE);
            ivExtractBigImage.setImageResource(R.mipmap.iv_home_extract_10);
        }
        // Set for every type; for example, a count of 3 shows "x3".
        tvExtractCount.setText("x" + count);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for each back key event, consuming it, while other keys are passed
                // on for normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void dismiss() {
        // Without a FragmentManager the dialog is not attached, so dismiss does nothing;
        // dismissAllowingStateLoss lets it close even after the host has saved its state.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }


    @OnClick({R.id.ivNewPeoplePackageClose, R.id.ivExtractClose, R.id.rbNewPeoplePackageReceive, R.id.vExtract})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivNewPeoplePackageClose:
                dismiss();
                break;
            case R.id.ivExtractClose:
                dismiss();
                break;
            case R.id.rbNewPeoplePackageReceive:
                // The caller is notified only when a listener is set and ClickFilterUtils.filter
                // returns false for this click.
                if (mReceiveInterface != null && !ClickFilterUtils.filter()) {
                    mReceiveInterface.toReceive();
                }
                break;
            case R.id.vExtract:
                if (mReceiveInterface != null && !ClickFilterUtils.filter()) {
                    mReceiveInterface.toReceive();
                }

                break;

            default:
                break;
        }
    }

    public void setReceive(boolean isReceive) {
        // A successful receive disables the button and switches its image; a type-10 dialog then
        // closes after 2000 ms, and any other type closes at once.
        if (isReceive) {
            rbNewPeoplePackageReceive.setEnabled(false);
            rbNewPeoplePackageReceive.setImageResource(R.mipmap.iv_new_people_jianli);
            if (type == TYPE_10) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, DELAYMILLIS_TIME);
            } else {
                dismiss();
            }
        } else {
            rbNewPeoplePackageReceive.setImageResource(R.mipmap.iv_new_people_ljlq);
            rbNewPeoplePackageReceive.setEnabled(true);
        }
    }


    public void setReceiveInterface(ReceiveInterface receiveInterface) {
        mReceiveInterface = receiveInterface;
    }

    public interface ReceiveInterface {
        void toReceive();
    }

    @Override
    public void onDestroyView() {
        // Removes a pending delayed dismiss so it cannot run after the view has been destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
