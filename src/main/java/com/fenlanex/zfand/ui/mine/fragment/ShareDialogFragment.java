/*
 * Builds the invite poster dialog and shares it to WeChat. newInstance stores the
 * InviteManagerBean in the arguments. onCreateDialog finds the poster, background and QR code
 * views, then initData loads images into them, so the views must be found first. Close, WeChat
 * friend and Moments taps go through one listener into click. The two share buttons call
 * wxImageShare, which saves the poster layout as an image file and shares the decoded bitmap with
 * the chosen WeChat flag.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.PermissionUtils;
import com.fenlanex.zfand.utils.ShareUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

/**
 * 邀请好友分享海报：背景图 + 二维码，分享到微信好友/朋友圈
 */
public class ShareDialogFragment extends DialogFragment {

    private static final String TAG = "ShareDialogFragment";

    private RelativeLayout rlShareDialogPoster;
    private ImageView ivShareDialogBg;
    private ImageView ivShareDialogQrCode;

    /**
     * The bean is stored as Serializable under the key "ShareDialogFragment".
     */
    public static ShareDialogFragment newInstance(InviteManagerBean mInviteManagerBean) {
        ShareDialogFragment mShareDialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        // TAG doubles as the argument key, so initData must read under the same key.
        bundle.putSerializable(TAG, mInviteManagerBean);
        mShareDialogFragment.setArguments(bundle);
        return mShareDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_mine_share);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        rlShareDialogPoster = dialog.findViewById(R.id.rlShareDialogPoster);
        ivShareDialogBg = dialog.findViewById(R.id.ivShareDialogBg);
        ivShareDialogQrCode = dialog.findViewById(R.id.ivShareDialogQrCode);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        dialog.findViewById(R.id.tvShareDialogClose).setOnClickListener(listener);
        dialog.findViewById(R.id.tvShareDialogWx).setOnClickListener(listener);
        dialog.findViewById(R.id.tvShareDialogPyq).setOnClickListener(listener);
        initData();
        return dialog;
    }

    private void initData() {
        // If the arguments or the bean are missing, the layout keeps its own images. Each image is
        // loaded only when its URL is non-empty.
        InviteManagerBean bean = getArguments() == null ? null
                : (InviteManagerBean) getArguments().getSerializable(TAG);
        if (bean == null) {
            return;
        }
        //海报背景
        if (bean.getBgImage() != null && !bean.getBgImage().isEmpty()
                && !TextUtils.isEmpty(bean.getBgImage().get(0))) {
            // Only the first entry of the background list is used. A null or empty list, or an
            // empty first URL, skips the load.
            GlideLoadImageUtils.displayImage(ivShareDialogBg, bean.getBgImage().get(0), 0);
        }
        //邀请二维码
        if (!TextUtils.isEmpty(bean.getqRcodeUrl())) {
            GlideLoadImageUtils.displayImage(ivShareDialogQrCode, bean.getqRcodeUrl(), 0);
        }
    }

    private void click(View v) {
        switch (v.getId()) {
            case R.id.tvShareDialogClose:
                dismiss();
                break;
            case R.id.tvShareDialogWx:
                wxImageShare(ShareUtils.WX_FIG);
                break;
            case R.id.tvShareDialogPyq:
                wxImageShare(ShareUtils.WX_PYQ_FIG);
                break;
        }
    }

    /**
     * 保存海报后分享图片
     */
    private void wxImageShare(int wxFig) {
        // The write permission call comes before the poster is saved to storage, and the save
        // follows straight after it in this method.
        PermissionUtils.setWritePermission(getActivity());
        String imagePath = ImageManagerUtils.saveImageToGallery(rlShareDialogPoster);
        // An empty path means no file came back from the save, and then nothing is shared.
        if (!TextUtils.isEmpty(imagePath)) {
            ShareUtils.getInstance(getActivity()).sharePic(BitmapFactory.decodeFile(imagePath), wxFig);
        }
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped when the fragment has no fragment manager, that is, when it is not
        // attached.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }
}
