package com.melvetix.android.context;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Registry to perform member injection without reflection.
 */
@SuppressWarnings("unchecked")
public final class MelvetixPreferencesManager$$MemberInjector implements MemberInjector<MelvetixPreferencesManager> {
  @Override public void inject(MelvetixPreferencesManager target, Scope scope) {
    // Assigns the field directly, so melvetixUserManager must not be made private.
    target.melvetixUserManager = scope.getInstance(MelvetixAuthService.class);
  }
}
