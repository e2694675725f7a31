/*
 * Renders a laid-out view into a JPEG at one fixed shared path, and sizes views from the screen
 * width reported by DisplayUtils. Both sizing methods apply their result through setSize. That
 * helper updates a view's existing layout params, or creates new ones when it has none.
 */
package com.fenlanex.zfand.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片与图片布局工具
 */
public class ImageManagerUtils {

    /**
     * 把View保存为图片（ConstantsUtils.SHARE_PATH/IMAGE_NAME）
     *
     * @return the absolute path of the JPEG, or "" on failure
     */
    public static String saveImageToGallery(View view) {
        // A view that has not been laid out has zero size, and createBitmap would throw for it, so
        // the method returns "" first.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        FileOutputStream fos = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The canvas is filled white before drawing because JPEG has no alpha; transparent
            // areas would otherwise come out black.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File dir = new File(ConstantsUtils.SHARE_PATH);
            if (!dir.exists() && !dir.mkdirs()) {
                return "";
            }
            // The file name is fixed, so each save overwrites the previous image.
            File file = new File(dir, ConstantsUtils.IMAGE_NAME);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.loge("保存图片失败：" + e.getMessage());
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 宽度等分高度：三等分屏幕宽度的正方形图片
     */
    public static void viewLayout1_1_ex(ImageView imageView, CardView cardView) {
        // The screen width minus 40 dp is split three ways; a 1080 px screen at density 3 gives
        // (1080 - 120) / 3 = 320 px for each side.
        int side = (DisplayUtils.getScreenWidth(imageView.getContext()) - DisplayUtils.dip2px(40)) / 3;
        setSize(cardView, side, side);
        setSize(imageView, side, side);
    }

    /**
     * 品牌横幅：屏幕宽度，高度为宽度的2/5
     */
    public static void viewLayoutScale(RelativeLayout layout) {
        int width = DisplayUtils.getScreenWidth(layout.getContext());
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 2160 / 5 =
        // 432 px high.
        setSize(layout, width, width * 2 / 5);
    }

    private static void setSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that has no layout params yet gets new plain ones at the requested size.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
