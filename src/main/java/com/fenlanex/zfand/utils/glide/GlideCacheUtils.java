/*
 * Reports and clears Glide's image caches through a shared instance. getCacheSize sums the photo
 * cache directory recursively and formats the total in megabytes. clearImageAllCache clears the
 * memory cache when called on the main thread and clears the disk cache on a new background
 * thread.
 */
package com.fenlanex.zfand.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.fenlanex.zfand.utils.LogUtils;

import java.io.File;
import java.util.Locale;

/**
 * Glide缓存大小与清理
 */
public class GlideCacheUtils {

    private static GlideCacheUtils instance;

    public static synchronized GlideCacheUtils getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtils();
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如"1.5M"
     */
    public String getCacheSize(Context context) {
        long size = 0;
        try {
            File dir = Glide.getPhotoCacheDir(context);
            size = getFolderSize(dir);
        } catch (Exception e) {
            LogUtils.logi("获取缓存大小失败：" + e.getMessage());
        }
        // Converts bytes to MB with one decimal, and Locale.US keeps the separator a dot:
        // 1,572,864 bytes gives "1.5M". Any failure reports "0.0M".
        return String.format(Locale.US, "%.1fM", size / (1024f * 1024f));
    }

    /**
     * 清除内存缓存（主线程）和磁盘缓存（子线程）
     */
    public void clearImageAllCache(final Context context) {
        try {
            // Glide clears its memory cache only on the main thread, so this step is skipped on
            // other threads; the disk cache is still cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
            // Disk clearing gets its own thread because Glide does not allow it on the main
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(context).clearDiskCache();
                    } catch (Exception e) {
                        LogUtils.logi("清除磁盘缓存失败：" + e.getMessage());
                    }
                }
            }).start();
        } catch (Exception e) {
            LogUtils.logi("清除缓存失败：" + e.getMessage());
        }
    }

    /**
     * Depth-first sum of file lengths. A null or missing path counts 0, and so does a directory
     * whose listing returns null.
     */
    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
