package com.melvetix.android.components.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The profile screens' outer scroll view, holding the hero header above the tabs. It scrolls the
 * header away only while the tab's own content sits at its top; once a child has scrolled
 * (setChildIsScrolling), touches go to the child.
 */
public class HeaderScrollView extends ScrollView {

    private boolean childIsScrolling;

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildIsScrolling(boolean childIsScrolling) {
        this.childIsScrolling = childIsScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childIsScrolling && super.onInterceptTouchEvent(ev);
    }
}
