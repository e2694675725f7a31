/*
 * Builds a centered, title-less dialog from the sign-in success layout. The fragment itself
 * listens to the dialog's two controls, and either one closes it. It keeps no arguments or state,
 * so newInstance only constructs it.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlanex.zfand.R;

/**
 * 签到成功弹窗
 * Shown after a successful sign-in; the server's message has already been toasted, so it carries
 * no data. The close icon and the button both dismiss it.
 */
public class SignInSuccessDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "SignInSuccessDialogFragment";

    public static SignInSuccessDialogFragment newInstance() {
        return new SignInSuccessDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_sign_in_success);
        // Touching outside the dialog also closes it, in addition to the two controls.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window's own attributes are changed and written back so the dialog sits in the
        // screen center.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        dialog.findViewById(R.id.ivSignInSuccessClose).setOnClickListener(this);
        dialog.findViewById(R.id.tvSignInSuccessConfirm).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSignInSuccessClose:
            case R.id.tvSignInSuccessConfirm:
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the host activity
                // has already saved its state.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
