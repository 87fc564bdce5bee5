/*
 * Picks, by the running API level, between a current platform call and its deprecated older form.
 */
package com.melvetix.android.utils;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Calls whose platform form changed between API levels.
 */
public final class DeprecationUtils {

    private DeprecationUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned convertFromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY parses as the one-argument form does, so the output matches on
            // every API level.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Resources resources, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The null theme resolves the color without theme attributes, as the older call does.
            return resources.getColor(colorRes, null);
        }
        return resources.getColor(colorRes);
    }
}
