/*
 * A vertical LinearLayout that inflates widget_acct_personal_canter_view into itself and offers
 * setters for one row: a name, a content text, a head image, a code image, an arrow and a bottom
 * line. init looks up every child view, so it must run before any setter. The two image setters
 * make their ImageView visible and pass the url to GlideLoadImageUtils; nothing in this class
 * hides those images again.
 */
package com.fenlanex.zfand.widget.linearlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

/**
 * 个人资料的一行：左边名称，右边内容（或头像、二维码图片），右箭头，底部分割线
 */
public class AcctPersonalCanterView extends LinearLayout {

    private TextView tvName;
    private TextView tvContent;
    private ImageView ivHead;
    private ImageView ivWxCode;
    private ImageView ivNext;
    private View vLine;

    public AcctPersonalCanterView(Context context) {
        super(context);
        init();
    }

    public AcctPersonalCanterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AcctPersonalCanterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_acct_personal_canter_view, this, true);
        tvName = findViewById(R.id.tvWidgetApcvName);
        tvContent = findViewById(R.id.tvWidgetApcvContent);
        ivHead = findViewById(R.id.ivWidgetApcvHead);
        ivWxCode = findViewById(R.id.ivWidgetApcvWxCode);
        ivNext = findViewById(R.id.ivWidgetApcvNext);
        vLine = findViewById(R.id.vWidgetApcvLine);
    }

    /**
     * 左边的名称
     */
    public void setTextName(String name) {
        tvName.setText(name);
    }

    /**
     * 右边的内容，可以为null
     */
    public void setTextContent(String content) {
        // Null or empty content becomes an empty string, so the previous content is cleared.
        tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * 是否显示右箭头
     */
    public void isNextImage(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden arrow frees its space in the row.
        ivNext.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 是否显示底部分割线
     */
    public void setLine(boolean isShow) {
        vLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 圆形头像
     */
    public void setHead(String url) {
        ivHead.setVisibility(VISIBLE);
        // The head image stays visible even when the url is null or empty; the url is passed on as
        // given.
        GlideLoadImageUtils.displayRound(ivHead, url);
    }

    /**
     * 二维码图片
     */
    public void setWxCode(String url) {
        ivWxCode.setVisibility(VISIBLE);
        // The third argument is passed to displayImage unchanged.
        GlideLoadImageUtils.displayImage(ivWxCode, url, 3);
    }
}
