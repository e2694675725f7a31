/*
 * Forwards each scroll position change of this ScrollView to one optional listener, passing the
 * new and old scroll offsets.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class MyScollview extends ScrollView {

    /**
     * Only one listener is held: setting a new one replaces the old one, and setting null turns
     * notification off.
     */
    private ScrollViewListener scrollViewListener = null;

    public MyScollview(Context context) {
        super(context);
    }

    public MyScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the platform's own scroll handling is done before the
        // listener sees the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyScollview scrollView, int x, int y, int oldx, int oldy);
    }
}
