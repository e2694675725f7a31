/*
 * Login screen reached through the ARouter path "/app/login". It offers WeChat authorization,
 * enabled by the agreement checkbox, and falls back to phone login when WeChat is not installed.
 * The MainActivity.MAIN_INDEX extra read in initView is saved as main_index and decides every
 * exit. The back icon, the back key and onNewIntent either finish this screen when it is 333 or
 * open MainActivity on a tab through toMainZgand.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.ToastUitls;

@Route(path = "/app/login")
public class LoginActivity extends BaseActivity {
    /**
     * Extra read only in onNewIntent; a value of 997 there leaves the screen where it is.
     */
    public static String LOGIN_KEY = "login_key";
    /**
     * Fallback for both the MAIN_INDEX and LOGIN_KEY extras when an intent lacks them.
     */
    public static int DETAULT_INDEX = -1;// from的默认值
    @BindView(R.id.iv_left_back) ImageView iv_left_back;
    @BindView(R.id.tvAcctWxLogin) TextView tvAcctWxLogin;
    @BindView(R.id.ckLoginAgreement) CheckBox ckLoginAgreement;
    /**
     * Scope and state are copied into every SendAuth request built in wxLogin.
     */
    private String scopeStr = "snsapi_userinfo";
    private String state = "snsapi_home_login";
    /**
     * Set once in initView; a value of 333 makes every exit path finish this activity instead of
     * opening MainActivity.
     */
    private int main_index;// 主页四个tab

    /**
     * Navigates by ARouter to whatever path is passed, for example "/app/login" for this page.
     */
    public static void toLogin(String loginARouter) {
        ARouter.getInstance().build(loginARouter).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_login;
    }

    @Override
    public void initView() {
        // Read only here, so onNewIntent keeps acting on the first launch's source even when later
        // intents differ.
        main_index = getIntent().getIntExtra(MainActivity.MAIN_INDEX, DETAULT_INDEX);

        // The listener acts only on changes; unchecking grays out and disables the login button
        // and shows the agreement hint toast.
        ckLoginAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvAcctWxLogin.setBackgroundResource(R.drawable.module_mine_shape_login_bg);
                    tvAcctWxLogin.setEnabled(true);
                } else {
                    tvAcctWxLogin.setBackgroundResource(R.drawable.module_mine_shape_login_gray_bg);
                    tvAcctWxLogin.setEnabled(false);
                    ToastUitls.showMyToast(getString(R.string.module_agree_user_agreement));
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, "");
        iv_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit rule as onKeyDown, so the toolbar icon and the hardware back key
                // behave alike.
                if (main_index == 333) {
                    finish();
                } else {
                    toMainZgand(MainActivity.MAIN_INDEX_ZF);
                }
            }
        });
    }

    @OnClick({R.id.tvAcctWxLogin, R.id.tvLoginAgreement})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvAcctWxLogin:
                wxLogin();
                break;
            case R.id.tvLoginAgreement:
                // Opens the user agreement in WebH5Activity.
                WebH5Activity.toWebH5(ConstantsUtils.USER_AGREEMENT);
                break;
        }
    }

    //发送微信登录信息
    private void wxLogin() {
        // The auth request is sent only when App.api reports WeChat installed. Otherwise a hint
        // toast appears and the phone login opens with this page's extras.
        if (App.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = scopeStr;
            req.state = state;
            App.api.sendReq(req);
        } else {
            ToastUitls.showMyToast(getString(R.string.module_wx_not_installed_hint));
            ActivityUtils.startActivity(this, PhoneLoginActivity.class, getIntent().getExtras(), false);
        }
    }

    /**
     * 已存在的登录页再次被启动时，按进入来源返回主页对应tab或关闭
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: without LOGIN_KEY, from is -1, so the switch runs; a saved index of
        // MAIN_INDEX_ORDER reopens that tab, and an unlisted index goes to MAIN_INDEX_ZF_LOADING.
        int from = intent.getIntExtra(LOGIN_KEY, DETAULT_INDEX);
        if (from != 997) {
            switch (main_index) {
                case MainActivity.MAIN_INDEX_WELFARE:
                    toMainZgand(MainActivity.MAIN_INDEX_WELFARE);
                    break;
                case MainActivity.MAIN_INDEX_MAKE_MONEY:
                    toMainZgand(MainActivity.MAIN_INDEX_MAKE_MONEY);
                    break;
                case MainActivity.MAIN_INDEX_ORDER:
                    toMainZgand(MainActivity.MAIN_INDEX_ORDER);
                    break;
                case MainActivity.MAIN_INDEX_MY:
                    toMainZgand(MainActivity.MAIN_INDEX_MY);
                    break;
                case 333:
                    finish();
                    break;
                default:
                    toMainZgand(MainActivity.MAIN_INDEX_ZF_LOADING);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (main_index == 333) {
                finish();
            } else {
                toMainZgand(MainActivity.MAIN_INDEX_ZF);
            }
            // Back is handled here without calling super, so the default back behavior does not
            // also run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bundle carries only the tab index under MainActivity.MAIN_INDEX, the same key initView
     * reads.
     */
    private void toMainZgand(int main_index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, main_index);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, true);
    }

}
