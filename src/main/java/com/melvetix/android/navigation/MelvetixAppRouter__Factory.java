/*
 * Creates a MelvetixAppRouter for Toothpick from the Application and LocaleProvider.
 * getTargetScope returns the root scope, so both are resolved there whatever scope requests the
 * router, and hasScopeAnnotation reports true.
 */
package com.melvetix.android.navigation;

import android.app.Application;

import melvetix.android.core.locale.LocaleProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link MelvetixAppRouter}.
 */
@SuppressWarnings("ALL")
public final class MelvetixAppRouter__Factory implements Factory<MelvetixAppRouter> {
  @Override
  public MelvetixAppRouter createInstance(Scope scope) {
    // Both dependencies come from this one target scope, not from the scope passed in.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    return new MelvetixAppRouter(application, localeProvider);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
