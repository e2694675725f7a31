package com.fenlanex.zfand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调页。WeChat opens this screen with the pay answer; the answer's errCode
 * (0 成功, -1 错误, -2 取消) is sent on as a global broadcast PAY_ACTION_RECEIVER with the int extra
 * PAY_ACTION_CODE, which the pay screens register for. The screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    public static String PAY_ACTION_RECEIVER = "com.fenlanex.zfand.wxapi.PAY_ACTION_RECEIVER";
    public static String PAY_ACTION_CODE = "pay_action_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Without the WeChat API or with an intent that carries no answer there is nothing to hand
        // on.
        if (App.api == null || !App.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logi(TAG + "-->支付结果:" + resp.errCode + "," + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(PAY_ACTION_RECEIVER);
            intent.putExtra(PAY_ACTION_CODE, resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
