package com.melvetix.android.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Measurements of the system's own views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The status bar's height in pixels, or 0 where the system names none. */
    public static int getStatusBarSize(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
