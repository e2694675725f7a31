/*
 * EditText that shows a clear icon as its right compound drawable only while it has text, and
 * empties the field when a touch is released over that icon. updateClearIcon runs at the end of
 * init and on every text change. onTouchEvent uses the icon bounds set in init to find its hit
 * area. Whenever the right drawable is swapped, the left, top and bottom drawables are kept.
 */
package com.fenlanex.zfand.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenlanex.zfand.R;

/**
 * 带清除按钮的输入框：有内容时右边显示清除按钮，点击清空内容
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * Null until init runs, and still null if the resource cannot be loaded; while it is null the
     * clear feature is off.
     */
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.widget_clear_edit_bg);
        if (clearDrawable != null) {
            // setCompoundDrawables uses each drawable's own bounds, so they are set here once at
            // intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        //构造方法里父类设置文字时还没有初始化
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = getText() != null && getText().length() > 0;
        Drawable right = show ? clearDrawable : null;
        // The reference comparison skips setCompoundDrawables when nothing changed, so ordinary
        // typing does not reset the drawables.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * 点击清除按钮时清空内容（不使用setOnTouchListener，调用者自己会设置）
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearVisible()) {
            // The hit area runs from the icon's left edge (width minus right padding minus icon
            // width) to the view's right edge, padding included. For a 600 px view with 20 px
            // padding and a 48 px icon, that is 532 to 600; the vertical position is not checked.
            int clearLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= clearLeft && event.getX() <= getWidth()) {
                setText("");
            }
        }
        // Every event, including the release that clears the text, still goes to the superclass,
        // so cursor and focus handling continue.
        return super.onTouchEvent(event);
    }

    private boolean isClearVisible() {
        return clearDrawable != null && getCompoundDrawables()[2] == clearDrawable;
    }
}
