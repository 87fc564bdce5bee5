package com.melvetix.android.auth;

import melvetix.android.core.MelvetixIdStore;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Only sets melvetixIdStore on an existing hook; nothing here constructs one.
 */
public final class ResetMelvetixIdAuthHook__MemberInjector implements MemberInjector<ResetMelvetixIdAuthHook> {
  @Override
  public void inject(ResetMelvetixIdAuthHook target, Scope scope) {
    target.melvetixIdStore = scope.getInstance(MelvetixIdStore.class);
  }
}
