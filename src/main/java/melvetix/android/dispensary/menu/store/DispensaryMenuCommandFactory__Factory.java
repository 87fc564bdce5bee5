/*
 * Assembles a DispensaryMenuCommandFactory from three scope lookups, made in this order:
 * DispensaryStore, DispensaryMenuStore, DispensaryApiClient. If one lookup throws, the later ones
 * never run and nothing is constructed. Neither flag marks the type as scoped or a singleton, so
 * each request yields a new factory.
 */
package melvetix.android.dispensary.menu.store;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryMenuCommandFactory__Factory implements Factory<melvetix.android.dispensary.menu.store.DispensaryMenuCommandFactory> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.menu.store.DispensaryMenuCommandFactory createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    Object dispensaryStore = targetScope.getInstance(melvetix.android.dispensary.core.DispensaryStore.class);
    Object menuStore = targetScope.getInstance(melvetix.android.dispensary.menu.store.DispensaryMenuStore.class);
    Object dispensaryApiClient = targetScope.getInstance(melvetix.android.core.network.clients.DispensaryApiClient.class);
    // The casts follow the constructor's parameter order (dispensary store, menu store, API
    // client); reordering the lookups is harmless, but the arguments must stay in this order.
    return new melvetix.android.dispensary.menu.store.DispensaryMenuCommandFactory((melvetix.android.dispensary.core.DispensaryStore) dispensaryStore, (melvetix.android.dispensary.menu.store.DispensaryMenuStore) menuStore, (melvetix.android.core.network.clients.DispensaryApiClient) dispensaryApiClient);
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
