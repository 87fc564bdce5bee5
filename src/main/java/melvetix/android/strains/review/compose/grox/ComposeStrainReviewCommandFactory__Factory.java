/*
 * Builds ComposeStrainReviewCommandFactory from the review store, the strain API client and
 * ComposeStrainReviewAnalyticsContext, all resolved in the caller's scope. The factories for the
 * store and the analytics context both target the ActivitySingleton scope, and the analytics
 * context is itself built from the same store type.
 */
package melvetix.android.strains.review.compose.grox;

import melvetix.android.core.network.clients.StrainApiClient;
import melvetix.android.strains.review.compose.ComposeStrainReviewAnalyticsContext;
import melvetix.android.strains.review.compose.ComposeStrainReviewStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeStrainReviewCommandFactory__Factory implements Factory<ComposeStrainReviewCommandFactory> {
  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ComposeStrainReviewStore composeStrainReviewStore = targetScope.getInstance(ComposeStrainReviewStore.class);

    StrainApiClient strainApiClient = targetScope.getInstance(StrainApiClient.class);
    // Resolving this type also resolves ComposeStrainReviewStore and LoggingFramework inside the
    // activity-level scope, so the caller needs a scope bound to ActivitySingleton above it.
    ComposeStrainReviewAnalyticsContext analyticsContext = targetScope.getInstance(ComposeStrainReviewAnalyticsContext.class);
    return new ComposeStrainReviewCommandFactory(composeStrainReviewStore, strainApiClient, analyticsContext);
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
