/*
 * Centered, title-less dialog that reports the outcome of a sign-up from a result string passed to
 * newInstance. When its view is created, it reads the string from the arguments. For a non-empty
 * value, it posts an update that picks the success texts and image for "0" and the failure ones
 * for anything else. The share button forwards to the SignUpShareInterface set by the host, and
 * close dismisses.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.fenlanex.zfand.R;

public class SignUpResultDialogFragment extends DialogFragment {

    private static final String TAG = "SignUpResultDialogFragment";

    @BindView(R.id.ivSignUpResult)
    ImageView ivSignUpResult;//图片
    @BindView(R.id.tvSignUpResultTitle)
    TextView tvSignUpResultTitle;//标题
    @BindView(R.id.tvSignUpResultContent)
    TextView tvSignUpResultContent;//内容
    @BindView(R.id.tvSignUpResultShare)
    TextView tvSignUpResultShare;//分享


    private Handler mHandler = new Handler();
    private SignUpShareInterface mSignUpShareInterface;
    private String result = "";

    /**
     * Stores result in the arguments under TAG. The fragment must be created here, since initView
     * reads getArguments() without a null check.
     */
    public static SignUpResultDialogFragment newInstance(String result) {
        SignUpResultDialogFragment mSignUpResultDialogFragment = new SignUpResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, result);
        mSignUpResultDialogFragment.setArguments(bundle);
        return mSignUpResultDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_sign_up_result);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView runs before super. The base onCreateView returns null, so the dialog keeps the
        // content view set in onCreateDialog.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        result = getArguments().getString(TAG);
        isSuccess(result);
    }

    private void isSuccess(String result) {
        // A null or empty result returns without changes, leaving the layout's own texts and
        // image.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Posting defers the updates to the handler's thread until after the current call returns.
        // onDestroyView removes the task if the view is destroyed first.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This is an exact string compare, so only "0" chooses success; "1" or " 0" shows
                // failure.
                if ("0".equals(result)) {
                    tvSignUpResultTitle.setText(getString(R.string.module_welfare_sign_up_success));
                    tvSignUpResultContent.setText(getString(R.string.module_welfare_sign_up_success_text));
                    tvSignUpResultShare.setText(getString(R.string.module_welfare_sign_up));
                    ivSignUpResult.setImageResource(R.mipmap.iv_sign_up_success);
                } else {
                    tvSignUpResultTitle.setText(getString(R.string.module_welfare_sign_up_fail));
                    tvSignUpResultContent.setText(getString(R.string.module_welfare_sign_up_fail_text));
                    tvSignUpResultShare.setText(getString(R.string.module_welfare_sign_up_share));
                    ivSignUpResult.setImageResource(R.mipmap.iv_sign_up_fail);
                }
            }
        });
    }

    @OnClick({R.id.ivSignUpResultClose, R.id.tvSignUpResultShare})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivSignUpResultClose://关闭
                dismiss();
                break;
            case R.id.tvSignUpResultShare:
                // Without a listener set by the host, a share tap does nothing.
                if (mSignUpShareInterface != null) {
                    mSignUpShareInterface.signUpShare();
                }
                break;
        }
    }

    public interface SignUpShareInterface {
        void signUpShare();
    }

    public void setSignUpShareInterface(SignUpShareInterface mSignUpShareInterface) {
        this.mSignUpShareInterface = mSignUpShareInterface;
    }

    @Override
    public void dismiss() {
        // dismiss is skipped when the fragment has no FragmentManager, that is, when it is not
        // attached.
        if (getFragmentManager() != null)
            super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Clears any pending isSuccess task.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
