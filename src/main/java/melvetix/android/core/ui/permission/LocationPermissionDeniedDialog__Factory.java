/*
 * Lets Toothpick create LocationPermissionDeniedDialog instances through the no-argument
 * constructor, followed by LocationPermissionDeniedDialog__MemberInjector. Unlike the image
 * providers, both flags are false and the target scope is the one passed in. Each call therefore
 * yields a fresh dialog whose dependencies come from the requesting scope.
 */
package melvetix.android.core.ui.permission;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationPermissionDeniedDialog__Factory implements Factory<LocationPermissionDeniedDialog> {
  private MemberInjector<LocationPermissionDeniedDialog> memberInjector = new LocationPermissionDeniedDialog__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public LocationPermissionDeniedDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationPermissionDeniedDialog locationPermissionDeniedDialog = new LocationPermissionDeniedDialog();
    memberInjector.inject(locationPermissionDeniedDialog, targetScope);
    return locationPermissionDeniedDialog;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
