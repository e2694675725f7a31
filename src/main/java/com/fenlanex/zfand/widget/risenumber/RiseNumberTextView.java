/*
 * Animates a TextView's text from 0 up to a stored number over one second, formatting every frame
 * the same way as the final value. The withNumber overloads only record the target and how to
 * format it: integer rounding, or TextNumUtils with grouping and a digit count. Nothing changes on
 * screen until start() builds a ValueAnimator whose update listener rewrites the text on each
 * frame. A later start() cancels the running animation, and the end listener writes the exact
 * target only when the run was not cancelled.
 */
package com.fenlanex.zfand.widget.risenumber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenlanex.zfand.utils.TextNumUtils;

/**
 * 数字从0增长到目标值的TextView
 * 用法：withNumber(...).start()，动画结束后显示格式化后的目标值
 */
public class RiseNumberTextView extends AppCompatTextView {

    //动画时长
    private static final long DURATION = 1000L;

    /**
     * Target value, kept as a float even for the int overload, so ints above 16777216 may not be
     * held exactly.
     */
    private float number;
    /**
     * Selects rounding in format() instead of TextNumUtils, which also makes grouping and digit
     * unused.
     */
    private boolean isInt;
    //是否千位分隔
    private boolean grouping;
    //小数位数，-1 为两位
    private int digit = -1;

    /**
     * Null until the first start(); kept so a new start() or a detach can stop the run in flight.
     */
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 整数
     */
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        this.grouping = false;
        // Grouping and digit are ignored while isInt is true; they are reset so no float call's
        // settings stay behind.
        this.digit = -1;
        return this;
    }

    /**
     * 两位小数
     */
    public RiseNumberTextView withNumber(float number) {
        // No grouping and the default digit value, -1.
        return withNumber(number, false, -1);
    }

    /**
     * @param flag 是否千位分隔
     */
    public RiseNumberTextView withNumber(float number, boolean flag) {
        return withNumber(number, flag, -1);
    }

    /**
     * @param flag  是否千位分隔
     * @param digit 小数位数（见 TextNumUtils.formatText）
     */
    public RiseNumberTextView withNumber(float number, boolean flag, int digit) {
        this.number = number;
        this.isInt = false;
        this.grouping = flag;
        this.digit = digit;
        return this;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        // Captured so the end listener writes the value this run was animating toward, even if
        // withNumber changes number before the run ends.
        final float target = number;
        // Animates from 0 toward the target, so a negative target counts downward.
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame is formatted with the current settings; in integer mode, a frame
                // value of 12.6 shows as "13".
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per run. cancel() calls onAnimationCancel and then onAnimationEnd, so
            // without this flag a restarted run would be overwritten by the old run's final text.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setText(format(target));
                }
            }
        });
        animator.start();
    }

    private String format(float value) {
        if (isInt) {
            // Math.round(float) gives an int, so 99.5 becomes "100".
            return String.valueOf(Math.round(value));
        }
        return TextNumUtils.formatText(String.valueOf(value), grouping, digit);
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时直接显示目标值
        if (animator != null && animator.isRunning()) {
            // end() is used rather than cancel(), so the canceled flag stays false and the end
            // listener writes the target text.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
