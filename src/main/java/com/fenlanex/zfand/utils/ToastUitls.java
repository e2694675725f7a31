/*
 * Shows short toasts with the application context from any thread, and does nothing while no
 * application context is available.
 */
package com.fenlanex.zfand.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlanex.zfand.base.App;

/**
 * 吐司工具，使用Application的Context，总在主线程显示
 */
public class ToastUitls {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showMyToast(final String msg) {
        if (App.getAppContext() == null) {
            return;
        }
        // On the main thread the toast is shown directly; any other thread posts it, because a
        // Toast must be created on a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
