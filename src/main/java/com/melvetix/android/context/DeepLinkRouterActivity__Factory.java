/*
 * Builds a DeepLinkRouterActivity with its no-argument constructor, then sets its analytics and
 * feature flag fields through DeepLinkRouterActivity__MemberInjector. Everything comes from the
 * scope passed in, since the class has no scope annotation and getTargetScope returns that scope
 * unchanged.
 */
package com.melvetix.android.context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkRouterActivity__Factory implements Factory<DeepLinkRouterActivity> {
  private MemberInjector<DeepLinkRouterActivity> memberInjector = new DeepLinkRouterActivity__MemberInjector();

  @Override
  public DeepLinkRouterActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DeepLinkRouterActivity deepLinkRouterActivity = new DeepLinkRouterActivity();
    memberInjector.inject(deepLinkRouterActivity, scope);
    return deepLinkRouterActivity;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
