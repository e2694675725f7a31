/*
 * Draws a list of strings as a vertical wheel and treats the row centered between two lines as the
 * selection. All position lives in one float, scrollOffset, measured in pixels from item 0 being
 * centered. Drawing, dragging, flinging and snapping all read or write it, and an index is always
 * scrollOffset / itemHeight rounded. A release either flings through the OverScroller or snaps. A
 * Runnable posted each animation frame then copies the scroller position until it finishes,
 * settle() aligns to a whole row, and onScrollStopped() reports a changed index to the listener.
 */
package com.fenlanex.zfand.widget.wheelviewdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下滑动选择，停下后中间一项为选中项，默认选中第一项
 */
public class LoopView extends View {

    //可见条目数（奇数，中间一项为选中项）
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Owned list; setItems copies the caller's entries into it, so later edits to the caller's
     * list do not reach the wheel.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * Last index reported to the listener; onScrollStopped compares against it so the same index
     * is not reported twice in a row.
     */
    private int selectedIndex = 0;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Row height in pixels, set in init; it is the unit for converting scrollOffset to an index.
     */
    private float itemHeight;
    //滚动距离，0 对应第一项在中间
    private float scrollOffset = 0;

    /**
     * Drives both flings and 200 ms snap scrolls; only scrollRunnable reads its position.
     */
    private OverScroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Previous touch y, used to move by the delta of each event.
     */
    private float lastY;
    /**
     * Where the gesture began, used only for the touch-slop test.
     */
    private float downY;
    /**
     * Stays false until the finger moves past touchSlop; a release without dragging is handled as
     * a tap.
     */
    private boolean isDragging;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    public LoopView(Context context) {
        super(context);
        init();
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 16sp converted to pixels for this display.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.parseColor("#2d2d2d"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize * 0.9f);
        normalPaint.setColor(Color.parseColor("#a0a0a0"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#c9c9c9"));
        // At least 1px, otherwise half the density: 1.5px at density 3.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2));
        // With a 32px text size, rows are 80px high, so onMeasure asks for 400px plus padding.
        itemHeight = textSize * 2.5f;

        scroller = new OverScroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置条目并选中第一项
     */
    public void setItems(List<String> list) {
        // Stops any fling or snap so the runnable cannot overwrite the reset offset.
        scroller.forceFinished(true);
        removeCallbacks(scrollRunnable);
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        scrollOffset = 0;
        invalidate();
        // Index 0 is reported even if it was already selected, unlike onScrollStopped. Nothing is
        // reported for an empty list.
        if (!items.isEmpty() && listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full width offered; the height is five rows, which an EXACTLY or a smaller
        // AT_MOST spec can override through resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Bounds of the centered row, where the two separator lines go.
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);

        // Nearest row to the center. With offset 130 and rows of 80, 1.625 rounds to 2, so item 2
        // is drawn highlighted before it is reported.
        int current = Math.round(scrollOffset / itemHeight);
        for (int i = 0; i < items.size(); i++) {
            // Item i sits i rows below the center, shifted up by the offset; at offset 0, item 0
            // is centered.
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            // Skips rows more than one row outside the view, but still loops over every item.
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == current ? selectedPaint : normalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative and descent positive, so this baseline centers the glyphs
            // vertically on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }

    private float maxOffset() {
        // Offset at which the last item is centered; 0 for an empty or single-item list.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to scroll, so default handling applies and no tracker is
        // obtained.
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN included, is fed to the tracker so the release velocity covers the
        // whole gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a fling or snap where it is, possibly between rows; the release
                // snaps it again.
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                lastY = event.getY();
                downY = lastY;
                isDragging = false;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // lastY is updated on every move, so the distance covered before crossing
                // touchSlop is not applied to the offset.
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Moving the finger down lowers the offset and brings earlier items to the
                    // center; the result is clamped to 0..maxOffset.
                    scrollOffset = clamp(scrollOffset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Pixels per second, capped at the system's maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Velocity is negated because the offset grows when the finger moves up.
                        // The fling stops anywhere in 0..maxOffset, and settle() aligns it
                        // afterwards.
                        scroller.fling(0, (int) scrollOffset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                        startScrollAnimation();
                    } else {
                        // A slow release snaps to the nearest row.
                        snapTo(Math.round(scrollOffset / itemHeight));
                    }
                } else {
                    //点击上下的条目，滚到该条目
                    int offsetIndex = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // Example: view 400px high, rows 80px, tap at y=330. (330-200)/80 rounds to 2,
                    // so the wheel snaps two items past the current one, clamped by snapTo.
                    snapTo(Math.round(scrollOffset / itemHeight) + offsetIndex);
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still lands on a whole row.
                snapTo(Math.round(scrollOffset / itemHeight));
                recycleVelocityTracker();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    /**
     * Recycling returns the tracker to its pool; nulling makes the next gesture obtain a fresh
     * one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clamp(float offset) {
        // Keeps the offset between item 0 centered and the last item centered.
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    /**
     * 滚动到某一项
     */
    private void snapTo(int index) {
        // Clamps taps or roundings past either end to the first or last item.
        index = Math.max(0, Math.min(items.size() - 1, index));
        int target = (int) (index * itemHeight);
        int start = (int) scrollOffset;
        // Already there to the pixel: the exact float offset is set and the stop is reported at
        // once, without animating.
        if (start == target) {
            scrollOffset = index * itemHeight;
            onScrollStopped();
            invalidate();
            return;
        }
        // Snaps take 200 ms, whatever the distance.
        scroller.startScroll(0, start, 0, target - start, 200);
        startScrollAnimation();
    }

    /**
     * 每一帧根据scroller更新滚动距离
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // When the scroller has already finished, this returns false and the runnable stops
            // without settling.
            if (scroller.computeScrollOffset()) {
                // Clamped in case the scroller's position passes either end.
                scrollOffset = clamp(scroller.getCurrY());
                invalidate();
                if (scroller.isFinished()) {
                    // On the last frame the offset is aligned and reported; otherwise the runnable
                    // reposts itself for the next frame.
                    settle();
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    private void startScrollAnimation() {
        // Removing first keeps only one copy queued, so frames never double-step.
        removeCallbacks(scrollRunnable);
        postOnAnimation(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames that would otherwise keep running against a detached view.
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 滚动停下后对齐到最近的一项
     */
    private void settle() {
        int index = Math.round(scrollOffset / itemHeight);
        // Example: a fling ending at 130 with rows of 80 is 30px from row 2 at 160, so a 200 ms
        // snap follows. Within 1px, the offset is simply set exactly.
        if (Math.abs(scrollOffset - index * itemHeight) > 1) {
            snapTo(index);
        } else {
            scrollOffset = index * itemHeight;
            onScrollStopped();
        }
    }

    private void onScrollStopped() {
        // Clamped, then reported only when it differs from the last reported index.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(scrollOffset / itemHeight)));
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(selectedIndex);
            }
        }
    }
}
