/*
 * Assembles ComposeStrainReviewPresenter from five dependencies resolved in the caller's scope:
 * the review store, a resource provider, the command factory, a v2 analytics context and the
 * strain API client. The presenter and its command factory both resolve ComposeStrainReviewStore,
 * whose factory targets the ActivitySingleton scope.
 */
package melvetix.android.strains.review.compose;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.StrainApiClient;
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext;
import melvetix.android.strains.review.compose.grox.ComposeStrainReviewCommandFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeStrainReviewPresenter__Factory implements Factory<ComposeStrainReviewPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store factory's target scope is the ActivitySingleton scope, so requesting a presenter
    // from a scope with no such ancestor fails at this lookup.
    ComposeStrainReviewStore composeStrainReviewStore = targetScope.getInstance(ComposeStrainReviewStore.class);

    ResourceProvider resProvider = targetScope.getInstance(ResourceProvider.class);
    ComposeStrainReviewCommandFactory commandFactory = targetScope.getInstance(ComposeStrainReviewCommandFactory.class);
    // This is the core reporting v2 AnalyticsContext, a different type from
    // ComposeStrainReviewAnalyticsContext, which the command factory receives instead.
    AnalyticsContext analyticsContext = targetScope.getInstance(AnalyticsContext.class);
    StrainApiClient strainApiClient = targetScope.getInstance(StrainApiClient.class);
    return new ComposeStrainReviewPresenter(composeStrainReviewStore, resProvider, commandFactory, analyticsContext, strainApiClient);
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
