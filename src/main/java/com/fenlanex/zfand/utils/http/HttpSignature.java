/*
 * Builds a request signature: the lowercased MD5 of the app key, app secret, token and timestamp,
 * joined with the request's parameter names in sorted order. getSignature reads token and _t from
 * the parameter map and passes them to getSign. signature hashes only the four values joined by
 * "|".
 */
package com.fenlanex.zfand.utils.http;

import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.MD5Utils;

import java.util.Map;
import java.util.TreeSet;

import mtopsdk.common.util.StringUtils;

/**
 * 签名
 */
public class HttpSignature {

    private static final String TAG = "HttpSignature--->";

    /**
     * 生成签名
     */
    public static String getSignature(Map<String, Object> map) {
        String token = (String) map.get("token");
        String _t = (String) map.get("_t");
        return getSign(App.APPKEY, App.APPECRET, token, _t, map);
    }

    private static String signature(String appKey, String appSecret, String token, String _t) {
        String _signature = "";
        try {
            if (!StringUtils.isEmpty(appKey) && !StringUtils.isEmpty(appSecret)
                && !StringUtils.isEmpty(_t)) {
                //特殊情况 token可以为空
                String str = appKey + "|" + appSecret + "|" + token + "|" + _t;
                _signature = MD5Utils.md5(str);
            }
        } catch (Exception e) {
            LogUtils.logi(TAG + "签名异常！" + e.getMessage(), e);
        }
        return _signature;
    }

    private static String getSign(String appKey, String appSecret, String token, String _t, Map<String, Object> map) {
        // Without a key, secret or timestamp the result is an empty string. A null token still
        // signs and appears as the text null.
        if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(appSecret)
            || StringUtils.isEmpty(_t)) {
            return "";
        }
        String credentials = "app_key=" + appKey + "|app_secret=" + appSecret + "|token=" + token + "|_t=" + _t;
        StringBuilder sortedKeys = new StringBuilder();
        // Only parameter names enter the hash, not their values. TreeSet sorts and deduplicates
        // them, and sign is removed so an existing signature is not hashed into a new one.
        // Example: keys b, a, sign give a|b.
        TreeSet<String> set = new TreeSet<String>(map.keySet());
        set.remove("sign");
        for (String s : set) {
            sortedKeys.append(s).append("|");
        }
        // Removes the trailing separator.
        sortedKeys.deleteCharAt(sortedKeys.length() - 1);
        // md5签名
        return MD5Utils.md5(credentials + "&" + sortedKeys).toLowerCase();
    }
}
