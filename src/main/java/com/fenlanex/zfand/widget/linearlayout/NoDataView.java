/*
 * A vertical, centred LinearLayout that inflates widget_no_data_view into itself and lets callers
 * set its image and message. The two child views are looked up once in init, so the setters only
 * change what those views show. Any text or image from the inflated layout stays until a setter
 * replaces it.
 */
package com.fenlanex.zfand.widget.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanex.zfand.R;

/**
 * 缺省页：图片加文字（无数据、加载失败、无网络）
 */
public class NoDataView extends LinearLayout {

    private ImageView ivNoDataImage;
    private TextView tvNoDataContent;

    public NoDataView(Context context) {
        super(context);
        init();
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_no_data_view, this, true);
        ivNoDataImage = findViewById(R.id.ivWidgetNoDataImage);
        tvNoDataContent = findViewById(R.id.tvWidgetNoDataContent);
    }

    /**
     * 设置提示文字
     */
    public void setContent(String content) {
        tvNoDataContent.setText(content);
    }

    /**
     * 设置提示图片
     */
    public void setImage(int resId) {
        // resId is passed straight to setImageResource, so it must name a drawable resource.
        ivNoDataImage.setImageResource(resId);
    }
}
