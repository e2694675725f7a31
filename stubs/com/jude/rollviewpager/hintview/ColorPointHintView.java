/*
 * Stand-in for RollViewPager (com.jude.rollviewpager.hintview.ColorPointHintView), which no registry
 * serves. A row of round dots, the current page's dot in the focus colour.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 圆点指示器
 */
public class ColorPointHintView extends View {

    private final int mFocusColor;
    private final int mNormalColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotSize;
    private int mCount;
    private int mCurrent;

    /**
     * @param focusColor  当前页圆点颜色
     * @param normalColor 其他圆点颜色
     */
    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        mDotSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Called by RollPagerView when the number of pages changes.
     */
    public void initView(int count) {
        mCount = count;
        mCurrent = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Called by RollPagerView when a page is selected.
     */
    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCount <= 0 ? 0 : (int) (mDotSize * (2 * mCount - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) mDotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 1) {
            return;
        }
        float radius = mDotSize / 2;
        float rowWidth = mDotSize * (2 * mCount - 1);
        float left = (getWidth() - rowWidth) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mFocusColor : mNormalColor);
            canvas.drawCircle(left + radius + i * 2 * mDotSize, cy, radius, mPaint);
        }
    }
}
