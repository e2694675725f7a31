/*
 * Lets the user replace their bound phone number. They enter a new number and request an SMS code
 * for it, then submit the number and that code together with the old code received in the launch
 * extras. Clicks go through click, which checks the inputs before calling BindPhoneZfbModel. A
 * successful code request starts a countdown on the get-code button, and a successful bind closes
 * this screen and VerifyingPhoneActivity. The countdown is stopped in onDestroy.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.BindPhoneZfbModel;
import com.fenlanex.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.TimeCountUtils;
import com.fenlanex.zfand.utils.ToastUitls;

/**
 * 绑定新手机
 */
public class BindPhoneActivity extends BaseActivity {

    public static String CURRENT_PHONE = "current_phone";
    public static String OLD_VCODE = "old_vcode";

    @BindView(R.id.tvAcctBindPhoneCurrentPhone)
    TextView tvAcctBindPhoneCurrentPhone;
    @BindView(R.id.etAcctBindPhoneText)
    EditText etAcctBindPhoneText;
    @BindView(R.id.etAcctBindPhoneCode)
    EditText etAcctBindPhoneCode;
    @BindView(R.id.tvAcctBindPhoneGetCode)
    TextView tvAcctBindPhoneGetCode;
    @BindView(R.id.tvAcctBindPhoneCommit)
    TextView tvAcctBindPhoneCommit;

    private Bundle bundle;
    private String currentPhone;
    private String oldVcode;
    private BindPhoneZfbModel bindPhoneZfbModel;
    private TimeCountUtils timeCountUtils;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_bind_phone;
    }

    @Override
    public void initView() {
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            currentPhone = bundle.getString(CURRENT_PHONE);
            oldVcode = bundle.getString(OLD_VCODE);
        }
        // With no CURRENT_PHONE extra, currentPhone is null and StringBuffer appends the text
        // "null" after the label.
        tvAcctBindPhoneCurrentPhone.setText(new StringBuffer()
                .append("当前手机号码:")
                .append(currentPhone).toString());
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_bind_phone_number));
    }


    @OnClick({R.id.tvAcctBindPhoneGetCode, R.id.tvAcctBindPhoneCommit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvAcctBindPhoneGetCode:
                // The get-code branch rejects an empty number and the number already bound, so a
                // code is requested only for a different number; for example, entering the same
                // digits as currentPhone shows the new-phone prompt.
                if (TextUtils.isEmpty(etAcctBindPhoneText.getText().toString())) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                } else if (etAcctBindPhoneText.getText().toString().equals(currentPhone)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_new_phone));
                } else {
                    getPhoneCode(etAcctBindPhoneText.getText().toString());
                }
                break;
            case R.id.tvAcctBindPhoneCommit:
                String newPhone = etAcctBindPhoneText.getText().toString();
                String vcode = etAcctBindPhoneCode.getText().toString();
                // Commit checks only that the number and the code are filled in; oldVcode is
                // passed along unchanged from the launch extras.
                if (TextUtils.isEmpty(etAcctBindPhoneText.getText().toString())) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                } else if (TextUtils.isEmpty(vcode)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_code));
                } else {
                    bindNewPhone(newPhone, vcode, oldVcode);
                }
                break;
        }
    }

    private void bindNewPhone(String newPhone, String newVcode, String vcode) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhone(ApiConstants.bindPhone, newPhone, newVcode, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    // On success this screen finishes, and AppManager is asked to finish
                    // VerifyingPhoneActivity as well.
                    finish();
                    AppManager.getAppManager().finishActivity(VerifyingPhoneActivity.class);
                }

                @Override
                public void onError(String error) {
                    // Server errors appear as toasts, while onFailure is empty, so a failed
                    // request leaves the screen unchanged and shows no message.
                    ToastUitls.showMyToast(error);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    @SuppressLint("ResourceAsColor")
    private void getPhoneCode(String phone) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    // The countdown starts only after the server accepts the request, so a
                    // rejected number leaves the button usable.
                    startTime();
                }

                @Override
                public void onError(String error) {
                    ToastUitls.showMyToast(error);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    private void startTime() {
        // TimeCountUtils receives the button itself and drives it while counting; each successful
        // request creates a new instance.
        timeCountUtils = new TimeCountUtils(tvAcctBindPhoneGetCode);
        timeCountUtils.start();
        //倒计时期间禁用获取验证码按钮
        tvAcctBindPhoneGetCode.setEnabled(false);
        tvAcctBindPhoneGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_802d2d2d));
    }



    @Override
    protected void onDestroy() {
        if (timeCountUtils != null) {
            // timeCountUtils is set only after a successful code request, so the null check skips
            // this step when no countdown was ever started.
            timeCountUtils.finish();
        }
        super.onDestroy();
    }


}
