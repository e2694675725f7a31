/*
 * Screen where the user enters a phone number, requests an SMS code and submits both to bind the
 * phone, serving either a login check or a plain bind depending on its launch extras. initView
 * reads the BIND_PHONE, MAIN_INDEX and BIND_ZFB extras into isCheck, main_index and bindZfbFig,
 * and these three fields then decide every exit. The toolbar arrow, the hardware back key and a
 * successful bind all go to MainActivity when isCheck is set and main_index is not 333; otherwise
 * they close this screen and LoginActivity. A successful bind with bindZfbFig equal to zfb_fig
 * opens MyZfbActivity instead. A successful code request starts a countdown on the get-code
 * button, and onDestroy stops it.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.BindPhoneZfbModel;
import com.fenlanex.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.TimeCountUtils;
import com.fenlanex.zfand.utils.ToastUitls;

/**
 * @About 登录时验证手机
 */
public class CheckLoginPhoneActivity extends BaseActivity {

    @BindView(R.id.etAcctCheckLoginPhone)
    EditText etAcctCheckLoginPhone;
    @BindView(R.id.etAcctCheckLoginPhoneCode)
    EditText etAcctCheckLoginPhoneCode;
    @BindView(R.id.tvAcctCheckLoginPhoneGetCode)
    TextView tvAcctCheckLoginPhoneGetCode;
    @BindView(R.id.tvAcctCheckLoginPhoneLogin)
    TextView tvAcctCheckLoginPhoneLogin;
    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;

    private boolean isCheck = false;
    private int main_index;

    /**
     * Launchers pass this value under BIND_ZFB; only an exact match with bindZfbFig sends a
     * successful bind on to MyZfbActivity.
     */
    public static int zfb_fig = 444;
    private int bindZfbFig;

    /**
     * Extras keys read in initView; BIND_PHONE carries a boolean and BIND_ZFB an int.
     */
    public static String BIND_PHONE = "bind_phone_key";
    public static String BIND_ZFB = "bind_zfb_key";

    private String phone;
    /**
     * Kept in fields so toMyZfb can forward the submitted code after the asynchronous bind
     * succeeds.
     */
    private String vcode;

    private TimeCountUtils timeCountUtils;
    private BindPhoneZfbModel bindPhoneZfbModel;

    /**
     * The incoming extras, which toMyZfb reuses and extends.
     */
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_check_login_phone;
    }

    @Override
    public void initView() {
        // With no extras, isCheck stays false and main_index and bindZfbFig stay 0, so the screen
        // behaves as a plain bind and back just closes.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isCheck = bundle.getBoolean(BIND_PHONE);
            main_index = bundle.getInt(MainActivity.MAIN_INDEX);
            bindZfbFig = bundle.getInt(BIND_ZFB);
        }
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
        
        if (!isCheck) {
            // Outside the login check, the submit button shows the bind text instead of its layout
            // text.
            tvAcctCheckLoginPhoneLogin.setText(R.string.module_fincl_withdrawals_bind);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(isCheck, getString(R.string.module_login_bind_phone));
        iv_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onKeyDown and the bind success path, so the toolbar arrow and the
                // hardware back key lead to the same place.
                if (isCheck && main_index != 333) {
                    toMain();
                    return;
                }
                goBack();
            }
        });
    }

    @OnClick({R.id.tvAcctCheckLoginPhoneGetCode, R.id.tvAcctCheckLoginPhoneLogin})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctCheckLoginPhoneGetCode:
                // Only emptiness is checked here; an empty field shows a toast and sends no
                // request.
                phone = etAcctCheckLoginPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                    return;
                }

                getPhoneCode(phone);
                break;
            case R.id.tvAcctCheckLoginPhoneLogin:
                phone = etAcctCheckLoginPhone.getText().toString();
                vcode = etAcctCheckLoginPhoneCode.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                    return;
                }

                if (TextUtils.isEmpty(vcode)) {
                    ToastUitls.showMyToast(getString(R.string.module_input_code));
                    return;
                }

                // Both fields must be non-empty and the phone is checked first, so with both empty
                // only the phone prompt shows.
                bingPhone(phone, vcode);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode(String phone) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String response) {
                    // The countdown starts only after the server accepts the request; an error
                    // shows its message and leaves the button active.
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

    /**
     * 开始计时
     */
    private void startTime() {
        // Each successful request makes a new timer and stores it in this field, so onDestroy
        // stops only the latest one.
        timeCountUtils = new TimeCountUtils(tvAcctCheckLoginPhoneGetCode);
        timeCountUtils.start();
        tvAcctCheckLoginPhoneGetCode.setEnabled(false);
        tvAcctCheckLoginPhoneGetCode.setTextColor(ContextCompat.getColor(this,R.color.color_802d2d2d));
    }

    /**
     * 绑定手机
     */
    private void bingPhone(String phone, String vcode) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhone(ApiConstants.bindPhone, phone, vcode, "", new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String response) {
                    // Example: launched with BIND_ZFB 444, success opens MyZfbActivity whatever
                    // isCheck is; with 0, success falls through to the back rule.
                    if (bindZfbFig == zfb_fig) {
                        toMyZfb();
                    } else {
                        if (isCheck && main_index != 333) {
                            toMain();
                            return;
                        }
                        goBack();
                    }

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

    /**
     * 跳转到支付宝
     */
    private void toMyZfb() {
        // bundle is non-null here, because bindZfbFig can only equal zfb_fig when extras were
        // present. The code and the bind type are added to the original extras, so the launch
        // values travel on to MyZfbActivity.
        bundle.putString(MyZfbActivity.PHONE_CODE, vcode);
        bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_BIND);
        ActivityUtils.startActivity(this, MyZfbActivity.class, bundle, false);
    }

    /**
     * 跳转到主页面
     */
    private void toMain() {
        // A fresh bundle carries only main_index, so MainActivity opens at that index.
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, main_index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled here and super is not called for it, so toMain or goBack replaces
            // the system default.
            if (isCheck && main_index != 333) {
                toMain();
                return false;
            }
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack(){
        finish();
        // Also finishes any open LoginActivity through AppManager, so both screens close together.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtils != null) {
            // Stops the countdown so it no longer updates the button after the screen is gone.
            timeCountUtils.finish();
        }
        super.onDestroy();
    }
}
