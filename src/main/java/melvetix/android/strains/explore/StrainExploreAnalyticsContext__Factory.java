/*
 * Builds a StrainExploreAnalyticsContext around the LoggingFramework found in the caller's scope.
 * A new context is constructed on every createInstance call, and both scope flags are false, so no
 * scope-level sharing is requested.
 */
package melvetix.android.strains.explore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreAnalyticsContext__Factory implements Factory<StrainExploreAnalyticsContext> {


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
  public StrainExploreAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The single dependency is resolved before construction, so the context has its
    // LoggingFramework from the start.
    StrainExploreAnalyticsContext strainExploreAnalyticsContext = (StrainExploreAnalyticsContext) new StrainExploreAnalyticsContext(
        (melvetix.android.core.reporting.analytics.LoggingFramework) targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class)
    );
    return strainExploreAnalyticsContext;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
