/*
 * Logs every throwable through Timber, then also reports it to Crashlytics only when Crashlytics
 * is initialised and the throwable is neither an HttpException nor an IOException.
 */
package com.melvetix.android.trashwheel.logging;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import retrofit2.HttpException;

import timber.log.Timber;

@Deprecated
public class ExceptionLogger {
  public static void logException(Throwable t) {
    Timber.e(t);
    if (Crashlytics.getInstance() != null && !(t instanceof HttpException) && !(t instanceof IOException)) {
      Crashlytics.logException(t);
    }
  }
}
