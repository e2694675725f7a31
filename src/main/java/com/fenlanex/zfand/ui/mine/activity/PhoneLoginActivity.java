/*
 * Phone login screen where the user enters a number, requests a code, then submits the number and
 * the code. WxLoginModel makes both requests and reports back through OnPhoneLoginInterface.
 * phoneVcodeSmsSuccess starts a TimeCountUtils countdown on the code button, and phoneLoginSuccess
 * stores the token with UserInfoUtils and opens LoginActivity. click fills phone and vcode before
 * each request, and the model gets them through phone() and vcode(). onDestroy stops any running
 * countdown.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.OnPhoneLoginInterface;
import com.fenlanex.zfand.ui.mine.model.WxLoginModel;
import com.fenlanex.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.TimeCountUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.UserInfoUtils;

public class PhoneLoginActivity extends BaseActivity implements OnPhoneLoginInterface {

    @BindView(R.id.etAcctPhoneLogin)
    EditText etAcctPhoneLogin;
    @BindView(R.id.etAcctPhoneLoginCode)
    EditText etAcctPhoneLoginCode;
    @BindView(R.id.tvAcctPhoneLoginGetCode)
    TextView tvAcctPhoneLoginGetCode;

    /**
     * Read from the MainActivity.MAIN_INDEX extra (0 when absent) and passed on by toMain.
     */
    private int main_index;
    private String phone;
    private String vcode;
    private TimeCountUtils timeCountUtils;
    private WxLoginModel wxLoginModel;
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_phone_login;
    }

    @Override
    public void initView() {
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            main_index = bundle.getInt(MainActivity.MAIN_INDEX);
        }
        wxLoginModel = new WxLoginModelImpl();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_mine_login_phone));
    }

    @OnClick({R.id.tvAcctPhoneLogin, R.id.tvAcctPhoneLoginGetCode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctPhoneLoginGetCode:
                //获取验证码
                phone = etAcctPhoneLogin.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                    return;
                }
                getPhoneCode();
                break;
            case R.id.tvAcctPhoneLogin:
                //登录
                phone = etAcctPhoneLogin.getText().toString().trim();
                // Both values are read again at login, so edits made after requesting the code are
                // the ones sent.
                vcode = etAcctPhoneLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_code));
                    return;
                }
                // Reached only when both trimmed values are non-empty, with the phone checked
                // first.
                bingPhone();
                break;
            default:
                break;
        }
    }

    private void getPhoneCode() {
        if (wxLoginModel != null) {
            // phone() returns the value click stored just before this call.
            wxLoginModel.toPhoneVcodeSms(ApiConstants.login_sms, phone(), this);
        }
    }

    /**
     * Runs only after the model confirms the SMS request, so a failed request leaves the button
     * enabled; each call creates a new TimeCountUtils.
     */
    private void startTime() {
        timeCountUtils = new TimeCountUtils(tvAcctPhoneLoginGetCode);
        timeCountUtils.start();
        tvAcctPhoneLoginGetCode.setEnabled(false);
        tvAcctPhoneLoginGetCode.setTextColor(getResources().getColor(R.color.color_802d2d2d));
    }

    private void stopTime() {
        // timeCountUtils is null when no code was requested, so there is nothing to stop.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
    }

    private void bingPhone() {
        if (wxLoginModel != null) {
            wxLoginModel.toPhoneLogin(ApiConstants.wx_login, phone(), vcode(), this);
        }
    }

    private void toMain() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, main_index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, false);
    }


    @Override
    public void phoneLoginSuccess(String token) {
        //获取用户token，保存到本地
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(token);
        // The token is saved before this screen leaves.
        toLogin();
    }

    @Override
    public void phoneVcodeSmsSuccess(String msg) {
        ToastUitls.showMyToast(getString(R.string.module_mine_login_phone_vcode_sms));
        startTime();
    }


    /**
     * The model reads the request values through these accessors.
     */
    public String phone() {
        return phone;
    }

    public String vcode() {
        return vcode;
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super.onDestroy, while the activity's views are still in
        // place.
        stopTime();
        super.onDestroy();
    }

    private void toLogin() {
        ActivityUtils.startActivity(this, LoginActivity.class, null, true);
    }
}
