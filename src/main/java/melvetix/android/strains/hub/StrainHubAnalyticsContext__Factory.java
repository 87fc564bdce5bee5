/*
 * Builds a StrainHubAnalyticsContext from a LoggingFramework and a StrainHubStore, both resolved
 * in the caller's scope.
 */
package melvetix.android.strains.hub;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainHubAnalyticsContext__Factory implements Factory<StrainHubAnalyticsContext> {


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
  public StrainHubAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // StrainHubStore__Factory targets the parent scope bound to FragmentSingleton. The store
    // passed here therefore comes from that fragment-level scope, and a caller scope without such
    // a parent cannot supply it.
    StrainHubAnalyticsContext strainHubAnalyticsContext = (StrainHubAnalyticsContext) new StrainHubAnalyticsContext(
        (melvetix.android.core.reporting.analytics.LoggingFramework) targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class),
        (melvetix.android.strains.hub.state.StrainHubStore) targetScope.getInstance(melvetix.android.strains.hub.state.StrainHubStore.class)
    );
    return strainHubAnalyticsContext;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
