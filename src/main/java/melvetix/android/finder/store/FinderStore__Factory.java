package melvetix.android.finder.store;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'FinderStore' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class FinderStore__Factory implements Factory<FinderStore> {

  /**
   * With no dependencies, the scope is never consulted. Each call returns a new store.
   */
  @Override public FinderStore createInstance(Scope scope) {
    return new FinderStore();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
