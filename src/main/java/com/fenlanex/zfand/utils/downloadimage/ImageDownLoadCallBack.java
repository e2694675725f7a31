package com.fenlanex.zfand.utils.downloadimage;

public interface ImageDownLoadCallBack {

    /**
     * 图片下载成功返回文件名
     *
     * @param fileName 文件名
     */
    void onDownLoadSuccess(String fileName);
    /**
     * 图片下载失败
     */
    void onDownLoadFailed();
}
