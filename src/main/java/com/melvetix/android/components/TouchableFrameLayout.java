package com.melvetix.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame around the finder's map, which notes whether the user has touched the map, so that a
 * map moved by the user searches the area shown.
 */
public class TouchableFrameLayout extends FrameLayout {

    private boolean userInteracted;

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasUserInteracted() {
        return userInteracted;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            userInteracted = true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
