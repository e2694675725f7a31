/*
 * Shows a network-failure toast whenever a broadcast arrives while NetworkUtils reports no
 * connection. It does so only when it was built with a host activity that is not finishing.
 */
package com.fenlanex.zfand.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.NetworkUtils;
import com.fenlanex.zfand.utils.ToastUitls;

/**
 * 网络变化广播
 */
public class NetworkReceiver extends BroadcastReceiver {

    private Activity mActivity;

    /**
     * Leaves mActivity null, so a receiver built this way never shows the toast.
     */
    public NetworkReceiver() {
    }

    public NetworkReceiver(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetConnected(context)) {
            if (null != mActivity&&!mActivity.isFinishing()) {
                ToastUitls.showMyToast(context.getString(R.string.module_network_fail));
            }
        }
    }
}
