/*
 * Creates StrainReviewsAnalyticsContext, whose only dependency is a LoggingFramework resolved from
 * the requesting scope. The type reports neither a scope annotation nor a provides-singleton
 * annotation.
 */
package melvetix.android.strains.review.v2;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainReviewsAnalyticsContext__Factory implements Factory<StrainReviewsAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public StrainReviewsAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the list analytics context, no store is looked up here, so this context can be built
    // in any scope that can resolve LoggingFramework.
    LoggingFramework framework = targetScope.getInstance(LoggingFramework.class);
    return new StrainReviewsAnalyticsContext(framework);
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
