/*
 * Creates a new DealsScreenStore on each call to createInstance and never reads the scope
 * argument. With no scope annotation, the store is not held by any particular scope.
 */
package melvetix.android.deals.v3.state;

import toothpick.Factory;
import toothpick.Scope;

public final class DealsScreenStore__Factory implements Factory<DealsScreenStore> {
  @Override public DealsScreenStore createInstance(Scope scope) {
    return new DealsScreenStore();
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
