/*
 * Shows a centred result dialog about opening partner status, in one of two modes chosen by the
 * creation arguments, and routes its single button to a host-supplied ContinuePay callback.
 * newInstance stores the mode and a number in the arguments. onCreateDialog builds the window and
 * binds the views, and onCreateView then reads the arguments and fills the views through
 * openPartner or payInterface. Those methods set isOpenPartner, which click combines with
 * displayMode to pick share, continue-pay or refresh. The dialog closes itself whenever the host
 * pauses.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;

public class PartnerOpenUpDialogFragment extends DialogFragment {

    private static final String TAG = "PartnerOpenUpDialogFragment";

    private static final String DISPLAY_MODE_KEY = "display_mode_key";
    private static final String INVITATIONS_NUM_KEY = "invitations_num_key";

    @BindView(R.id.flPartnerOpenUpBg)
    FrameLayout flPartnerOpenUpBg;
    @BindView(R.id.ivPartnerOpenUpBg)
    ImageView ivPartnerOpenUpBg;
    @BindView(R.id.ivPartnerPayOpenUpBg)
    ImageView ivPartnerPayOpenUpBg;
    @BindView(R.id.tvPartnerOpenUpText1)
    TextView tvPartnerOpenUpText1;
    @BindView(R.id.tvPartnerOpenUpText2)
    TextView tvPartnerOpenUpText2;
    @BindView(R.id.tvPartnerOpenUpInvitation)
    TextView tvPartnerOpenUpInvitation;

    private boolean isOpenPartner = false;
    private int displayMode; // 显示模式：0 小伙伴邀请开通，1 缴费开通
    /**
     * Host callback, null until setContinuePay is called; it is not kept in the arguments, so a
     * fragment rebuilt by the framework starts without one.
     */
    private ContinuePay mContinuePay;

    public interface ContinuePay {
        void onShare();

        void onContinuePay();

        void onRefresh();
    }

    /**
     * In mode 0 invitationsNum is the number of valid invitations; in mode 1 initView passes the
     * same value to payInterface as a payment result code, where 0 means success.
     */
    public static PartnerOpenUpDialogFragment newInstance(int displayMode, int invitationsNum) {
        PartnerOpenUpDialogFragment mPartnerOpenUpDialogFragment = new PartnerOpenUpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DISPLAY_MODE_KEY, displayMode);
        bundle.putInt(INVITATIONS_NUM_KEY, invitationsNum);
        mPartnerOpenUpDialogFragment.setArguments(bundle);
        return mPartnerOpenUpDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_partner_open_up);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Binding against the dialog works only because its content view is set above, and the
        // views must exist before initView runs in onCreateView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreateDialog has bound the views; the super call returns null, so the
        // dialog keeps the content set in onCreateDialog.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化view
     */
    private void initView() {
        displayMode = getArguments().getInt(DISPLAY_MODE_KEY);
        int invitationsNum = getArguments().getInt(INVITATIONS_NUM_KEY);

        //根据 displayMode 展示对应的开通结果界面
        if (displayMode == 0) {
            openPartner(invitationsNum);
        } else {
            payInterface(invitationsNum);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whenever the host pauses, so the result is not shown again when the user
        // returns.
        dismiss();
    }

    @Override
    public void dismiss() {
        // getFragmentManager is null when the fragment is not attached, and the dismiss is then
        // skipped instead of attempted.
        if (getFragmentManager() != null)
            super.dismiss();
    }

    @OnClick({R.id.tvPartnerOpenUpInvitation})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.tvPartnerOpenUpInvitation:

                // Example: mode 0 with 3 invitations leaves isOpenPartner false and calls onShare;
                // with 5 it is true, so the tap falls through to onRefresh.
                if (!isOpenPartner && displayMode == 0 && mContinuePay != null) {// 未开通 0小伙伴开通模式
                    mContinuePay.onShare();
                } else if (!isOpenPartner && displayMode == 1 && mContinuePay != null) { //  未开通 1缴费开通模式
                    mContinuePay.onContinuePay();
                } else if (mContinuePay != null) {
                    mContinuePay.onRefresh();
                } else {
                    // Without a callback the tap only closes the dialog, through the same path as
                    // a host pause.
                    onPause();
                }

                break;
        }

    }

    /**
     * 开通 儿子小伙伴界面
     *
     * @param invitationsNum 有效邀请数量
     */
    public void openPartner(int invitationsNum) {

        // Five is the threshold: a count of 4 shows the failure layout, and 5 or more shows the
        // success layout.
        if (invitationsNum >= 5) {
            isOpenPartner = true;
            flPartnerOpenUpBg.setBackgroundResource(R.drawable.module_partner_dialog_image_bg2);
            ivPartnerOpenUpBg.setImageResource(R.mipmap.iv_partner_open_up_success);
            tvPartnerOpenUpText1.setText(getString(R.string.module_partner_dialog_text1));
            tvPartnerOpenUpInvitation.setText(getString(R.string.module_partner_zf));
            tvPartnerOpenUpText2.setText(Html.fromHtml(getString(R.string.module_partner_dialog_text5)));
        } else {
            isOpenPartner = false;
            flPartnerOpenUpBg.setBackgroundResource(R.drawable.module_partner_dialog_image_bg1);
            ivPartnerOpenUpBg.setImageResource(R.mipmap.iv_partner_open_up_fail);
            tvPartnerOpenUpText1.setText(getString(R.string.module_partner_dialog_text2));
            tvPartnerOpenUpInvitation.setText(getString(R.string.module_mine_inviting_friends));
            String numStr = getString(R.string.module_partner_dialog_text4);
            // Swaps the literal placeholder text invitationsNum in the resource string for the
            // count, for example 3 becomes "3", before the string is parsed as HTML.
            numStr = numStr.replace("invitationsNum", String.valueOf(invitationsNum));
            tvPartnerOpenUpText2.setText(Html.fromHtml(numStr));
        }

    }

    /**
     * Only 0 counts as success; any other code, negatives included, shows the retry layout. Unlike
     * openPartner, this changes the payment image and leaves the frame background as it is.
     */
    public void payInterface(int errCode) {

        if (errCode == 0) { // 支付成功

            isOpenPartner = true;
            ivPartnerPayOpenUpBg.setImageResource(R.mipmap.iv_partner_pay_success);
            tvPartnerOpenUpText1.setText(getString(R.string.module_partner_pay_success));
            tvPartnerOpenUpInvitation.setText(getString(R.string.module_partner_zf));
            tvPartnerOpenUpText2.setText(Html.fromHtml(getString(R.string.module_partner_dialog_text5)));


        } else {// 支付失败
            isOpenPartner = false;
            ivPartnerPayOpenUpBg.setImageResource(R.mipmap.iv_partner_pay_fail);
            tvPartnerOpenUpText1.setText(getString(R.string.module_partner_pay_fail));
            tvPartnerOpenUpInvitation.setText(getString(R.string.module_partner_again_pay));
            tvPartnerOpenUpText2.setText(Html.fromHtml(getString(R.string.module_partner_dialog_text6)));

        }

    }

    /**
     * Replaces any earlier callback; passing null makes the button only close the dialog.
     */
    public void setContinuePay(ContinuePay mContinuePay) {
        this.mContinuePay = mContinuePay;
    }

}
