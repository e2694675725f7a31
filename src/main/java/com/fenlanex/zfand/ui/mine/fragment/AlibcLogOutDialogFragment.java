package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlanex.zfand.R;

/**
 * 取消淘宝授权确认
 */
public class AlibcLogOutDialogFragment extends DialogFragment {
    private static final String TAG = "AlibcLogOutDialogFragment";
    private LoginOutInterface loginOutInterface;

    public interface LoginOutInterface {
        void onConfirm();
    }

    public static AlibcLogOutDialogFragment newInstance() {
        return new AlibcLogOutDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_login_out);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        TextView tvLoginOutContent = (TextView) dialog.findViewById(R.id.tvLoginOutContent);
        tvLoginOutContent.setText(getString(R.string.module_dialog_alibc_logout));
        dialog.findViewById(R.id.tvLoginOutCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.tvLoginOutConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller dismisses the dialog and logs out of Taobao.
                if (loginOutInterface != null) {
                    loginOutInterface.onConfirm();
                }
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    public void setMySuccessInterface(LoginOutInterface loginOutInterface) {
        this.loginOutInterface = loginOutInterface;
    }
}
