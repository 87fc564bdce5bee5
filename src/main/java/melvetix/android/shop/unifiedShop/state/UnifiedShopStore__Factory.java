/*
 * Provides UnifiedShopStore instances to Toothpick through the no-argument constructor; the scope
 * argument is unused and the factory keeps no instance, so each call creates a new store.
 */
package melvetix.android.shop.unifiedShop.state;

import toothpick.Factory;
import toothpick.Scope;

public final class UnifiedShopStore__Factory implements Factory<UnifiedShopStore> {
  @Override
  public UnifiedShopStore createInstance(Scope scope) {
    return new UnifiedShopStore();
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
