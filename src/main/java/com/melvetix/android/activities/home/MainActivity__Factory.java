/*
 * Builds a MainActivity with its no-argument constructor, then fills its injected fields through
 * MainActivity__MemberInjector. It resolves everything from the scope it is given, because the
 * class has no scope annotation and getTargetScope returns that scope unchanged.
 */
package com.melvetix.android.activities.home;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  public MainActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    // Fields are set only after construction, so they are still unset while the constructor runs.
    memberInjector.inject(mainActivity, scope);
    return mainActivity;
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
