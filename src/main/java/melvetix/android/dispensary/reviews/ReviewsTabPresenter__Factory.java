/*
 * Builds a ReviewsTabPresenter from five scope lookups: DispensaryStore, DispensaryReviewsStore,
 * DispensaryReviewsCommandFactory, ResourceProvider and AuthHelper, resolved in that order. Each
 * request yields a new presenter because both flags return false.
 */
package melvetix.android.dispensary.reviews;

import toothpick.Factory;
import toothpick.Scope;

public final class ReviewsTabPresenter__Factory implements Factory<melvetix.android.dispensary.reviews.ReviewsTabPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.reviews.ReviewsTabPresenter createInstance(Scope scope) {
    // The scope passed in is used as is, so every dependency below resolves from the scope the
    // fragment's injector was given.
    Scope targetScope = (Scope)getTargetScope(scope);
    Object dispensaryStore = targetScope.getInstance(melvetix.android.dispensary.core.DispensaryStore.class);
    Object store = targetScope.getInstance(melvetix.android.dispensary.reviews.store.DispensaryReviewsStore.class);
    Object commandFactory = targetScope.getInstance(melvetix.android.dispensary.reviews.store.DispensaryReviewsCommandFactory.class);
    Object resourceProvider = targetScope.getInstance(melvetix.android.core.ResourceProvider.class);
    Object authHelper = targetScope.getInstance(melvetix.android.core.auth.ui.AuthHelper.class);
    // The casts follow the constructor's parameter order; if any lookup throws, no presenter is
    // constructed.
    return new melvetix.android.dispensary.reviews.ReviewsTabPresenter((melvetix.android.dispensary.core.DispensaryStore) dispensaryStore, (melvetix.android.dispensary.reviews.store.DispensaryReviewsStore) store, (melvetix.android.dispensary.reviews.store.DispensaryReviewsCommandFactory) commandFactory, (melvetix.android.core.ResourceProvider) resourceProvider, (melvetix.android.core.auth.ui.AuthHelper) authHelper);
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
