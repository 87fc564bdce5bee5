/*
 * Creates ComposeStrainReviewAnalyticsContext from a ComposeStrainReviewStore and a
 * LoggingFramework. Both are resolved in the scope bound to ActivitySingleton rather than in the
 * caller's scope, and because the type reports a scope annotation, Toothpick ties it to that
 * activity-level scope.
 */
package melvetix.android.strains.review.compose;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeStrainReviewAnalyticsContext__Factory implements Factory<ComposeStrainReviewAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ComposeStrainReviewStore composeStrainReviewStore = targetScope.getInstance(ComposeStrainReviewStore.class);

    LoggingFramework framework = targetScope.getInstance(LoggingFramework.class);
    return new ComposeStrainReviewAnalyticsContext(composeStrainReviewStore, framework);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // getParentScope walks up from the given scope, itself included, to the first one bound to
    // ActivitySingleton and throws if it finds none. This type can therefore only be requested
    // below an activity scope.
    return scope.getParentScope(ActivitySingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
