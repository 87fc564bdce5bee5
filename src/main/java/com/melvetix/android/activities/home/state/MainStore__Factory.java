/*
 * Creates a MainStore with its no-argument constructor; the scope is ignored because the store
 * takes no dependencies and declares no scope annotation.
 */
package com.melvetix.android.activities.home.state;

import toothpick.Factory;
import toothpick.Scope;

public final class MainStore__Factory implements Factory<MainStore> {
  @Override
  public MainStore createInstance(Scope scope) {
    return new MainStore();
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
