/*
 * Sets a LocationPermissionDeniedDialog's navigator field from the scope, using the Navigator
 * instance Toothpick resolves there.
 */
package melvetix.android.core.ui.permission;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationPermissionDeniedDialog__MemberInjector implements MemberInjector<LocationPermissionDeniedDialog> {
  @Override public void inject(LocationPermissionDeniedDialog target, Scope scope) {
    target.navigator = (Navigator) scope.getInstance(Navigator.class);
  }
}
