/*
 * Creates a MainStateCommandFactory from a GeneralPrefsManager and a LegalApiClient, both looked
 * up in the caller's own scope. Because there is no scope annotation, getTargetScope returns the
 * scope unchanged, and createInstance constructs a new factory on every call.
 */
package com.melvetix.android.activities.home.state;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.network.clients.LegalApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class MainStateCommandFactory__Factory implements Factory<MainStateCommandFactory> {
  @Override
  public MainStateCommandFactory createInstance(Scope scope) {
    scope = getTargetScope(scope);
    GeneralPrefsManager generalPrefsManager = scope.getInstance(GeneralPrefsManager.class);
    LegalApiClient client = scope.getInstance(LegalApiClient.class);
    return new MainStateCommandFactory(generalPrefsManager, client);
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
