/*
 * Reads package information through the PackageManager. A lazily created singleton holds the
 * application context and reports the app's own version name. A static method checks whether
 * another package is installed.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtils {

    private static VersionUtils instance;

    private final Context mContext;

    private VersionUtils(Context context) {
        mContext = context;
    }

    /**
     * Only the first caller's context is used, and its application context is stored, so the
     * singleton holds no Activity. The method is synchronized so concurrent first calls create one
     * instance.
     */
    public static synchronized VersionUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VersionUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 版本名，如1.2.0
     */
    public String getVersionName() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // A null version name and a failed lookup both yield "", so callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            // The package counts as installed when the lookup does not throw; flag 0 asks for no
            // extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
