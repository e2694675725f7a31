/*
 * A TextSwitcher that cycles through a list of strings one line at a time, with each new line
 * sliding in from below. setTextList shows the first string at once. startAutoScroll posts
 * scrollRunnable on a main-thread Handler; the runnable moves currentId on and reposts itself
 * every stillTime milliseconds until stopAutoScroll clears isScrolling. makeView builds the
 * TextViews the switcher swaps between, and applyStyle keeps their size, padding and colour
 * matched to the fields set through setText.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直滚动的文字，每隔一段时间切换到下一行
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final ArrayList<String> textList = new ArrayList<>();
    /**
     * Index of the string on screen, or -1 when the list is empty.
     */
    private int currentId = -1;

    private float textSize = 14;
    private int padding = 0;
    private int textColor = 0xff2d2d2d;

    //每行停留时间
    private long stillTime = 3000L;
    //切换动画时间
    private long animTime = 300L;

    private boolean isScrolling = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when stopAutoScroll cleared the flag does nothing and
            // does not repost.
            if (!isScrolling) {
                return;
            }
            // With one string there is nothing to switch to, but the runnable keeps reposting, so
            // a later setTextList with more strings starts cycling. Example with three strings:
            // currentId goes 0, 1, 2, 0.
            if (textList.size() > 1) {
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory makes the switcher's TextViews through makeView, styled with the default
        // fields. setAnimTime then installs the default 300 ms animations.
        setFactory(this);
        setAnimTime(animTime);
    }

    /**
     * 设置要显示的文字，先显示第一行
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // setCurrentText shows the first string without the switch animation; the next runnable
        // call moves on to index 1.
        currentId = -1;
        if (textList.size() > 0) {
            currentId = 0;
            setCurrentText(textList.get(0));
        } else {
            setCurrentText("");
        }
    }

    /**
     * 设置内容字体大小(sp)、内边距(px)和颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Restyles the TextViews that makeView already created; any made later pick up the new
        // values through applyStyle.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                applyStyle((TextView) child);
            }
        }
    }

    /**
     * 每行停留时间(毫秒)
     */
    public void setTextStillTime(long time) {
        // Zero or negative times fall back to 3000 ms. The new value takes effect from the next
        // repost.
        this.stillTime = time > 0 ? time : 3000L;
    }

    /**
     * 进出动画时间(毫秒)：从下面进，从上面出
     */
    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Prevents posting a second runnable, which would make the lines switch twice as often.
        if (isScrolling) {
            return;
        }
        isScrolling = true;
        handler.postDelayed(scrollRunnable, stillTime);
    }

    public void stopAutoScroll() {
        isScrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removed the queued runnable but left isScrolling set, so the wait
        // starts again after reattaching.
        if (isScrolling) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时暂停，重新显示时继续
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView);
        return textView;
    }

    private void applyStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
    }
}
