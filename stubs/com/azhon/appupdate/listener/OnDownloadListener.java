/*
 * Stand-in for the appupdate library (com.azhon.appupdate.listener.OnDownloadListener), which no
 * registry serves. Exactly the four methods the app implements.
 */
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * 下载过程监听，回调都在主线程
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      总字节数
     * @param progress 已下载字节数
     */
    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
