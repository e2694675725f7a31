/*
 * Has the user confirm the number shown from App.phone with an SMS code before changing the phone
 * or binding or changing an Alipay account. The int read from the intent extras under FIG picks
 * the path: ZFB_FIG uses the Alipay code request and check, and any other value uses the phone
 * ones. Tapping get-code requests a code and, on success, starts a countdown on that button.
 * Tapping next checks the typed code and, on success, opens the next screen with the code added to
 * the shared bundle. The phone and vcodeStr fields carry the values from the tap to the success
 * callbacks.
 */
package com.fenlanex.zfand.ui.mine.activity;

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
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.BindPhoneZfbModel;
import com.fenlanex.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.KeyBordUtils;
import com.fenlanex.zfand.utils.TimeCountUtils;
import com.fenlanex.zfand.utils.ToastUitls;

/**
 * Function:验证手机号
 */

public class VerifyingPhoneActivity extends BaseActivity {

    /**
     * Only ZFB_FIG is compared in this class, so PHONE_FIG and every other value take the phone
     * path.
     */
    public static int PHONE_FIG = 100;//手机号修改
    public static int ZFB_FIG = 101;//绑定支付宝
    public static String FIG = "VerifyingFig";

    @BindView(R.id.tvAcctVerifyingPhoneText)
    TextView tvAcctVerifyingPhoneText;
    @BindView(R.id.etAcctVerifyingPhoneCode)
    EditText etAcctVerifyingPhoneCode;
    @BindView(R.id.tvAcctVerifyingPhoneGetCode)
    TextView tvAcctVerifyingPhoneGetCode;
    @BindView(R.id.tvAcctVerifyingPhoneNext)
    TextView tvAcctVerifyingPhoneNext;

    /**
     * Stays 0 when the intent has no extras, and 0 selects the phone path.
     */
    private int fig;
    private String phone;
    private String vcodeStr;

    private BindPhoneZfbModel bindPhoneZfbModel;
    private TimeCountUtils timeCountUtils;

    /**
     * The incoming extras are reused as the outgoing ones, so the next screen also gets FIG.
     */
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_verifying_phone;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            fig = bundle.getInt(FIG);
        }
        // The number comes from App.phone, not from user input, so the empty check below fails
        // only when App.phone is empty.
        tvAcctVerifyingPhoneText.setText(App.phone);
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_verify_the_phone_number));
    }

    @OnClick({R.id.tvAcctVerifyingPhoneGetCode, R.id.tvAcctVerifyingPhoneNext})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctVerifyingPhoneGetCode://获取验证码
                // The check trims the text, but the request below sends it untrimmed.
                if(TextUtils.isEmpty(tvAcctVerifyingPhoneText.getText().toString().trim())){
                    ToastUitls.showMyToast(getString(R.string.module_input_phone));
                }else {
                    // With fig 101 the Alipay request is sent, and it does not take the phone
                    // argument.
                    getPhoneCode(fig, tvAcctVerifyingPhoneText.getText().toString());
                }
                break;
            case R.id.tvAcctVerifyingPhoneNext://下一步

                // Both values are kept in fields because the success callbacks read them later in
                // toPhoneBind and toMyZfb.
                phone = tvAcctVerifyingPhoneText.getText().toString();
                vcodeStr = etAcctVerifyingPhoneCode.getText().toString();

                // The code is not trimmed, so input made only of spaces counts as entered.
                if(TextUtils.isEmpty(vcodeStr)){
                    ToastUitls.showMyToast(getString(R.string.module_input_code));
                }else {

                    if(fig == ZFB_FIG){//支付宝
                        bindAlipaySmsCheck(vcodeStr);
                    }else{
                        bindPhonbeCheck(phone,vcodeStr);
                    }

                }

                break;
            default:
                break;
        }
    }


    /**
     * 支付宝验证码验证
     * @param vcode
     */
    private void bindAlipaySmsCheck(String vcode){
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindZfbSmsCheck(ApiConstants.bindAlipay_sms_smsCheck, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String data) {
                    toMyZfb();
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
     * 手机号验证码验证
     * @param vcode
     */
    private void bindPhonbeCheck(String phone,String vcode){
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhoneSmsCheck(ApiConstants.bindPhone_sms_smsCheck, phone, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String data) {
                    toPhoneBind();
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
     * 获取验证码
     *
     * @param fig
     */
    private void getPhoneCode(int fig, String phone) {
        if (bindPhoneZfbModel != null) {
            if (fig == ZFB_FIG) {//支付宝绑定验证码
                // The Alipay request sends no phone number.
                bindPhoneZfbModel.bindZfbSms(ApiConstants.bindAlipay_sms, new OnMinePublicInterface<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button usable.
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

            } else {//其他
                bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                    @Override
                    public void onSuccess(String data) {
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
    }

    private void startTime(){
        // A new counter is made for each successful request and is given the button; disabling and
        // greying it here stops another request during the countdown.
        timeCountUtils = new TimeCountUtils(tvAcctVerifyingPhoneGetCode);
        timeCountUtils.start();
        tvAcctVerifyingPhoneGetCode.setEnabled(false);
        tvAcctVerifyingPhoneGetCode.setTextColor(ContextCompat.getColor(this,R.color.color_802d2d2d));
    }

    /**
     * 修改支付宝
     */
    private void toMyZfb() {
        bundle.putString(MyZfbActivity.PHONE_CODE, vcodeStr);
        // An empty App.alipay means no account is linked yet, so the next screen opens in bind
        // mode; otherwise it opens in update mode.
        bundle.putInt(MyZfbActivity.ZFB_TYPE, TextUtils.isEmpty(App.alipay) ? MyZfbActivity.ZFB_TYPE_BIND : MyZfbActivity.ZFB_TYPE_UPDATE);
        ActivityUtils.startActivity(this, MyZfbActivity.class, bundle, false);
    }

    /**
     * 修改手机号
     */
    private void toPhoneBind() {
        // The bundle is null when the screen was opened without extras, so a fresh one is made
        // before adding values.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The phone and the already checked code are passed on so the next screen can send them
        // with its own request.
        bundle.putString(BindPhoneActivity.CURRENT_PHONE, phone);
        bundle.putString(BindPhoneActivity.OLD_VCODE, vcodeStr);
        ActivityUtils.startActivity(this, BindPhoneActivity.class, bundle, false);
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is closed after the activity is told to finish.
        KeyBordUtils.closeSoftkeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // The counter exists only after a code was sent successfully, so it is null when no code
        // was sent.
        if (timeCountUtils != null) {
            timeCountUtils.finish();//销毁timer线程
        }
        super.onDestroy();
    }
}
