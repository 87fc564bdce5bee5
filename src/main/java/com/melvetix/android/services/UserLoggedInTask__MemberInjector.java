/*
 * Fills the injectable fields of an existing UserLoggedInTask from a Toothpick scope. Each call to
 * inject looks up the work manager, auth service and Firebase analytics instance again.
 */
package com.melvetix.android.services;

import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserLoggedInTask__MemberInjector implements MemberInjector<UserLoggedInTask> {
  @Override public void inject(UserLoggedInTask target, Scope scope) {
    target.workManager = scope.getInstance(WorkManager.class);
    target.authService = scope.getInstance(MelvetixAuthService.class);
    target.firebaseAnalytics = scope.getInstance(FirebaseAnalytics.class);
  }
}
