/*
 * Shows a centered, untitled dialog that displays either a failure panel or an item's image,
 * price, income and title, chosen by a result code. newInstance packs the code, a type string and
 * the goods record into arguments, which initView reads after onCreateDialog has bound the views.
 * The close and acknowledge buttons dismiss the dialog, and the detail button hands off to a
 * caller-supplied QueryDetailInteger. The dialog is also dismissed whenever the fragment pauses.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.RoundImageView;

/**
 * 类描述：剪切板监听弹框
 */
public class ClipboardDialogFragment extends DialogFragment {
    private static final String TAG = "ClipboardDialogFragment";

    @BindView(R.id.llClipboardFail)
    RelativeLayout llClipboardFail;
    @BindView(R.id.llClipboardSuccess)
    RelativeLayout llClipboardSuccess;
    @BindView(R.id.ivClipboardImage)
    RoundImageView ivClipboardImage;
    @BindView(R.id.tvClipboardPrice)
    TextView tvClipboardPrice;
    @BindView(R.id.tvClipboardAnnual)
    TextView tvClipboardAnnual;
    @BindView(R.id.tvClipboardTitle)
    TextView tvClipboardTitle;

    /**
     * Optional; while it is null the detail button does nothing.
     */
    public QueryDetailInteger mQueryDetailInteger;
    /**
     * Bundle keys shared by newInstance and initView; both sides must use the same names.
     */
    private static String CLIPBOARD_OBJECT_KEY = "Clipboard_object_key";
    private static String CLIPBOARD_TYPE_KEY = "Clipboard_type_key";
    private static String CLIPBOARD_CODE_KEY = "Clipboard_code_key";

    /**
     * ClipboardDialogFragment实例化
     */
    public static ClipboardDialogFragment newInstance(int code, String type, TbGoodsBean data) {
        ClipboardDialogFragment mClipboardDialogFragment = new ClipboardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CLIPBOARD_CODE_KEY, code);
        bundle.putString(CLIPBOARD_TYPE_KEY, type);
        bundle.putSerializable(CLIPBOARD_OBJECT_KEY, data);
        mClipboardDialogFragment.setArguments(bundle);
        return mClipboardDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        // 去掉Dialog的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_clipboard);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;// 使dialog的布局位于居中
        window.setAttributes(p);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        TbGoodsBean resultData = (TbGoodsBean) getArguments().getSerializable(CLIPBOARD_OBJECT_KEY);
        int code = getArguments().getInt(CLIPBOARD_CODE_KEY);
        String type = getArguments().getString(CLIPBOARD_TYPE_KEY);

        // Code 1 shows only the failure panel and returns before the goods record or the type is
        // used, so either may be absent then. Code 0 shows the success panel. Any other code
        // leaves both panels as they were laid out and still fills in the item views.
        if (code == 1) {
            llClipboardFail.setVisibility(View.VISIBLE);
            llClipboardSuccess.setVisibility(View.GONE);
            return;
        } else if (code == 0) {
            llClipboardFail.setVisibility(View.GONE);
            llClipboardSuccess.setVisibility(View.VISIBLE);
        }

        // type must be non-null here. For "ddk", spic is used when it is present; otherwise pic is
        // used, and if that is empty too the image view is left untouched.
        if (type.equals("ddk") && !TextUtils.isEmpty(resultData.getSpic())) {
            GlideLoadImageUtils.displayImage(ivClipboardImage, StringUtils.imageConver(resultData.getSpic()), 0);
        } else {
            if (!TextUtils.isEmpty(resultData.getPic())) {
                GlideLoadImageUtils.displayImage(ivClipboardImage, StringUtils.imageConver(resultData.getPic()), 0);
            }
        }
        // The 20dp dimension is passed as pixels after the int cast drops any fraction;
        // getDimension scales by density, so on a 3x screen it becomes 60.
        tvClipboardPrice.setText(StringUtils.getAbsoluteSizeSpan(TextNumUtils.formatText(resultData.getPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
        tvClipboardTitle.setText(resultData.getTitle());
        tvClipboardAnnual.setText("可收益:" + TextNumUtils.formatText(resultData.getIncome()) + "元");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not stay up after the fragment is paused; the
        // dismiss override skips the call when the fragment is not attached.
        dismiss();
    }

    @OnClick({R.id.tvClipboardIgot, R.id.ivClipboardClose, R.id.tvClipboardQueryDetail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivClipboardClose:
            case R.id.tvClipboardIgot:
                dismiss();
                break;
            case R.id.tvClipboardQueryDetail:
                // The dialog stays open after the hand-off; only the listener can decide to close
                // it.
                if (mQueryDetailInteger != null) {
                    mQueryDetailInteger.queryDetail();
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        // Skipped when no FragmentManager is attached, since dismissing needs one.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    public void setQueryDetailInteger(QueryDetailInteger queryDetailInteger) {
        mQueryDetailInteger = queryDetailInteger;
    }

    public interface QueryDetailInteger {
        void queryDetail();
    }

}
