/*
 * Requests the storage write and read runtime permissions when either is missing. The answer
 * arrives later in the activity's onRequestPermissionsResult, under request code 1001.
 */
package com.fenlanex.zfand.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * The activity's result callback uses this code to recognise this request.
     */
    private static final int REQUEST_WRITE = 1001;

    /**
     * 申请读写存储权限（未授予时）；不等待结果
     */
    public static void setWritePermission(Activity activity) {
        if (activity == null) {
            return;
        }
        // Both permissions are requested together even when only one of them is missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_WRITE);
        }
    }
}
