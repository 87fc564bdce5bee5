/*
 * Gates both of ViewPager's touch entry points on a single flag, which starts out enabled.
 */
package com.melvetix.android.trashwheel.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping between pages can be turned off; pages then change only through
 * setCurrentItem.
 */
public class SwipeableViewPager extends ViewPager {

    private boolean swipingEnabled = true;

    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while swiping is disabled the base class never sees the event
        // and never intercepts it, which leaves touches to the pages' own children.
        return swipingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled tells the parent that the pager did not consume the
        // gesture.
        return swipingEnabled && super.onTouchEvent(event);
    }
}
