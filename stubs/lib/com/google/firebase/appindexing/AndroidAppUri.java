// Stand-in for firebase-appindexing: AndroidAppUri, an android-app://package[/scheme/host/path] referrer URI.
package com.google.firebase.appindexing;

import android.net.Uri;

public final class AndroidAppUri {
  private final Uri uri;

  private AndroidAppUri(Uri uri) {
    this.uri = uri;
  }

  /** Throws IllegalArgumentException unless uri is android-app:// with a package name. */
  public static AndroidAppUri newAndroidAppUri(Uri uri) {
    if (!"android-app".equals(uri.getScheme())) {
      throw new IllegalArgumentException("android-app scheme is required: " + uri);
    }
    if (uri.getHost() == null || uri.getHost().isEmpty()) {
      throw new IllegalArgumentException("Package name is empty: " + uri);
    }
    return new AndroidAppUri(uri);
  }

  public String getPackageName() {
    return uri.getHost();
  }

  @Override
  public String toString() {
    return uri.toString();
  }
}
