/*
 * Builds a DispensaryReviewCommandFactory from a DispensaryApiClient and a
 * ComposeDispensaryReviewAnalyticsContext, both taken from the requesting scope. When the
 * analytics context is built through its own factory, that factory looks up its dependencies in
 * the ActivitySingleton parent scope. This lookup therefore relies on such a scope sitting above
 * the requesting one.
 */
package melvetix.android.dispensary.review.store;

import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.android.dispensary.review.ComposeDispensaryReviewAnalyticsContext;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DispensaryReviewCommandFactory__Factory implements Factory<DispensaryReviewCommandFactory> {
  @Override
  public DispensaryReviewCommandFactory createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    DispensaryApiClient apiClient = (DispensaryApiClient) targetScope.getInstance(DispensaryApiClient.class);
    ComposeDispensaryReviewAnalyticsContext analyticsContext = (ComposeDispensaryReviewAnalyticsContext) targetScope.getInstance(ComposeDispensaryReviewAnalyticsContext.class);
    // Constructor order is the API client first, then the analytics context.
    DispensaryReviewCommandFactory dispensaryReviewCommandFactory = new DispensaryReviewCommandFactory(apiClient, analyticsContext);
    return dispensaryReviewCommandFactory;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
