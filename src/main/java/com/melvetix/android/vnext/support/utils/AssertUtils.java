/*
 * Runtime checks that throw or log: a null check, an illegal-state helper that always throws, and
 * a main-thread check whose crash is optional.
 */
package com.melvetix.android.vnext.support.utils;

import android.os.Looper;

import timber.log.Timber;

public class AssertUtils {
    public static void nullCheck(Object obj, String message, boolean shouldCrash) {
        if (obj == null && shouldCrash) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Logs the exception before throwing it, so the stack trace is recorded even if a caller
     * catches it.
     */
    public static void debugIllegalState(String message) {
        IllegalStateException exception = new IllegalStateException(message);
        Timber.e(exception, "Debug Illegal State");
        throw exception;
    }

    public static void offUiThread(boolean shouldCrash) {
        // Compares the calling thread's Looper with the main one; a thread with no Looper gets
        // null and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            IllegalThreadStateException ex = new IllegalThreadStateException("On UI Thread");
            Timber.e(ex, "Should not be on UI Thread");
            if (shouldCrash) {
                throw ex;
            }
        }
    }
}
