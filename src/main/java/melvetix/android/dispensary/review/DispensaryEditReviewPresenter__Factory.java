/*
 * Builds a DispensaryEditReviewPresenter by resolving a DispensaryReviewStore, a
 * DispensaryReviewCommandFactory and a ResourceProvider from the requesting scope and passing them
 * to its constructor. The activity's member injector asks its scope for this presenter, and that
 * request can lead here.
 */
package melvetix.android.dispensary.review;

import melvetix.android.core.ResourceProvider;
import melvetix.android.dispensary.review.store.DispensaryReviewCommandFactory;
import melvetix.android.dispensary.review.store.DispensaryReviewStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DispensaryEditReviewPresenter__Factory implements Factory<DispensaryEditReviewPresenter> {
  @Override
  public DispensaryEditReviewPresenter createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    DispensaryReviewStore reviewStore = (DispensaryReviewStore) targetScope.getInstance(DispensaryReviewStore.class);
    // Resolving the command factory pulls in a ComposeDispensaryReviewAnalyticsContext as well,
    // and that context needs an ActivitySingleton parent scope when it is built through its own
    // factory.
    DispensaryReviewCommandFactory reviewCommandFactory = (DispensaryReviewCommandFactory) targetScope.getInstance(DispensaryReviewCommandFactory.class);
    ResourceProvider resourceProvider = (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    // Arguments go in the constructor's order: store, then command factory, then resource
    // provider.
    DispensaryEditReviewPresenter dispensaryEditReviewPresenter = new DispensaryEditReviewPresenter(reviewStore, reviewCommandFactory, resourceProvider);
    return dispensaryEditReviewPresenter;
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
