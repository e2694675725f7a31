/*
 * A 60-second countdown for a resend TextView that does not start until start() is called. The
 * constructor makes the view swallow touches, onTick shows the remaining seconds, and onFinish
 * restores the retry text, enables the view, sets its colour and lets touches through again.
 * finish cancels the timer and releases the view.
 */
package com.fenlanex.zfand.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlanex.zfand.R;

public class TimeCountUtils extends CountDownTimer {
    private TextView timeText;

    public TimeCountUtils(TextView textView) {
        // Runs 60000 ms in total with a tick every 1000 ms; for example, with 59500 ms left,
        // integer division shows "59s重新获取".
        super(60000, 1000);
        this.timeText = textView;
        timeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so taps never reach the view's click
                // handling while the countdown runs.
                return true;
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        timeText.setText(R.string.module_recapture);
        timeText.setEnabled(true);
        timeText.setTextColor(timeText.getResources().getColor(R.color.color_2d2d));
        timeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(millisUntilFinished / 1000);
        stringBuffer.append("s重新获取");
        timeText.setText(stringBuffer.toString());
    }

    public void finish() {
        cancel();
        // After this, timeText is null, so this object must not be started again.
        timeText = null;
    }

    public interface TimeCountCallback {
        void onFinish();
    }
}
