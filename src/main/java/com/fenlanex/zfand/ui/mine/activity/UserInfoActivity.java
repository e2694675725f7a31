/*
 * Runs the personal profile screen: it fills labelled rows, loads profile data from the server and
 * handles row taps for phone binding, cache clearing, AlibcLogin authorisation, address, agreement
 * and logout. initView labels the rows, then setInitData creates the two models and fills in the
 * version and cache size. onResume then requests user info with this activity as the callback, and
 * onSuccess fills the id, nickname and head rows and saves non-empty fields through UserInfoUtils.
 * click dispatches by view id; the two confirm dialogs lead either to aliLogout or to logout,
 * whose success clears stored user data and returns to MainActivity.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.fragment.AlibcLogOutDialogFragment;
import com.fenlanex.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.fenlanex.zfand.ui.mine.model.LogoutModel;
import com.fenlanex.zfand.ui.mine.model.UserInfoModel;
import com.fenlanex.zfand.ui.mine.model.impl.LogoutModelImpl;
import com.fenlanex.zfand.ui.mine.model.impl.UserInfoModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.VersionUtils;
import com.fenlanex.zfand.utils.glide.GlideCacheUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.linearlayout.AcctPersonalCanterView;

/**
 * User info. 用户信息管理
 */
@Route(path = "/app/mine/userinfo")
public class UserInfoActivity extends BaseActivity implements OnMinePublicInterface<UserInfoBean.UserData> {
    /**
     * These fields are filled by the generated binder before initView reads them and are nulled
     * again when the binder unbinds.
     */
    @BindView(R.id.apcvHead)
    AcctPersonalCanterView apcvHead;
    @BindView(R.id.apcvName)
    AcctPersonalCanterView apcvName;
    @BindView(R.id.apcvId)
    AcctPersonalCanterView apcvId;
    @BindView(R.id.apcvWxCode)
    AcctPersonalCanterView apcvWxCode;
    @BindView(R.id.apcvBindPhone)
    AcctPersonalCanterView apcvBindPhone;
    @BindView(R.id.apcvTbsq)
    AcctPersonalCanterView apcvTbsq;
    @BindView(R.id.apcvAddress)
    AcctPersonalCanterView apcvAddress;
    @BindView(R.id.apcvVersionUpdate)
    AcctPersonalCanterView apcvVersionUpdate;
    @BindView(R.id.apcvClearCache)
    AcctPersonalCanterView apcvClearCache;
    @BindView(R.id.apcvUserLicenseAgreement)
    AcctPersonalCanterView apcvUserLicenseAgreement;
    private static final String TAG = "UserInfoActivity--->";
    private LogoutModel logoutModel;
    private UserInfoModel userInfoModel;


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_user_info;
    }

    @Override
    public void initView() {
        // The head, name and id rows get isNextImage(false), and none of the three has a click
        // binding.
        apcvHead.setTextName(getString(R.string.module_user_head));
        apcvHead.isNextImage(false);
        apcvName.setTextName(getString(R.string.module_user_nickname));
        apcvName.isNextImage(false);
        apcvId.setTextName(getString(R.string.module_user_id));
        apcvId.isNextImage(false);
        apcvWxCode.setTextName(getString(R.string.module_my_qrcode));
        apcvBindPhone.setTextName(getString(R.string.module_login_bind_phone));
        apcvBindPhone.setLine(false);
        apcvTbsq.setTextName(getString(R.string.module_tbsq));
        apcvTbsq.setLine(false);
        // The row starts from App.ali_nick and is later replaced by the session nick after a
        // successful aliLogin, or emptied by aliLogout.
        apcvTbsq.setTextContent(App.ali_nick);
        apcvAddress.setTextName(getString(R.string.module_my_address));
        apcvAddress.setLine(false);
        apcvVersionUpdate.setTextName(getString(R.string.module_version_update));
        apcvClearCache.setTextName(getString(R.string.module_clear_cache));
        apcvUserLicenseAgreement.setTextName(getString(R.string.module_user_license_agreement));
        apcvUserLicenseAgreement.setLine(false);
        // setInitData creates userInfoModel, so it must run before onResume calls getUserInfo;
        // otherwise that call throws a NullPointerException.
        setInitData();
        // When an AlibcLogin session already exists, showLogin is called again so that its
        // onSuccess writes the session nick into the row.
        if (AlibcLogin.getInstance().isLogin()) {
            aliLogin();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the rows refresh after the user comes back from the phone
        // or address screens.
        getUserInfo();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_personal_center));
    }


    private void getUserInfo() {
        userInfoModel.getUserInfo(ApiConstants.user_info, this);
        // The phone row reads App.phone at call time, right after the request is issued, and does
        // not wait for the server result.
        apcvBindPhone.setTextContent(App.phone);
    }

    private void setInitData() {
        userInfoModel = new UserInfoModelImpl();
        logoutModel = new LogoutModelImpl();
        // A version name of 1.2.0 is shown as v1.2.0.
        apcvVersionUpdate.setTextContent(getVersionName().toString());
        setCacheText(getCache());
    }


    private void setCacheText(String cache) {
        apcvClearCache.setTextContent(cache);
    }

    private StringBuffer getVersionName() {
        StringBuffer versionUpdate = new StringBuffer();
        versionUpdate.append("v").append(VersionUtils.getInstance(this).getVersionName());
        return versionUpdate;
    }

    private String getCache() {
        // GlideCacheUtils returns the size already formatted, and that string goes straight into
        // the row.
        return GlideCacheUtils.getInstance().getCacheSize(App.getAppContext());
    }

    @OnClick({R.id.apcvBindPhone, R.id.apcvClearCache, R.id.apcvTbsq, R.id.apcvAddress, R.id.apcvUserLicenseAgreement,R.id.tvLoginOut})
    public void click(View v) {
        // Every case id here also appears in the OnClick list and in the binder, so a new
        // clickable row needs its id in all three places.
        switch (v.getId()) {
            case R.id.apcvBindPhone:
                // An empty or null App.phone means no phone is bound, so CheckLoginPhoneActivity
                // opens; otherwise VerifyingPhoneActivity opens with PHONE_FIG stored under FIG.
                if (TextUtils.isEmpty(App.phone)) {
                    ActivityUtils.startActivity(this, CheckLoginPhoneActivity.class, null, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.PHONE_FIG);
                    ActivityUtils.startActivity(this, VerifyingPhoneActivity.class, bundle, false);
                }
                break;
            case R.id.apcvClearCache:
                clearCache();
                break;
            case R.id.apcvTbsq:
                // The same row toggles: with a live AlibcLogin session it offers logout through a
                // confirm dialog, otherwise it starts login.
                if (AlibcLogin.getInstance().isLogin()) {
                    openAlibcLogOutDialog();
                } else {
                    aliLogin();
                }
                break;
            case R.id.apcvAddress:
                ActivityUtils.startActivity(this, AddressActivity.class, null, false);
                break;
            case R.id.apcvUserLicenseAgreement:
                WebH5Activity.toWebH5(ConstantsUtils.USER_AGREEMENT);
                break;
            case R.id.tvLoginOut:
                openLoginOutDialog();
                break;
        }
    }

    /**
     * Only onSuccess updates apcvTbsq; onFailure just logs, so the row keeps its previous text.
     */
    private void aliLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                //获取淘宝用户信息
                Session tbResultSession = AlibcLogin.getInstance().getSession();
                LogUtils.logi(TAG + "获取淘宝用户信息: " + tbResultSession);
                apcvTbsq.setTextContent(tbResultSession.nick);
            }

            /**
             * 登录失败
             *
             * @param code 错误码
             * @param msg 错误信息
             */
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logi(TAG + "淘宝授权失败 " + msg + "--->" + code);
            }
        });
    }

    private void aliLogout() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(this, new LogoutCallback() {
            @Override
            public void onSuccess() {
                // Empty text marks the row as not authorised; a failed logout leaves the old nick
                // in place.
                apcvTbsq.setTextContent("");
                LogUtils.logi(TAG + "淘宝授权退出成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logi(TAG + "淘宝授权退出失败");
            }
        });
    }

    private void clearCache() {
        // After clearing, the row is set to the fixed text 0.0M instead of measuring the cache
        // again.
        GlideCacheUtils.getInstance().clearImageAllCache(App.getAppContext());
        setCacheText("0.0M");
    }

    private void openAlibcLogOutDialog() {
        final AlibcLogOutDialogFragment mLoginOutDialogFragment = AlibcLogOutDialogFragment.newInstance();
        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new AlibcLogOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed first, then aliLogout ends the AlibcLogin session.
                mLoginOutDialogFragment.dismiss();
                aliLogout();
            }
        });
    }

    private void openLoginOutDialog() {
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_check_out_logon));
        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed first, then logout sends the server request.
                mLoginOutDialogFragment.dismiss();
                logout();
            }
        });
    }

    private void logout() {
        // logoutModel stays null until setInitData runs, so a tap before that does nothing.
        if (logoutModel != null) {
            logoutModel.onLogout(ApiConstants.logout, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    // On server success the AlibcLogin session is ended and MainActivity is
                    // started, then six stored user values are overwritten with empty strings.
                    aliLogout();
                    toMainZgand();
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserToken("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserId("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName("");
                }

                @Override
                public void onError(String error) {
                    // A null or empty server message falls back to the generic failure text.
                    ToastUitls.showMyToast(TextUtils.isEmpty(error) ? "退出登录失败" : error);
                }

                @Override
                public void onFailure() {
                    ToastUitls.showMyToast("退出登录失败");
                }
            });
        }
    }

    private void toMainZgand() {
        Bundle bundle = new Bundle();
        // MAIN_INDEX tells MainActivity which tab to show, here MAIN_INDEX_ZF; the final true is
        // passed through to ActivityUtils.startMainActivity.
        bundle.putInt(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ZF);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, true);
    }


    @Override
    protected void onDestroy() {
        // AlibcTradeSDK is shut down and Glide requests for the application context are paused
        // before the superclass teardown.
        AlibcTradeSDK.destory();
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(UserInfoBean.UserData result) {
        // Each field is shown when it is non-empty: id falls back to blank and nickname to the app
        // name. Only non-empty values are saved, so an empty field never overwrites a stored one.
        if (!TextUtils.isEmpty(result.getId())) {
            apcvId.setTextContent(result.getId());
            UserInfoUtils.getInstance(App.getAppContext()).saveUserId(result.getId());
        } else {
            apcvId.setTextContent("");
        }

        if (!TextUtils.isEmpty(result.getNickname())) {
            apcvName.setTextContent(result.getNickname());
            UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName(result.getNickname());
        } else {
            apcvName.setTextContent(getString(R.string.app_name));
        }

        // The response can arrive after the activity is destroyed, and then the head image load is
        // skipped; SuppressLint covers isDestroyed, which needs API level 17.
        if (!isDestroyed()) {
            apcvHead.setHead(result.getPhoto());
        }
        // fullname, phone and alipay are only stored, never shown on this screen, and each is
        // skipped when empty.
        if (!TextUtils.isEmpty(result.getFullname()))
            UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(result.getFullname());

        if (!TextUtils.isEmpty(result.getPhone()))
            UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(result.getPhone());

        if (!TextUtils.isEmpty(result.getAlipay()))
            UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(result.getAlipay());

        // The QR row is set to the same fixed image address whatever the response holds.
        apcvWxCode.setWxCode("http://csdnimg.cn/pubfooter/images/csdn_cs_qr.png");
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure() {

    }
}
