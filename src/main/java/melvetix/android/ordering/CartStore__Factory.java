/*
 * Constructs a CartStore with no dependencies, so createInstance ignores the scope it is given;
 * with no scope annotation, getTargetScope returns the requesting scope as is.
 */
package melvetix.android.ordering;

import toothpick.Factory;
import toothpick.Scope;

public final class CartStore__Factory implements Factory<CartStore> {

  @Override
  public CartStore createInstance(Scope scope) {
    CartStore cartStore = new CartStore();
    return cartStore;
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
