/*
 * Hands each subclass the application's logging framework, read from the application singleton at
 * construction, so that singleton must already exist.
 */
package com.melvetix.android.trashwheel.logging;

import com.melvetix.android.context.MelvetixApplication;

import melvetix.android.core.reporting.analytics.LoggingFramework;

@Deprecated
public abstract class BaseLogger {
    protected final LoggingFramework loggingFramework;

    public BaseLogger() {
        this.loggingFramework = MelvetixApplication.getInstance().getLoggingFramework();
    }
}
