/*
 * Shares to WeChat through the App.api object. sharePic sends a bitmap as an image message, and
 * shareUrl sends a web-page link with a thumbnail. getPicBitmap first downloads a thumbnail on a
 * worker thread with Glide, then passes it through mHandler to shareUrl. Each send path first
 * calls isInstallWxApp, which shows a toast and stops the share when WeChat is not installed.
 * getInstance keeps one instance tied to the application context, and destory drops any queued
 * share whose image has loaded but not yet been delivered.
 */
package com.fenlanex.zfand.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;

public class ShareUtils {
    private Context mContext;
    private static ShareUtils instance = null;
    /**
     * Passed as the scene argument to the share methods, which copy it unchanged into req.scene.
     */
    public static int WX_FIG = 0;
    public static int WX_PYQ_FIG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Bundle bundle = msg.getData();
            // The downloaded Bitmap travels under SHARE_IMAGEURL, despite the key name, and
            // arrives as shareUrl's image argument.
            shareUrl(bundle.getString(SHARE_URL), bundle.getString(SHARE_TITLE), bundle.getString(SHARE_CONTENT), (Bitmap) bundle.getParcelable(SHARE_IMAGEURL), bundle.getInt(SHARE_SCENE));
        }
    };

    private String SHARE_URL = "shareUrl";
    private String SHARE_TITLE = "shareTitle";
    private String SHARE_CONTENT = "shareContent";
    private String SHARE_IMAGEURL = "shareImageUrl";
    private String SHARE_SCENE = "scene";

    public ShareUtils(Context context) {
        mContext = context;
    }

    /**
     * The first caller's context fixes the instance; contexts passed in later calls are ignored.
     * The public constructor still allows separate instances.
     */
    public static ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    public ShareUtils share(){
        return this;
    }

    /**
     * 判断微信Api
     *
     * @return
     */
    public boolean isInstallWxApp() {
        if (!App.api.isWXAppInstalled()) {
            ToastUitls.showMyToast(mContext.getString(R.string.module_wx_not_installed_hint));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 分享图片
     *
     * @param bmp
     * @param scene
     */
    public void sharePic(Bitmap bmp, int scene) {
        if (isInstallWxApp()) {
            WXImageObject imageObj = new WXImageObject(bmp);
            // The 60x60 thumbnail is made before recycle, which frees bmp's pixels; once WeChat is
            // found installed, the caller must not use bmp after this call.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
            bmp.recycle();
            share(imageObj, thumbBmp, scene);
        }
    }

    /**
     * Removes only queued messages. A getPicBitmap thread that is still loading will post its
     * message after this call, and that message is still handled.
     */
    public void destory() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns at once. The share happens later on mHandler's thread, or not at all if the load
     * throws or yields null.
     */
    public void getPicBitmap(final String shareUrl, final String shareTitle, final String shareContent, final String shareImageUrl, final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide's get() blocks, hence the worker thread. The image loads at original
                    // size. A null URL or any load failure is caught and printed, and nothing is
                    // shared.
                    Bitmap bitmap = Glide.with(mContext)
                            .load(shareImageUrl)
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    if (bitmap != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(SHARE_URL, shareUrl);
                        bundle.putString(SHARE_TITLE, shareTitle);
                        bundle.putString(SHARE_CONTENT, shareContent);
                        bundle.putParcelable(SHARE_IMAGEURL, bitmap);
                        bundle.putInt(SHARE_SCENE, scene);
                        // Sending through mHandler moves the shareUrl call off the worker thread
                        // and onto the handler's thread.
                        Message msg = mHandler.obtainMessage();
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 分享链接
     *
     * @param shareUrl      点击链接访问
     * @param shareTitle    分享标题
     * @param shareContent  分享内容
     * @param shareImageUrl 分享图标
     * @param scene         WXSceneSession 会话场景,WXSceneTimeline 朋友圈场景
     */
    public void shareUrl(final String shareUrl, final String shareTitle, final String shareContent, final Bitmap shareImageUrl, final int scene) {
        if (isInstallWxApp()) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = shareUrl;
            WXMediaMessage wxmsg = new WXMediaMessage();
            wxmsg.mediaObject = wxWebpageObject;
            wxmsg.title = shareTitle;
            wxmsg.description = shareContent;
            // The launcher icon is the fallback thumbnail, used only when shareImageUrl is null.
            BitmapDrawable icon = (BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher);
            if (shareImageUrl != null) {
                // Scales the full-size bitmap to 60x60 for the thumbnail; unlike sharePic, this
                // method does not recycle the source.
                Bitmap imageBit = Bitmap.createScaledBitmap(shareImageUrl, 60, 60, true);
                wxmsg.setThumbImage(imageBit);
            } else {
                wxmsg.setThumbImage(icon.getBitmap());
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxmsg;
            req.scene = scene;
            App.api.sendReq(req);
        }
    }

    private void share(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb, int scene) {
        // Image shares carry no title or description; the five-argument share skips any null
        // field.
        share(mediaObject, null, thumb, null, scene);
    }

    /**
     * 微信分享
     */
    private void share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb,
                       String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) msg.title = title;
        if (description != null) msg.description = description;
        if (thumb != null) msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        App.api.sendReq(req);
    }
}
