/*
 * Holds app-wide values as statics: payment type codes, image suffixes, page sizes, request
 * parameter names, storage key names and file paths. UserInfoUtils saves its values under
 * TOKEN_KEY, USER_ID, PHONE_KEY, ALIPAY_KEY, FULLNAME_KEY, NICKNAME_KEY and TB_PID. Most fields
 * are not final, and USER_NAME, USER_AVATAR, USER_PHONE and IS_FIRST start out empty or false, so
 * code elsewhere can overwrite them at run time. The path fields are computed once, when the class
 * loads.
 */
package com.fenlanex.zfand.utils;

import android.os.Environment;

import java.io.File;

public class ConstantsUtils {
    public static boolean IS_FIRST = false;               // 是否是第一次
    public static final String PAY_TYPE_FREE = "FREE";                 // 免费
    public static final String PAY_TYPE_ALI = "ALIPAY";                 // 支付宝支付
    public static final String PAY_TYPE_WX = "WEIXIN";                 // 微信支付

    public static String USER_AGREEMENT = "http://www.app-site.example/agreement";//用户注册协议

    public static String PIC_210 = "_210x210.jpg";
    public static String PIC_320 = "_320x320.jpg";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static int PAGESIZE = 20;//默认每页20条
    public static int PAGESIZE_100 = 100;//每页100条
    public static String APP_KEY = "app_key";
    public static String TOKEN = "token";
    public static String _T = "_t";
    public static String SIGNATURE = "sign";

    public static String USER_NAME = "";                               // 用户名
    public static String USER_AVATAR = "";                             // 用户头像
    public static String USER_PHONE = "";                              // 用户电话
    public static String TOKEN_KEY = "token_key";
    public static String USER_ID = "uid";
    public static String ALI_NICK = "ali_nick";
    public static String PHONE_KEY = "phone_key";
    public static String ALIPAY_KEY = "alipay_key";
    public static String FULLNAME_KEY = "fullname_key";
    public static String NICKNAME_KEY = "nickname_key";

    public static String FIRST_KEY = "first_key";                       // 记录是否第一次
    public static String TB_PID="tb_pid"; //淘宝Pid
    /**
     * Read once, when ConstantsUtils is first loaded, so every derived path below keeps that
     * storage root; for example, with the root /storage/emulated/0, SHARE_PATH becomes
     * /storage/emulated/0/com.fenlanex.zfand.
     */
    public static String SD_ABSOLUTE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * PATH_NAME, IMAGE_NAME and SD_ABSOLUTE_PATH must stay above the derived paths. Static fields
     * initialize in textual order, and none of these is a compile-time constant, so a derived path
     * declared earlier would read null and concatenate the text "null".
     */
    public static String PATH_NAME = File.separator + "com.fenlanex.zfand";            // 父目录名
    public static String IMAGE_NAME = "zhuanfen.jpg";                               // 保存分享图片
    public static String IMAGE_HEAD_NAME = "head.jpg";                              // 头像图片
    public static String DOWNLOAD_APK_NAME = "zfUpdate.apk";                           // 下载的apk

    /**
     * This path is relative, e.g. "/com.fenlanex.zfand/zhuanfen.jpg", with no storage root in front,
     * unlike SHARE_PATH.
     */
    public static String SHARE_IMAGE_PATH = ConstantsUtils.PATH_NAME + File.separator + ConstantsUtils.IMAGE_NAME;         // 分享图片根目录
    /**
     * SHARE_PATH and SAVE_IMAGELIST_PATH are the same directory: storage root +
     * "/com.fenlanex.zfand".
     */
    public static String SHARE_PATH = ConstantsUtils.SD_ABSOLUTE_PATH + ConstantsUtils.PATH_NAME;                           // 分享文件夹目录
    public static String SAVE_IMAGELIST_PATH = ConstantsUtils.SD_ABSOLUTE_PATH + ConstantsUtils.PATH_NAME;                  // 保存图片列表
}
