/*
 * Runnable that loads a URL as a full-size bitmap through Glide and writes it as a JPEG, named by
 * the current time, into the save directory. It then asks the media scanner to index the file and
 * calls back with the file name, or with failure. Glide's get() blocks, so it has to run off the
 * main thread, and the callback fires on that same worker thread.
 */
package com.fenlanex.zfand.utils.downloadimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 下载图片并保存到本地（ConstantsUtils.SAVE_IMAGELIST_PATH），在子线程中运行；回调也在子线程
 */
public class DownLoadImageService implements Runnable {

    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        File file = null;
        FileOutputStream fos = null;
        try {
            // get() blocks until the bitmap is ready; SIZE_ORIGINAL keeps the source dimensions
            // instead of scaling.
            Bitmap bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            File dir = new File(ConstantsUtils.SAVE_IMAGELIST_PATH);
            // A missing directory that mkdirs cannot create becomes an exception, so it reaches
            // the catch and is reported as a failure.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("无法创建目录：" + dir);
            }
            // Millisecond timestamps keep repeated saves from overwriting each other unless two
            // finish in the same millisecond.
            file = new File(dir, System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            LogUtils.loge("图片下载失败：" + e.getMessage());
            // Nulling file makes the check below report failure even if the file was created
            // before the error.
            file = null;
        } finally {
            // Closing in finally releases the stream on both paths; a close error is ignored
            // because the outcome is already set by then.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (file != null && file.exists()) {
            // 通知相册更新
            try {
                // A failed scanner broadcast is only logged; it does not turn a saved file into a
                // failed download.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (Exception e) {
                LogUtils.logi("通知相册失败：" + e.getMessage());
            }
            callBack.onDownLoadSuccess(file.getName());
        } else {
            callBack.onDownLoadFailed();
        }
    }
}
