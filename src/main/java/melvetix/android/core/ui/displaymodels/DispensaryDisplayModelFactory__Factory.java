/*
 * Tells Toothpick how to build a DispensaryDisplayModelFactory through its constructor, taking a
 * ResourceProvider and a LocaleProvider from the scope it is asked in. Both flags return false and
 * the target scope is the requesting scope itself, so the factory is unscoped and each request
 * builds a new instance.
 */
package melvetix.android.core.ui.displaymodels;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryDisplayModelFactory__Factory implements Factory<DispensaryDisplayModelFactory> {
  @Override public DispensaryDisplayModelFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    melvetix.android.core.ResourceProvider resources = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider locale = targetScope.getInstance(LocaleProvider.class);
    return new DispensaryDisplayModelFactory(resources, locale);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
