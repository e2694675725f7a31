/*
 * Shows a centred, untitled dialog telling the user no phone is bound. Cancel closes it; confirm
 * only calls the BindPhoneInterface given to setMySuccessInterface, so with none set the confirm
 * button does nothing.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlanex.zfand.R;

/**
 * 未绑定手机提示：取消关闭弹窗，去绑定交给调用方（打开绑定手机页并关闭弹窗）
 */
public class BindPhoneDialogFeagment extends DialogFragment {
    private static final String TAG = "BindPhoneDialogFeagment";
    private BindPhoneInterface bindPhoneInterface;

    public interface BindPhoneInterface {
        void onBind();
    }

    public static BindPhoneDialogFeagment newInstance() {
        return new BindPhoneDialogFeagment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_bind_phone);
        // Outside touches do not close the dialog, which leaves the two buttons to close it or act
        // on it.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        dialog.findViewById(R.id.tvBindPhoneCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.tvBindPhoneConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller opens the bind screen and closes the dialog.
                if (bindPhoneInterface != null) {
                    bindPhoneInterface.onBind();
                }
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs only while the fragment has a fragment manager. A dismiss after it is
        // detached, such as a late cancel tap, is ignored rather than reaching DialogFragment's
        // own dismissal.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    /**
     * The listener is a plain field, not an argument, so a recreated instance has none until this
     * is called again. It is read at click time, so setting it after show still works.
     */
    public void setMySuccessInterface(BindPhoneInterface bindPhoneInterface) {
        this.bindPhoneInterface = bindPhoneInterface;
    }
}
