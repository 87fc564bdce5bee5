/*
 * Logs an IllegalStateException with its stack trace without throwing it, unlike the AssertUtils
 * helper.
 */
package com.melvetix.android.vnext.support.utils;

import timber.log.Timber;

public class DebugUtils {
    public static void debugIllegalState(String message) {
        final IllegalStateException exception = new IllegalStateException(message);
        Timber.e(exception, "Debug Illegal State");
    }
}
