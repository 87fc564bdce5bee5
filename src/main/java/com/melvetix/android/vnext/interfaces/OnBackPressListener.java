/*
 * Contract for a component that can report whether backward navigation is possible and can perform
 * it.
 */
package com.melvetix.android.vnext.interfaces;

public interface OnBackPressListener {

  boolean canGoBack();
  void goBack();
  void popBackstack();
}
