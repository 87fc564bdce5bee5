/*
 * Toothpick factory that builds an AppBarLocationViewModel from a LocationService. The target
 * scope is the root scope, so that dependency comes from the root scope, not from the scope that
 * asked for the instance.
 */
package melvetix.android.ui.common.compose;

import melvetix.android.core.location.v2.LocationService;

import toothpick.Factory;
import toothpick.Scope;

public final class AppBarLocationViewModel__Factory implements Factory<AppBarLocationViewModel> {

  public AppBarLocationViewModel__Factory() {
  }

  @Override
  public AppBarLocationViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    LocationService argLocationService = parentScope.getInstance(LocationService.class);

    return new AppBarLocationViewModel(argLocationService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true tells Toothpick that the class is tied to a scope; getTargetScope picks the
    // root scope for it.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
