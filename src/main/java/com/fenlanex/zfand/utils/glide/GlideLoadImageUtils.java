/*
 * Static helpers that load network images into ImageViews through Glide. Each one does nothing for
 * a null view or an empty URL, and loads only when called on the main thread. displayImage picks
 * its placeholder and error drawables by image shape. The two displayBitmapImage overloads resize
 * the view to screen width at the image's aspect ratio once the image arrives. displayRound
 * applies a round transform. pauseRequests and resumeRequests pause or resume the request manager
 * Glide ties to a context.
 */
package com.fenlanex.zfand.utils.glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.DisplayUtils;

import java.lang.ref.WeakReference;

public class GlideLoadImageUtils {

    /**
     * 网络图片加载方法
     * 根据传递的图片类型组装对应资源ID，封装Glide框架
     *
     * @param imageView 目标ImageView
     * @param url       图片网络路径
     * @param imageType 图片类型：1 横向长条，2 竖向长条，其他 方形
     */
    public static void displayImage(final ImageView imageView, String url, int imageType) {
        // Returns without error on a null view or an empty URL, and leaves the view unchanged.
        if (imageView == null || TextUtils.isEmpty(url)) return;

        int loadingDrawableId;
        int finalDrawableId;

        // Shape codes: 1 uses the wide-rectangle pair, 2 uses the tall-rectangle pair, and any
        // other value, including 0 or a negative number, falls back to the square pair.
        if (imageType == 1) {
            loadingDrawableId = R.mipmap.iv_loading_width_rectangle;
            finalDrawableId = R.mipmap.iv_loading_fail_width_rectangle;
        } else if (imageType == 2) {
            loadingDrawableId = R.mipmap.iv_loading_height_rectangle;
            finalDrawableId = R.mipmap.iv_loading_fail_height_rectangle;
        } else {
            loadingDrawableId = R.mipmap.iv_loading_square;
            finalDrawableId = R.mipmap.iv_loading_fail_square;
        }
        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        ImageView view = weakReference.get();
        // Off the main thread the load is skipped entirely, so neither the placeholder nor the
        // image is set.
        if (view != null && Util.isOnMainThread()) {
            // RESULT caches the transformed image on disk, so a later load of the same URL at the
            // same size can skip decoding and transforming again.
            Glide.with(view.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(loadingDrawableId)
                    .dontAnimate()
                    .fitCenter()
                    .error(finalDrawableId)
                    .crossFade()
                    .into(view);
        }
    }

    /**
     * 网络图片加载方法
     * 加载完成后按屏幕宽度和图片宽高比调整ImageView大小
     *
     * @param imageView 目标ImageView
     * @param url       图片网络路径
     */
    public static void displayBitmapImage(final ImageView imageView, String url, final int screenWidth, final int screenHeight) {
        if (imageView == null || TextUtils.isEmpty(url)) return;
        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        final ImageView view = weakReference.get();
        if (view != null && Util.isOnMainThread()) {
            // Both listener callbacks return false, so Glide still shows its error drawable or
            // sets the resource itself after the view is resized. The override(screenWidth,
            // screenHeight) call only sizes the decoded image; the view width comes from
            // DisplayUtils, not from the screenWidth argument.
            Glide.with(view.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> targets, boolean isFromMemoryCache, boolean isFirstResource) {
                            //这里就可以动态获取远程图片长宽了 取得宽高
                            int imageWidth = resource.getIntrinsicWidth();
                            int imageHeight = resource.getIntrinsicHeight();

                            //获取屏幕宽
                            int width = DisplayUtils.getScreenWidth(view.getContext());
                            //图片宽高比
                            double scale = (double) imageWidth / (double) imageHeight;
                            //求出 图片在屏幕宽度下的高度
                            double height = width / scale;
                            //动态设置imageView的宽高
                            ViewGroup.LayoutParams para = view.getLayoutParams();
                            // Example: a 1080-wide screen and a 400x300 image give scale 1.333 and
                            // a height of 810.0, so the view becomes 1080x810. The cast to int
                            // truncates any fraction.
                            if (para != null) {
                                para.height = (int) height;
                                para.width = width;
                            }
                            view.setLayoutParams(para);
                            view.setImageDrawable(resource.getCurrent());
                            return false;
                        }
                    }).placeholder(R.mipmap.iv_loading_width_rectangle)
                    .error(R.mipmap.iv_loading_fail_width_rectangle)
                    .override(screenWidth, screenHeight)
                    .into(view);
        }
    }

    /**
     * 网络图片加载方法
     * 加载完成后按屏幕宽度和图片宽高比调整ImageView大小
     *
     * @param imageView  目标ImageView
     * @param url        图片网络路径
     */
    public static void displayBitmapImage(final ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) return;
        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        final ImageView view = weakReference.get();
        if (view != null && Util.isOnMainThread()) {
            // Unlike the other overload, this one requests the image at a fixed 650x650 size
            // rather than at caller-supplied dimensions.
            Glide.with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> targets, boolean isFromMemoryCache, boolean isFirstResource) {
                        //这里就可以动态获取远程图片长宽了 取得宽高
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();

                        //获取屏幕宽
                        int width = DisplayUtils.getScreenWidth(view.getContext());
                        //图片宽高比
                        double scale = (double) imageWidth / (double) imageHeight;
                        //求出 图片在屏幕宽度下的高度
                        int height = (width * imageHeight) / imageWidth;
                        //动态设置imageView的宽高
                        ViewGroup.LayoutParams para = view.getLayoutParams();
                        // Integer math gives the height: a 1080-wide screen and a 400x300 image
                        // give 1080*300/400 = 810, and the division truncates.
                        if (para != null) {
                            para.height = height;
                            para.width = width;
                        }
                        view.setLayoutParams(para);
                        view.setImageDrawable(resource.getCurrent());
                        return false;
                    }
                }).placeholder(R.mipmap.iv_loading_width_rectangle)
                .error(R.mipmap.iv_loading_fail_width_rectangle)
                .override(650,650)
                .into(view);
        }
    }

    /**
     * 展示圆形图片
     *
     * @param imageView 目标ImageView
     * @param url       图片网络路径
     */
    public static void displayRound(final ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) return;

        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        ImageView view = weakReference.get();
        if (view != null && Util.isOnMainThread()) {
            // On failure a fixed login background image is shown.
            Glide.with(view.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.iv_login_bg_image)
                    .centerCrop()
                    .transform(new GlideRoundTransformUtil(imageView.getContext()))
                    .into(view);
        }
    }

    /**
     * 暂停加载图片
     */
    public static void pauseRequests(Context mContext) {
        // A null context returns at once, and off the main thread the call does nothing. Requests
        // stay paused on the manager for this context until resumeRequests is called.
        if (mContext == null) return;
        if (Util.isOnMainThread()){
            Glide.with(mContext).pauseRequests();
        }
    }

    /**
     * 恢复加载图片
     */
    public static void resumeRequests(Context mContext) {
        // Same guards as pauseRequests.
        if (mContext == null) return;
        if (Util.isOnMainThread()){
            Glide.with(mContext).resumeRequests();
        }
    }
}
