/*
 * Null-tolerant equality, plus a helper that returns the first non-null argument.
 */
package com.melvetix.android.utils;

import android.support.annotation.Nullable;

public class ObjectsUtils {
  public static boolean equals(@Nullable Object a, @Nullable Object b) {
    //noinspection UseTequals
    return (a == null) ? (b == null) : a.equals(b);
  }

  @SafeVarargs
  public static <T> T firstNonNull(@Nullable T... list) {
    if (list != null) {
      for (T item : list) {
        if (item != null) {
          return item;
        }
      }
    }

    // Reached when the array is null or empty, or holds only nulls.
    return null;
  }
}
