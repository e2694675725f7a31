/*
 * Bottom-anchored, full-width payment dialog that shows a price passed to newInstance and hands
 * the current pay type to a callback when the pay button is tapped. onCreateDialog builds the
 * Dialog from the layout and binds views to it with ButterKnife. onCreateView then fills the price
 * text, which works because DialogFragment creates its dialog before calling onCreateView. payType
 * starts as "WEIXIN" and is the value passed to PayInterface.toPay. The dialog closes on the back
 * icon or whenever the fragment pauses.
 */
package com.fenlanex.zfand.ui.mine.fragment;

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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;

/**
 * 支付(微信|支付宝)
 */

public class ChoicePayDialogFragment extends DialogFragment {

    private static final String TAG = "ChoicePayDialogFragment";

    private static final String PAY_PRICE_KEY = "pay_price_key";// 价格

    @BindView(R.id.tvChoicePayPrice)
    TextView tvChoicePayPrice;
    @BindView(R.id.rbtChoicePayWx)
    RadioButton rbtChoicePayWx;
    @BindView(R.id.rbtChoicePayZfb)
    RadioButton rbtChoicePayZfb;
    @BindView(R.id.tvChoiceImmediatelyPay)
    TextView tvChoiceImmediatelyPay;

    private String payType = "WEIXIN";// 微信支付
    private String payPrice;

    /**
     * The price goes into the arguments Bundle rather than a field so it is still there if the
     * system recreates the fragment.
     */
    public static ChoicePayDialogFragment newInstance(String payPrice) {
        ChoicePayDialogFragment mChoicePayDialogFragment = new ChoicePayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAY_PRICE_KEY, payPrice);
        mChoicePayDialogFragment.setArguments(bundle);
        return mChoicePayDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_choice_pay);
        // With outside taps ignored, the back icon, the back key or a pause are the ways this
        // dialog goes away.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;        //设置位于屏幕底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Views are bound against the dialog, whose content view was set above, not against a
        // fragment view.
        ButterKnife.bind(this, dialog);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        // The base implementation returns null, so the dialog keeps the content set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        payPrice = getArguments().getString(PAY_PRICE_KEY);
        // A null or empty price leaves the layout's own text unchanged instead of showing "¥null".
        if (!TextUtils.isEmpty(payPrice)) {
            tvChoicePayPrice.setText("¥" + payPrice);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the host, such as leaving the screen, closes the dialog.
        dismiss();
    }

    @Override
    public void dismiss() {
        // The call is skipped once the fragment has no manager, so a dismiss from onPause or the
        // back icon after detaching does nothing.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @OnClick({R.id.ivChoiceBack, R.id.tvChoiceImmediatelyPay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivChoiceBack:
                dismiss();
                break;
            case R.id.tvChoiceImmediatelyPay:
                // With no callback set, tapping pay does nothing and the dialog stays open;
                // closing it after paying is left to the caller.
                if (mPayInterface != null) {
                    mPayInterface.toPay(payType);
                }
                break;
        }
    }

    public interface PayInterface {
        void toPay(String payType);
    }

    private PayInterface mPayInterface;

    public void setPayInterface(PayInterface myPayInterface) {
        this.mPayInterface = myPayInterface;
    }

}
