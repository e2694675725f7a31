/*
 * Shows a logout confirmation dialog whose message text comes from the arguments. newInstance
 * stores the text under the TAG key. onCreateDialog builds a centred dialog with no title,
 * inflates the layout and binds the views to it, and onCreateView then fills in the message.
 * Cancel dismisses the dialog; confirm only calls the callback set by setMySuccessInterface and
 * does not dismiss.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;

/**
 * 退出登录
 */

public class LoginOutDialogFragment extends DialogFragment {
    private static final String TAG = "LoginOutDialogFragment";
    @BindView(R.id.tvLoginOutContent)
    TextView tvLoginOutContent;
    private LoginOutInterface loginOutInterface;

    public interface LoginOutInterface {
        void onConfirm();
    }

    public static LoginOutDialogFragment newInstance(String result) {
        LoginOutDialogFragment mLoginOutDialogFragment = new LoginOutDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, result);
        mLoginOutDialogFragment.setArguments(bundle);
        return mLoginOutDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_login_out);
        // Touching outside does not close the dialog, but the back key still can because the
        // dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // The views live in the dialog's content view, so binding must target the dialog, and it
        // has to happen before initView reads tvLoginOutContent.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The framework creates the dialog, and so binds tvLoginOutContent, before calling
        // onCreateView. The super call supplies no view of its own, so the dialog keeps its own
        // content view.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        tvLoginOutContent.setText(getArguments().getString(TAG));
    }

    @OnClick({R.id.tvLoginOutCancel, R.id.tvLoginOutConfirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvLoginOutCancel:
                dismiss();
                break;
            case R.id.tvLoginOutConfirm:
                // With no callback set, confirm does nothing and the dialog stays open.
                if (loginOutInterface != null) {
                    loginOutInterface.onConfirm();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss needs a FragmentManager, so the call is skipped when the fragment is not
        // attached.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    /**
     * The callback is kept in a plain field and is not in the arguments, so it has to be set again
     * on a recreated instance.
     */
    public void setMySuccessInterface(LoginOutInterface loginOutInterface) {
        this.loginOutInterface = loginOutInterface;
    }

}
