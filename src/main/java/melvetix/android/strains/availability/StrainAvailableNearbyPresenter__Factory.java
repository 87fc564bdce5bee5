/*
 * Toothpick factory that builds a new StrainAvailableNearbyPresenter on each call to
 * createInstance. It reports neither a scope annotation nor a singleton-in-scope annotation.
 * getTargetScope returns the given scope unchanged, so every dependency is resolved in the
 * caller's scope.
 */
package melvetix.android.strains.availability;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainAvailableNearbyPresenter__Factory implements Factory<StrainAvailableNearbyPresenter> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainAvailableNearbyPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments are resolved in constructor order: store, resource provider, locale provider,
    // navigator, compliance service, the two API clients, location service and coroutine scope.
    // This list must change together with the constructor.
    return new StrainAvailableNearbyPresenter(
        scope.getInstance(melvetix.android.strains.availability.grox.StrainAvailableNearbyStore.class),
        scope.getInstance(melvetix.android.core.ResourceProvider.class),
        scope.getInstance(melvetix.android.core.locale.LocaleProvider.class),
        scope.getInstance(melvetix.android.nav.Navigator.class),
        scope.getInstance(melvetix.mobile.compliance.ComplianceService.class),
        scope.getInstance(melvetix.android.core.network.clients.StrainApiClient.class),
        scope.getInstance(melvetix.android.core.network.clients.DispensaryApiClient.class),
        scope.getInstance(melvetix.android.core.location.v2.LocationService.class),
        scope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
