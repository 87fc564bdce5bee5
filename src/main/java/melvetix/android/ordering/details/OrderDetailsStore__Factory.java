/*
 * Constructs an OrderDetailsStore with no dependencies, ignoring the scope argument; with no scope
 * annotation the store is provided in the requesting scope, which is where OrderDetailsViewModel's
 * factory asks for it.
 */
package melvetix.android.ordering.details;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderDetailsStore__Factory implements Factory<OrderDetailsStore> {

  @Override
  public OrderDetailsStore createInstance(Scope scope) {
    OrderDetailsStore orderDetailsStore = new OrderDetailsStore();
    return orderDetailsStore;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
