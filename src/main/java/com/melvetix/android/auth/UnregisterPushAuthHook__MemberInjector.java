/*
 * Sets the pushClient field of an existing UnregisterPushAuthHook from the given scope; it neither
 * constructs the hook nor touches any other field.
 */
package com.melvetix.android.auth;

import melvetix.android.push.PushClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnregisterPushAuthHook__MemberInjector implements MemberInjector<UnregisterPushAuthHook> {
  @Override
  public void inject(UnregisterPushAuthHook target, Scope scope) {
    target.pushClient = scope.getInstance(PushClient.class);
  }
}
