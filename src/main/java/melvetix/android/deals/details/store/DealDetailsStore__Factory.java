/*
 * Creates a DealDetailsStore with its no-argument constructor and ignores the scope argument. Its
 * scope annotation and FragmentSingleton target scope make it the store that the presenter and
 * analytics context meet in that scope.
 */
package melvetix.android.deals.details.store;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class DealDetailsStore__Factory implements Factory<DealDetailsStore> {
  @Override public DealDetailsStore createInstance(Scope scope) {
    return new DealDetailsStore();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
