/*
 * Builds a MenuItemCommandFactory by resolving a StrainApiClient and then a DispensaryApiClient
 * from the scope it is given, and passing both to the constructor. Both scope flags return false,
 * so Toothpick neither ties the result to a scope nor keeps one as a singleton.
 */
package melvetix.android.dispensary.menu.itemdetail.store;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuItemCommandFactory__Factory implements Factory<melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    Object strainApiClient = targetScope.getInstance(melvetix.android.core.network.clients.StrainApiClient.class);
    Object dispensaryApiClient = targetScope.getInstance(melvetix.android.core.network.clients.DispensaryApiClient.class);
    // Each call builds a new object; the casts hold only if the scope binds each class to an
    // instance of that same type.
    return new melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory((melvetix.android.core.network.clients.StrainApiClient) strainApiClient, (melvetix.android.core.network.clients.DispensaryApiClient) dispensaryApiClient);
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
