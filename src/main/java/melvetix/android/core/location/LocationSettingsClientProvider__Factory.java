/*
 * Creates one LocationSettingsClientProvider in the root scope and sets its Application field
 * through its member injector. Every requester shares that instance.
 */
package melvetix.android.core.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationSettingsClientProvider__Factory implements Factory<LocationSettingsClientProvider> {
  private MemberInjector<LocationSettingsClientProvider> memberInjector = new LocationSettingsClientProvider__MemberInjector();

  @Override
  public LocationSettingsClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationSettingsClientProvider locationSettingsClientProvider = new LocationSettingsClientProvider();
    // The Application comes from the root scope because targetScope is the root.
    memberInjector.inject(locationSettingsClientProvider, targetScope);
    return locationSettingsClientProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    // Any request, from any child scope, is moved up to the root.
    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // True tells Toothpick to reuse the single instance kept in the root scope.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
