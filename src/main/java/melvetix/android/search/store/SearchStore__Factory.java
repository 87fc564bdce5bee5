/*
 * Supplies SearchStore instances to Toothpick with a plain no-argument constructor; createInstance
 * ignores the scope because the store takes no dependencies, and each call returns a new object.
 */
package melvetix.android.search.store;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchStore__Factory implements Factory<melvetix.android.search.store.SearchStore> {
  @Override
  public melvetix.android.search.store.SearchStore createInstance(Scope scope) {
    return new melvetix.android.search.store.SearchStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
