/*
 * Moves a view by changing its translation during a touch gesture, kept within the bounds of a
 * container. On DOWN, onTouch records the raw touch point and the start translation. Only after
 * the finger has moved farther than the system touch slop does it treat the gesture as a drag: it
 * stops the parent from intercepting and shifts the view by the distance moved. Its return value
 * and isDragStarted let the caller consume drag events and cancel the view's own pressed state
 * once, while taps go to normal click handling.
 */
package com.fenlanex.zfand.widget.moveimage;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 在父布局范围内拖动一个View；移动距离小于系统滑动阈值时当作点击，不消费事件
 */
class DragHelper {

    private final View view;
    private final ViewGroup parent;
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;
    private boolean dragStarted;

    DragHelper(View view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * @return true 表示这个事件属于拖动，已经处理
     */
    boolean onTouch(MotionEvent event) {
        // Cleared on every event, so isDragStarted is true only for the single MOVE that crosses
        // the slop.
        dragStarted = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift coordinates measured inside the view.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Straight-line distance from the down point: dx 6 and dy 8 give 10, which is a
                // drag only if the slop is below 10 pixels.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    dragStarted = true;
                    ViewParent viewParent = view.getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // The translation is set from the start value plus the total offset, not step
                    // by step, so the view stays under the finger.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                // Other actions, such as a second pointer, report whether a drag is in progress.
                return dragging;
        }
    }

    /**
     * 这次事件是否刚开始拖动（需要取消View自己的按下状态）
     */
    boolean isDragStarted() {
        return dragStarted;
    }

    private void moveTo(float translationX, float translationY) {
        ViewGroup container = parent;
        // With no fixed container, the view's current parent supplies the bounds on each move.
        if (container == null && view.getParent() instanceof ViewGroup) {
            container = (ViewGroup) view.getParent();
        }
        if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
            float minX = -view.getLeft();
            // Keeps the view inside the container: with container width 1080, view width 200 and
            // left 100, translation X stays between -100 and 780.
            float maxX = container.getWidth() - view.getWidth() - view.getLeft();
            float minY = -view.getTop();
            float maxY = container.getHeight() - view.getHeight() - view.getTop();
            translationX = Math.max(minX, Math.min(maxX, translationX));
            translationY = Math.max(minY, Math.min(maxY, translationY));
        }
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }

    /**
     * 给View自己发一个取消事件，清除按下状态，避免拖动后触发点击
     */
    static void cancelViewTouch(View view, MotionEvent event) {
        // A copy is sent, so the caller's event keeps its action; the copy is recycled afterwards.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        view.onTouchEvent(cancel);
        cancel.recycle();
    }
}
