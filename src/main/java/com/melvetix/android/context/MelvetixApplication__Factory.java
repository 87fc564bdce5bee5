/*
 * Builds a MelvetixApplication with its no-argument constructor and injects its fields through
 * MelvetixApplication__MemberInjector. The scope is used unchanged because the class has no scope
 * annotation, and the injector's base-class step runs as part of that same call.
 */
package com.melvetix.android.context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MelvetixApplication__Factory implements Factory<MelvetixApplication> {
  private MemberInjector<MelvetixApplication> memberInjector = new MelvetixApplication__MemberInjector();

  @Override
  public MelvetixApplication createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MelvetixApplication melvetixApplication = new MelvetixApplication();
    memberInjector.inject(melvetixApplication, scope);
    return melvetixApplication;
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
