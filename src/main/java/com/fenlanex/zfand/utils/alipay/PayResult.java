/*
 * Parses an Alipay raw result string and keeps only its resultStatus value.
 */
package com.fenlanex.zfand.utils.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，原始格式：resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Splits the string on ';'; if resultStatus appears more than once, the later segment
        // wins.
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // Takes the text between "resultStatus={" and the last "}", so "resultStatus={9000}"
        // yields "9000". A missing prefix or a brace before the value start yields "".
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
