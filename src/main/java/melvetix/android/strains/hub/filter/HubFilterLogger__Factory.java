/*
 * Supplies HubFilterLogger instances to Toothpick. It resolves the AnalyticsContext from the scope
 * passed to createInstance and passes it to the constructor.
 */
package melvetix.android.strains.hub.filter;

import melvetix.android.core.reporting.analytics.v2.AnalyticsContext;

import toothpick.Factory;
import toothpick.Scope;

public final class HubFilterLogger__Factory implements Factory<HubFilterLogger> {
  @Override
  public HubFilterLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsContext analyticsContext = (AnalyticsContext) targetScope.getInstance(AnalyticsContext.class);
    return new HubFilterLogger(analyticsContext);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so this factory asks Toothpick for neither a fixed scope nor singleton
   * caching.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
