/*
 * Shows and edits the stored account and full name held in App.alipay and App.fullname, with the
 * behaviour chosen by the int extra under ZFB_TYPE. In ZFB_TYPE_MY mode the fields are left as
 * they are, and the button opens VerifyingPhoneActivity flagged with ZFB_FIG. In UPDATE and BIND
 * modes startEdit enables editing, and the button sends the fields plus the PHONE_CODE extra
 * through BindPhoneZfbModel. The activity is also the model's callback: onSuccess shows a toast,
 * closes the verification screens through AppManager and finishes. zfb_type is filled by initView
 * and onNewIntent and read by initToolBar, click and onSuccess.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.content.Intent;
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
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.BindPhoneZfbModel;
import com.fenlanex.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.KeyBordUtils;
import com.fenlanex.zfand.utils.ToastUitls;

public class MyZfbActivity extends BaseActivity implements OnMinePublicInterface<String> {

    public static String PHONE_CODE = "phone_code";
    public static String ZFB_TYPE = "zfb_type";
    /**
     * The mode codes are compared by value; with no ZFB_TYPE extra getInt returns 0, which matches
     * none of them, so initToolBar sets no toolbar and click takes the verification branch.
     */
    public static int ZFB_TYPE_MY = 111;
    public static int ZFB_TYPE_UPDATE = 222;
    public static int ZFB_TYPE_BIND = 333;
    @BindView(R.id.etAcctMyZfbUpdateZfb)
    EditText etAcctMyZfbUpdateZfb;
    @BindView(R.id.etAcctMyZfbUpdateName)
    EditText etAcctMyZfbUpdateName;
    @BindView(R.id.tvAcctMyZfbUpdate)
    TextView tvAcctMyZfbUpdate;
    /**
     * Verification code taken from the PHONE_CODE extra and passed unchanged to bindZfb; it is
     * null when the extra is absent.
     */
    private String vcode;
    private int zfb_type;
    private BindPhoneZfbModel bindPhoneZfbModel;
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_my_zfb;
    }

    @Override
    public void initView() {
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
        // The extras are null when the activity is started without a bundle, and vcode and
        // zfb_type then keep their defaults.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            vcode = bundle.getString(PHONE_CODE);
            zfb_type = bundle.getInt(ZFB_TYPE);
        }
        // Both fields are prefilled from App's static values so every mode starts from the current
        // account and name.
        etAcctMyZfbUpdateZfb.setText(App.alipay);
        etAcctMyZfbUpdateName.setText(App.fullname);
    }

    @Override
    public void initToolBar() {
        if (zfb_type == ZFB_TYPE_MY) {
            setUpCommonBackTooblBar(getString(R.string.module_my_zfb));
        } else if (zfb_type == ZFB_TYPE_UPDATE) {
            startEdit();
            setUpCommonBackTooblBar(getString(R.string.module_my_update_zfb));
        } else if (zfb_type == ZFB_TYPE_BIND) {
            // startEdit already sets the update title, so the bind title set right after it is the
            // one passed last.
            startEdit();
            setUpCommonBackTooblBar(getString(R.string.module_my_bind_zfb));
        }
    }

    @OnClick(R.id.tvAcctMyZfbUpdate)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctMyZfbUpdate:
                /*点击“更换支付宝”*/
                if (zfb_type == ZFB_TYPE_UPDATE || zfb_type == ZFB_TYPE_BIND) {
                    // The text is not trimmed. The account is checked before the name, and only
                    // the first empty field gets a toast.
                    String zfb = etAcctMyZfbUpdateZfb.getText().toString();
                    String name = etAcctMyZfbUpdateName.getText().toString();
                    if (TextUtils.isEmpty(zfb)) {
                        ToastUitls.showMyToast(getString(R.string.module_input_alipay));
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUitls.showMyToast(getString(R.string.module_input_fullname));
                    } else {
                        bindZfb(zfb, name, vcode);
                    }
                } else {
                    // Any other mode, including a missing type (0), goes to phone verification;
                    // this local bundle shadows the field of the same name.
                    Bundle bundle = new Bundle();
                    bundle.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.ZFB_FIG);
                    ActivityUtils.startActivity(MyZfbActivity.this, VerifyingPhoneActivity.class, bundle, false);
                }
                break;
            default:
                break;
        }
    }

    //支付宝
    private void bindZfb(String zfb, String name, String vcode) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindZfb(ApiConstants.bindAlipay, zfb, name, vcode, this);
        }
    }

    /**
     * Enables both fields, restyles the button as a commit button and raises the keyboard on the
     * account field.
     */
    private void startEdit() {
        setUpCommonBackTooblBar(getString(R.string.module_my_update_zfb));
        KeyBordUtils.popSoftKeyboard(etAcctMyZfbUpdateZfb, true);
        tvAcctMyZfbUpdate.setBackgroundResource(R.drawable.shape_bottom_tvbg_red);
        tvAcctMyZfbUpdate.setText(R.string.module_mine_commit);
        // Puts the cursor after the existing text: for an 11-character account the selection goes
        // to position 11.
        etAcctMyZfbUpdateZfb.setSelection(etAcctMyZfbUpdateZfb.getText().length());
        etAcctMyZfbUpdateZfb.setEnabled(true);
        etAcctMyZfbUpdateName.setEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras from the new intent replace vcode and zfb_type when present; otherwise the old
        // values stay.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            vcode = bundle.getString(PHONE_CODE);
            zfb_type = bundle.getInt(ZFB_TYPE);
        }
        // Runs for every new intent, even when the type is ZFB_TYPE_MY.
        startEdit();
        if (zfb_type == ZFB_TYPE_BIND) {
            setUpCommonBackTooblBar(getString(R.string.module_my_bind_zfb));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is closed on every finish, including the one after a successful bind.
        KeyBordUtils.closeSoftkeyboard(this);
    }


    //支付宝成功
    @Override
    public void onSuccess(String data) {
        // Any type other than UPDATE, ZFB_TYPE_MY included, gets the bind success message.
        if (zfb_type == ZFB_TYPE_UPDATE) {
            ToastUitls.showMyToast("支付宝修改成功");
        } else {
            ToastUitls.showMyToast("支付宝绑定成功");
        }
        if (VerifyingPhoneActivity.class != null) {
            // Removes the earlier verification screens from the stack before this one finishes.
            AppManager.getAppManager().finishActivity(VerifyingPhoneActivity.class);
        }
        if (CheckLoginPhoneActivity.class != null) {
            AppManager.getAppManager().finishActivity(CheckLoginPhoneActivity.class);
        }
        finish();
    }

    @Override
    public void onError(String msg) {
        // The server message is shown as given.
        ToastUitls.showMyToast(msg);
    }

    @Override
    public void onFailure() {
    }
}
