/*
 * Toothpick factory that builds a PlaceSearchViewModel by resolving six collaborators from the
 * requesting scope, covering location lookup and service, resources, permissions, the place-search
 * store and recent locations, and passing them to the constructor in that order.
 */
package melvetix.android.location;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.location.LocationLookup;
import melvetix.android.core.location.RecentLocationsStore;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.ui.permission.PermissionManager;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.location.PlaceSearchViewModel */
public final class PlaceSearchViewModel__Factory implements Factory<PlaceSearchViewModel> {
  
  @Override
  public PlaceSearchViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationLookup locationLookup = (LocationLookup) targetScope.getInstance(LocationLookup.class);
    LocationService locationService = (LocationService) targetScope.getInstance(LocationService.class);
    ResourceProvider resourceProvider = (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    PermissionManager permissionManager = (PermissionManager) targetScope.getInstance(PermissionManager.class);
    // PlaceSearchStore is unscoped in its own factory, so without another binding each view model
    // gets its own new store.
    PlaceSearchStore placeSearchStore = (PlaceSearchStore) targetScope.getInstance(PlaceSearchStore.class);
    RecentLocationsStore recentLocationsStore = (RecentLocationsStore) targetScope.getInstance(RecentLocationsStore.class);
    // Argument order must match the constructor's parameter order; the six types differ, so a swap
    // would fail to compile.
    return new PlaceSearchViewModel(
       locationLookup, locationService, resourceProvider, permissionManager, placeSearchStore, recentLocationsStore
    );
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
