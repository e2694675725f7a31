/*
 * A touch listener that passes each event to a DragHelper for the given view and parent. It
 * returns true only for drag events, so taps still reach click handling, and it sends the view a
 * cancel event when a drag begins.
 */
package com.fenlanex.zfand.widget.moveimage;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在父布局内拖动图片；单击时返回false，点击事件照常触发
 */
public class ImageViewTouchListener implements View.OnTouchListener {

    private final View view;
    private final DragHelper dragHelper;

    public ImageViewTouchListener(View view, ViewGroup parent) {
        this.view = view;
        this.dragHelper = new DragHelper(view, parent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = dragHelper.onTouch(event);
        if (dragHelper.isDragStarted()) {
            DragHelper.cancelViewTouch(view, event);
        }
        return consumed;
    }
}
