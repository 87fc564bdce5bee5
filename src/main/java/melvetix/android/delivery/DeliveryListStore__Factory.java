/*
 * Creates a new DeliveryListStore on every call without reading the scope. It carries no scope
 * annotation, so DeliveryListViewModel resolves it through the caller's scope.
 */
package melvetix.android.delivery;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryListStore__Factory implements Factory<DeliveryListStore> {
  @Override public DeliveryListStore createInstance(Scope scope) {
    return new DeliveryListStore();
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
