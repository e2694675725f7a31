/*
 * Stand-in for the appupdate library (com.azhon.appupdate.manager.DownloadManager), which no
 * registry serves. Downloads the APK from the given URL into the given directory with a plain
 * HttpURLConnection on a background thread and reports start, progress, done and error to the
 * configuration's listener on the main thread.
 */
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用更新下载
 */
public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appupdate";
    private static final int NOTIFY_ID = 1011;

    private static DownloadManager sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;
    private String mDownloadPath;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private boolean mDownloading;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    /**
     * 下载后的APK文件名
     */
    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /**
     * 通知栏图标
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    /**
     * APK保存目录
     */
    public DownloadManager setDownloadPath(String downloadPath) {
        mDownloadPath = downloadPath;
        return this;
    }

    /**
     * 开始下载；已在下载时不重复开始
     */
    public synchronized void download() {
        if (mDownloading) {
            log("已在下载中");
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        final File dir = new File(mDownloadPath == null ? mContext.getCacheDir().getPath() : mDownloadPath);
        final String name = mApkName == null ? "update.apk" : mApkName;
        final UpdateConfiguration configuration = mConfiguration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runDownload(url, dir, name, configuration);
            }
        }, "appupdate-download").start();
    }

    private void runDownload(String url, File dir, String name, final UpdateConfiguration configuration) {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.start();
                }
            }
        });
        try {
            final File apk = fetch(url, dir, name, configuration);
            log("下载完成：" + apk.getPath());
            finishDownload();
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (configuration.isShowNotification()) {
                        cancelNotification();
                    }
                    if (listener != null) {
                        listener.done(apk);
                    }
                    if (configuration.isJumpInstallPage()) {
                        openInstallPage(apk);
                    }
                }
            });
        } catch (final Exception e) {
            log("下载失败：" + e);
            finishDownload();
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (configuration.isShowNotification()) {
                        cancelNotification();
                    }
                    if (listener != null) {
                        listener.error(e);
                    }
                }
            });
        }
    }

    /**
     * The bytes go into a part file named after the url; with breakpoint download on, a part file
     * left by an earlier try of the same url is continued. The finished file replaces the APK.
     */
    private File fetch(String url, File dir, String name, UpdateConfiguration configuration) throws IOException {
        if (url == null || url.length() == 0) {
            throw new IOException("下载地址为空");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir.getPath());
        }
        File apk = new File(dir, name);
        File part = new File(dir, name + "." + Integer.toHexString(url.hashCode()) + ".part");
        long existing = configuration.isBreakpointDownload() && part.exists() ? part.length() : 0;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            boolean append;
            if (code == HttpURLConnection.HTTP_PARTIAL && existing > 0) {
                append = true;
            } else if (code == HttpURLConnection.HTTP_OK) {
                append = false;
                existing = 0;
            } else {
                // e.g. 416 for a part file the server no longer matches: the next try starts over
                part.delete();
                throw new IOException("HTTP " + code);
            }
            long length = parseLength(connection.getHeaderField("Content-Length"));
            long total = length < 0 ? -1 : existing + length;
            log("开始下载：" + url + "，已有" + existing + "字节，共" + total + "字节");

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part, append);
            try {
                byte[] buffer = new byte[8192];
                long done = existing;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            reportProgress(configuration, (int) total, (int) done, percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        if (apk.exists() && !apk.delete()) {
            throw new IOException("无法替换文件：" + apk.getPath());
        }
        if (!part.renameTo(apk)) {
            throw new IOException("无法保存文件：" + apk.getPath());
        }
        return apk;
    }

    private void reportProgress(final UpdateConfiguration configuration, final int max, final int progress,
                                final int percent) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (configuration.isShowNotification()) {
                    showProgressNotification(max, progress, percent);
                }
                OnDownloadListener listener = configuration.getOnDownloadListener();
                if (listener != null) {
                    listener.downloading(max, progress);
                }
            }
        });
    }

    private void showProgressNotification(int max, int progress, int percent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mSmallIcon)
                .setContentTitle("正在下载新版本")
                .setContentText(percent + "%")
                .setProgress(max, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        manager.notify(NOTIFY_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }

    /**
     * Opens the system installer. From Android 7 a file uri needs a FileProvider, which the
     * manifest does not declare; the failure is only logged and the APK stays on disk.
     */
    private void openInstallPage(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            log("无法打开安装页面：" + e);
        }
    }

    private synchronized void finishDownload() {
        mDownloading = false;
    }

    private static long parseLength(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void postToMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private void log(String msg) {
        if (mConfiguration.isEnableLog()) {
            Log.i(TAG, msg);
        }
    }
}
