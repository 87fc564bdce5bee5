/*
 * A ScrollView that, after its own scroll handling, passes each new left and top scroll offset to
 * one optional callback, dropping the old offsets; setting the callback again replaces it, and
 * null stops the calls.
 */
package com.melvetix.android.components.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its callback each time it scrolls, with the new horizontal and vertical
 * positions.
 */
public class ObservableScrollView extends ScrollView {

    public interface ObservableScrollCallback {
        void onScrollChanged(int l, int t);
    }

    private ObservableScrollCallback callback;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(ObservableScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the callback sees the view already at the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScrollChanged(l, t);
        }
    }
}
