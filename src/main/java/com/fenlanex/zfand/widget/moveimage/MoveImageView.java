/*
 * An image view that drags itself within its current parent through a DragHelper built with no
 * fixed container, so the bounds come from getParent() on each move. Drag events are consumed
 * here, and all other events go to normal ImageView handling, so taps still register as clicks.
 */
package com.fenlanex.zfand.widget.moveimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以在父布局内拖动的悬浮图片，单击仍然触发点击事件
 */
public class MoveImageView extends AppCompatImageView {

    private DragHelper dragHelper;

    public MoveImageView(Context context) {
        super(context);
        init();
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragHelper = new DragHelper(this, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragHelper.onTouch(event)) {
            if (dragHelper.isDragStarted()) {
                // On the first drag move the superclass gets a cancel copy of the event. This
                // clears its pressed state, so lifting the finger later does not count as a click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        boolean handled = super.onTouchEvent(event);
        //不可点击时也要收到后续的移动事件才能拖动
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
