/*
 * Creates FinderFilterFactory objects for Toothpick by fetching a ResourceProvider from the scope
 * and passing it to the constructor, while reporting no scope or singleton annotation.
 */
package melvetix.android.finder.store.filter;

import melvetix.android.core.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FinderFilterFactory__Factory implements Factory<melvetix.android.finder.store.filter.FinderFilterFactory> {
  @Override
  @SuppressWarnings("unchecked")
  public melvetix.android.finder.store.filter.FinderFilterFactory createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so the dependency is resolved from the
    // caller's scope.
    ResourceProvider param1 = getTargetScope(scope).getInstance(melvetix.android.core.ResourceProvider.class);
    return new melvetix.android.finder.store.filter.FinderFilterFactory(param1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
