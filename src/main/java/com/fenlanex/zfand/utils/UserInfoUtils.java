/*
 * Saves user fields through SPUtils under the key names in ConstantsUtils and mirrors each one
 * into a static field on App. Each save method writes the value, reads it back with "" as the
 * default, and assigns what was read to App, so App holds whatever the store returns rather than
 * the argument. One instance is kept, tied to the application context of the first caller. The
 * parameter names reuse ConstantsUtils key names, but each parameter holds the value being saved.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;

import com.fenlanex.zfand.base.App;

public class UserInfoUtils {
    private static UserInfoUtils instance = null;
    private Context mContext;

    /**
     * Protected rather than private, so subclasses and code in the same package can construct one
     * outside getInstance.
     */
    protected UserInfoUtils(Context context) {
        mContext = context;
    }

    public static UserInfoUtils getInstance(Context context){
        if (instance == null) instance = new UserInfoUtils(context.getApplicationContext());
        return instance;
    }

    //保存用户token信息
    public void saveUserToken(String TOKEN){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.TOKEN_KEY, TOKEN);
        App.token=SPUtils.getInstance(mContext).getString(ConstantsUtils.TOKEN_KEY,"");
    }

    //保存用户id信息
    public void saveUserId(String USER_ID){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.USER_ID, USER_ID);
        App.uid=SPUtils.getInstance(mContext).getString(ConstantsUtils.USER_ID,"");
    }
    //保存用户手机信息
    public void saveUserPhone(String PHONE_KEY){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.PHONE_KEY, PHONE_KEY);
        App.phone=SPUtils.getInstance(mContext).getString(ConstantsUtils.PHONE_KEY,"");
    }

    //保存用户支付宝信息
    public void saveUserAlipay(String ALIPAY_KEY){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.ALIPAY_KEY, ALIPAY_KEY);
        App.alipay=SPUtils.getInstance(mContext).getString(ConstantsUtils.ALIPAY_KEY,"");
    }

    //保存用户真实姓名信息
    public void saveUserFullName(String FULLNAME_KEY){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.FULLNAME_KEY, FULLNAME_KEY);
        App.fullname=SPUtils.getInstance(mContext).getString(ConstantsUtils.FULLNAME_KEY,"");
    }


    //保存用户昵称
    public void saveUserNickName(String NICKNAME_KEY){
        SPUtils.getInstance(mContext).putString(ConstantsUtils.NICKNAME_KEY, NICKNAME_KEY);
        App.nickname=SPUtils.getInstance(mContext).getString(ConstantsUtils.NICKNAME_KEY,"");
    }

    //保存PID信息
    public void savaPid(String pid){
        // The pid read back here becomes App.tb_pid, which AlibcTradeUtils' four-argument
        // showDetailPage passes as the taoke pid.
        SPUtils.getInstance(mContext).putString(ConstantsUtils.TB_PID, pid);
        App.tb_pid=SPUtils.getInstance(mContext).getString(ConstantsUtils.TB_PID,"");
    }
}
