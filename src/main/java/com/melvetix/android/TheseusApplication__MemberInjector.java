/*
 * Fills the application's injected fields from a Toothpick scope by looking each one up by class:
 * the analytics framework, the log destination and the general preferences manager.
 */
package com.melvetix.android;

import com.melvetix.android.logging.FirebaseLogDestination;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TheseusApplication__MemberInjector implements MemberInjector<TheseusApplication> {
  @Override
  public void inject(TheseusApplication target, Scope scope) {
    // The injector assigns the fields directly, so they must stay non-private and visible from
    // this package.
    target.analytics = scope.getInstance(LoggingFramework.class);
    target.firebaseLogDestination = scope.getInstance(FirebaseLogDestination.class);
    target.preferences = scope.getInstance(GeneralPrefsManager.class);
  }
}
