package com.fenlanex.zfand.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.kepler.jd.login.KeplerApiManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.SPUtils;

/**
 * Application: keeps the application context, the logged-in user's fields (loaded from SPUtils so
 * a login survives a restart), the WeChat api and the ARouter set-up.
 */
public class App extends Application {

    /**
     * App key and secret of the request signature (HttpSignature). The backend uses the same pair.
     */
    public static final String APPKEY = "zfand_app_key";
    public static final String APPECRET = "zfand_app_secret";

    private static Context mContext;

    public static IWXAPI api;

    // 用户信息，UserInfoUtils写入后同步到这里；未登录时为""
    public static String token = "";
    public static String uid = "";
    public static String phone = "";
    public static String alipay = "";
    public static String fullname = "";
    public static String nickname = "";
    public static String ali_nick = "";
    public static String tb_pid = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        initUserInfo();
        initWx();
        initARouter();
        initSdk();
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static Resources getAppResources() {
        return mContext.getResources();
    }

    /**
     * 是否登录：token不为空即为已登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * 读取本地保存的用户信息
     */
    private void initUserInfo() {
        SPUtils sp = SPUtils.getInstance(this);
        token = sp.getString(ConstantsUtils.TOKEN_KEY, "");
        uid = sp.getString(ConstantsUtils.USER_ID, "");
        phone = sp.getString(ConstantsUtils.PHONE_KEY, "");
        alipay = sp.getString(ConstantsUtils.ALIPAY_KEY, "");
        fullname = sp.getString(ConstantsUtils.FULLNAME_KEY, "");
        nickname = sp.getString(ConstantsUtils.NICKNAME_KEY, "");
        ali_nick = sp.getString(ConstantsUtils.ALI_NICK, "");
        tb_pid = sp.getString(ConstantsUtils.TB_PID, "");
    }

    /**
     * 注册微信
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(this, ConstantsUtils.WX_APP_ID, false);
        api.registerApp(ConstantsUtils.WX_APP_ID);
    }

    /**
     * 路由初始化。The route groups are registered by hand before init, because ARouter finds them by
     * scanning dex files, which a JVM host does not have.
     */
    private void initARouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new com.alibaba.android.arouter.routes.ARouter$$Group$$app());
        } catch (Exception e) {
            LogUtils.loge("路由注册失败：" + e.getMessage());
        }
        ARouter.init(this);
    }

    /**
     * 第三方SDK初始化
     */
    private void initSdk() {
        // 百川（淘宝）
        AlibcTradeSDK.asyncInit(this);
        // 京东开普勒
        KeplerApiManager.asyncInitSdk(this);
    }
}
