/*
 * Centered, title-less dialog that shows the locally saved shipping address and lets the user
 * either edit it or sign up with it. Every onResume rereads the address from SaveLocalObjectUtils,
 * switches between the no-address and address layouts, and caches linkman, phone and address.
 * Clicks go to the SignUpInterface set by the host. Edit and fill-in call saveAddress, and sign-up
 * calls toSignUp with the cached values only when an address was found. Without
 * setSignUpInterface, those clicks do nothing.
 */
package com.fenlanex.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.utils.SaveLocalObjectUtils;

public class FreeSingleAddressDialogFragment extends DialogFragment {

    private static final String TAG = "FreeSingleAddressDialogFragment";

    public static final int DIALOG_FRAGMENT = 1;

    @BindView(R.id.llFreeSingleAddressNot)
    LinearLayout llFreeSingleAddressNot;
    @BindView(R.id.llFreeSingleAddress)
    LinearLayout llFreeSingleAddress;//免单地址
    @BindView(R.id.tvFreeSingleAddressText)
    TextView tvFreeSingleAddressText;//修改地址
    @BindView(R.id.tvFreeSingleAddressTitle)
    TextView tvFreeSingleAddressTitle;//收件人
    @BindView(R.id.tvFreeSingleAddressContent)
    TextView tvFreeSingleAddressContent;//详细地址
    @BindView(R.id.tvFreeSingleAddressSignUp)
    TextView tvFreeSingleAddressSignUp;//马上报名

    private SignUpInterface mSignUpInterface;
    /**
     * This Handler is created with the fragment and posts to the creating thread's Looper.
     * onDestroyView clears anything still queued.
     */
    private Handler mHandler = new Handler();

    /**
     * True only after the last initView found a saved address; it gates the sign-up click.
     */
    private boolean isSignUp;
    /**
     * These start as "" and are only ever set to non-null values, so toSignUp never receives
     * null.
     */
    private String linkman = "";//收件人
    private String phone = "";//电话
    private String address = "";//详细地址

    public static FreeSingleAddressDialogFragment newInstance() {
        return new FreeSingleAddressDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_free_single_address);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Views are bound to the dialog here, so they exist by the time onResume runs initView.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up an address saved while the dialog was in the
        // background.
        initView();
        super.onResume();
    }

    private void initView() {

        AddressListBean addressListBean = (AddressListBean) SaveLocalObjectUtils.getInstance(getActivity()).
                getObject(AddressActivity.ADDRESS_OBJECT);

        // With no saved object, this shows the empty layout and clears isSignUp. It leaves the
        // previous linkman, phone and address untouched.
        if (addressListBean == null) {
            hideLayout(false);
            return;
        }

        hideLayout(true);

        // The title joins linkman and phone with two spaces: linkman A and phone B give "A  B". An
        // empty part is skipped, so phone alone gives "  B".
        StringBuffer title = new StringBuffer();
        linkman = "";
        phone = "";
        if (!TextUtils.isEmpty(addressListBean.getLinkman())) {
            linkman = addressListBean.getLinkman();
            title.append(addressListBean.getLinkman());
        }
        if (!TextUtils.isEmpty(addressListBean.getPhone())) {
            phone = addressListBean.getPhone();
            title.append("  " + addressListBean.getPhone());
        }
        tvFreeSingleAddressTitle.setText(title.toString());

        StringBuffer content = new StringBuffer();
        // Region parts are added only when all three are present, separated by spaces, and the
        // street address follows with no separator. Province P, city C, county D and address X
        // give "P C DX"; a missing county gives just "X".
        if (!TextUtils.isEmpty(addressListBean.getProvince())
                && !TextUtils.isEmpty(addressListBean.getCity())
                && !TextUtils.isEmpty(addressListBean.getCounty())) {
            content.append(addressListBean.getProvince());
            content.append(" ");
            content.append(addressListBean.getCity());
            content.append(" ");
            content.append(addressListBean.getCounty());
        }
        if (!TextUtils.isEmpty(addressListBean.getAddress())) {
            content.append(addressListBean.getAddress());
        }
        address = content.toString();
        tvFreeSingleAddressContent.setText(content.toString());
    }

    @OnClick({R.id.ivFreeSingleAddressClose, R.id.tvFreeSingleAddressSave,
            R.id.llFreeSingleAddress, R.id.tvFreeSingleAddressSignUp})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivFreeSingleAddressClose://关闭
                dismiss();
                break;
            case R.id.tvFreeSingleAddressSave://去填写
            case R.id.llFreeSingleAddress://修改地址
                // Both clicks hand address entry over to the host through saveAddress.
                if (mSignUpInterface != null) {
                    mSignUpInterface.saveAddress();
                }
                break;
            case R.id.tvFreeSingleAddressSignUp://马上报名
                // The click is ignored while isSignUp is false, that is, when the last initView
                // found no saved address.
                if (mSignUpInterface != null && isSignUp) {
                    mSignUpInterface.toSignUp(linkman, phone, address);
                }
                break;
        }
    }

    private void hideLayout(final boolean ishide) {
        // isSignUp is set at once, while the view changes run later on the handler. This lets
        // click see the new state even before the layout updates.
        isSignUp = ishide;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ishide) {
                    llFreeSingleAddressNot.setVisibility(View.GONE);
                    llFreeSingleAddress.setVisibility(View.VISIBLE);
                    tvFreeSingleAddressText.setVisibility(View.VISIBLE);
                    tvFreeSingleAddressSignUp.setBackgroundResource(R.drawable.module_free_single_address_tvbg_red);
                } else {
                    llFreeSingleAddressNot.setVisibility(View.VISIBLE);
                    llFreeSingleAddress.setVisibility(View.GONE);
                    tvFreeSingleAddressText.setVisibility(View.GONE);
                    tvFreeSingleAddressSignUp.setBackgroundResource(R.drawable.module_free_single_address_tvbg_gray);
                }
            }
        });
    }

    public interface SignUpInterface {
        void saveAddress();

        void toSignUp(String linkman, String phone, String address);
    }

    public void setSignUpInterface(SignUpInterface mSignUpInterface) {
        this.mSignUpInterface = mSignUpInterface;
    }

    @Override
    public void dismiss() {
        // When the fragment has no FragmentManager, dismiss does nothing instead of calling super.
        if (getFragmentManager() != null)
            super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Drops pending hideLayout updates so none run after the views are torn down.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
