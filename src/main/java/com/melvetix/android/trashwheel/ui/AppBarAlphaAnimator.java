/*
 * Turns an AppBarLayout's collapse offset into an alpha value and hands it to a callback, so
 * content can fade as the bar collapses.
 */
package com.melvetix.android.trashwheel.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.TypedValue;

import com.melvetix.android.utils.ViewUtils;

import rx.functions.Action1;

public class AppBarAlphaAnimator implements AppBarLayout.OnOffsetChangedListener {
    private final Action1<Float> alphaFunc;
    private int appBarScrollSize;

    public AppBarAlphaAnimator(Context ctx, int scrollSize, boolean scaleForStatusBar, Action1<Float> alphaFunc) {
        this.appBarScrollSize = scrollSize;
        this.alphaFunc = alphaFunc;

        TypedValue tv = new TypedValue();
        if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
            // The scroll range is reduced by the action bar height and, if asked, by the status
            // bar height: 600 minus 168 minus 72 leaves 360.
            appBarScrollSize -= actionBarHeight;
        }

        if (scaleForStatusBar) {
            appBarScrollSize -= ViewUtils.getStatusBarSize(ctx);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset is 0 when expanded and negative while collapsing; with range 360, offset -180
        // gives 1 - 180/360 = 0.5 and -360 gives 1. Values are not clamped.
        alphaFunc.call(1.0f - ((float) (appBarScrollSize + verticalOffset) / (float) appBarScrollSize));
    }
}
