// Stand-in for Fabric Crashlytics (its repository is gone): the crash reporter is a kit that Fabric starts;
// nothing in this app starts it, so getInstance() is null, and logged exceptions go to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
  private static Crashlytics instance;

  public static Crashlytics getInstance() {
    return instance;
  }

  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "non-fatal", throwable);
  }

  public static void setUserIdentifier(String identifier) {
    Log.i("Crashlytics", "user " + identifier);
  }
}
