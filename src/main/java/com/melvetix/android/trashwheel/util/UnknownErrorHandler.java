/*
 * Logs a throwable through Timber and then either wraps it in the unchecked UnknownError and
 * throws it, or swallows it once it has been logged.
 */
package com.melvetix.android.trashwheel.util;

import timber.log.Timber;

public class UnknownErrorHandler {

    public static void throwUnknown(Throwable throwable) {
        Timber.e(throwable);
        throw new UnknownError(throwable);
    }

    public static void doNothing(Throwable throwable) {
        Timber.e(throwable);
    }

    public static class UnknownError extends RuntimeException {

        public UnknownError(Throwable throwable) {
            super(throwable);
        }

    }

}
