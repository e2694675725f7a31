/*
 * Horizontal hours:minutes:seconds countdown made of five TextViews built in code, with styling
 * setters that return this for chaining. setCountTime stores a count in seconds and redraws.
 * startCountDown posts a one-second tick on a main-looper Handler, and each tick decrements,
 * redraws, then either reposts itself or stops and notifies the end listener. isCounting and the
 * handler's pending callback together drive the loop; destoryCountDownView clears both and drops
 * the listener, so no tick stays queued after it.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 时:分:秒 倒计时，每个设置方法都返回自己，可以链式调用
 */
public class CountDownView extends LinearLayout {

    private TextView tvHour;
    private TextView tvHourColon;
    private TextView tvMinute;
    private TextView tvMinuteColon;
    private TextView tvSecond;

    //剩余秒数
    private long countTime = 0;
    /**
     * Checked by each tick; clearing it stops a tick that is already running from reposting.
     */
    private boolean isCounting = false;
    private CountDownEndListener countDownEndListener;
    /**
     * Ticks run on the UI thread because this handler uses the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared runnable, so removeCallbacks can cancel whichever tick is pending.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isCounting) {
                return;
            }
            // Keeps countTime from going negative if it was set to 0 while a countdown was
            // running.
            if (countTime > 0) {
                countTime--;
            }
            showTime();
            // At zero the display already reads 00:00:00; counting stops and the listener fires
            // once. Otherwise the next tick is scheduled one second later.
            if (countTime <= 0) {
                isCounting = false;
                if (countDownEndListener != null) {
                    countDownEndListener.onCountDownEnd();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = createTimeTextView();
        tvHourColon = createColonTextView();
        tvMinute = createTimeTextView();
        tvMinuteColon = createColonTextView();
        tvSecond = createTimeTextView();
        addView(tvHour);
        addView(tvHourColon);
        addView(tvMinute);
        addView(tvMinuteColon);
        addView(tvSecond);
        // Shows 00:00:00 at first, since countTime starts at 0.
        showTime();
    }

    private TextView createTimeTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 3 dp of horizontal padding around the digits; the colons get none.
        int padding = dp2px(3);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private TextView createColonTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#2d2d2d"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(":");
        return textView;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void showTime() {
        // 3725 seconds splits into 1 h, 2 min and 5 s and shows as 01:02:05. Hours are not capped
        // at 24, so 90000 shows 25:00:00, and above 99 hours the field grows to three digits.
        long hour = countTime / 3600;
        long minute = countTime % 3600 / 60;
        long second = countTime % 60;
        tvHour.setText(String.format(Locale.getDefault(), "%02d", hour));
        tvMinute.setText(String.format(Locale.getDefault(), "%02d", minute));
        tvSecond.setText(String.format(Locale.getDefault(), "%02d", second));
    }

    /**
     * 设置倒计时时长（秒）
     */
    public CountDownView setCountTime(long second) {
        // Negative values are clamped to 0; a countdown that is already running continues from the
        // new value.
        this.countTime = second > 0 ? second : 0;
        showTime();
        return this;
    }

    public CountDownView setHourTvBackgroundRes(int resId) {
        tvHour.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setHourTvTextSize(float textSize) {
        tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public CountDownView setHourColonTvTextColorHex(String colorHex) {
        tvHourColon.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setHourColonTvTextSize(float textSize) {
        tvHourColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * 冒号的宽高（dp），0 为自适应
     */
    public CountDownView setHourColonTvSize(int width, int height) {
        setTvSize(tvHourColon, width, height);
        return this;
    }

    public CountDownView setMinuteTvBackgroundRes(int resId) {
        tvMinute.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setMinuteTvTextSize(float textSize) {
        tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public CountDownView setMinuteColonTvTextColorHex(String colorHex) {
        tvMinuteColon.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(float textSize) {
        tvMinuteColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * 冒号的宽高（dp），0 为自适应
     */
    public CountDownView setMinuteColonTvSize(int width, int height) {
        setTvSize(tvMinuteColon, width, height);
        return this;
    }

    public CountDownView setSecondTvBackgroundRes(int resId) {
        tvSecond.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setSecondTvTextSize(float textSize) {
        tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    private void setTvSize(TextView textView, int width, int height) {
        // The cast holds because create*TextView gave each view LinearLayout params. Sizes are
        // given in dp and converted to px, and 0 or negative means wrap content.
        LayoutParams lp = (LayoutParams) textView.getLayoutParams();
        lp.width = width > 0 ? dp2px(width) : LayoutParams.WRAP_CONTENT;
        lp.height = height > 0 ? dp2px(height) : LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(lp);
    }

    /**
     * 开始倒计时，每秒减一
     */
    public CountDownView startCountDown() {
        // Removing a pending tick first keeps repeated calls from running two loops, which would
        // count down twice per second.
        handler.removeCallbacks(tickRunnable);
        showTime();
        // With 0 seconds nothing is scheduled and the end listener is not called.
        if (countTime > 0) {
            isCounting = true;
            // The first decrement comes one second after start, so 10 shows 00:00:10 for a full
            // second.
            handler.postDelayed(tickRunnable, 1000);
        }
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener countDownEndListener) {
        this.countDownEndListener = countDownEndListener;
        return this;
    }

    /**
     * 停止倒计时并释放
     */
    public void destoryCountDownView() {
        // Clearing isCounting also stops a tick that is running at that moment. The listener is
        // dropped, so the view keeps no reference to it; setCountDownEndListener and
        // startCountDown can start it again.
        isCounting = false;
        handler.removeCallbacks(tickRunnable);
        countDownEndListener = null;
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }
}
