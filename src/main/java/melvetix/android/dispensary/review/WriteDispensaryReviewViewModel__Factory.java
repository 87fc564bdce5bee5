/*
 * Builds a WriteDispensaryReviewViewModel from five scope lookups: the review store, a
 * ViewModelCoroutineScope, the MelvetixApiClient, the MelvetixAuthService and a WebAuthenticator.
 * The lookups run in that order against the scope passed in, since getTargetScope returns it
 * unchanged. The view model is neither scoped nor a singleton by these flags, so each request gets
 * a new one.
 */
package melvetix.android.dispensary.review;

import toothpick.Factory;
import toothpick.Scope;

public final class WriteDispensaryReviewViewModel__Factory implements Factory<melvetix.android.dispensary.review.WriteDispensaryReviewViewModel> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.review.WriteDispensaryReviewViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    // The store comes from the same scope, so whether the view model shares it with others depends
    // on that scope's binding for WriteDispensaryReviewStore.
    Object store = targetScope.getInstance(melvetix.android.dispensary.review.WriteDispensaryReviewStore.class);
    Object coroutineScope = targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class);
    Object apiClient = targetScope.getInstance(melvetix.mobile.networking.clients.MelvetixApiClient.class);
    Object authService = targetScope.getInstance(melvetix.android.core.auth.v2.MelvetixAuthService.class);
    Object webAuthenticator = targetScope.getInstance(melvetix.android.core.auth.ui.v2.WebAuthenticator.class);
    // Arguments are cast and passed in the constructor's declared order; a binding that yields the
    // wrong type fails here with a ClassCastException.
    return new melvetix.android.dispensary.review.WriteDispensaryReviewViewModel((melvetix.android.dispensary.review.WriteDispensaryReviewStore) store, (melvetix.android.core.coroutines.ViewModelCoroutineScope) coroutineScope, (melvetix.mobile.networking.clients.MelvetixApiClient) apiClient, (melvetix.android.core.auth.v2.MelvetixAuthService) authService, (melvetix.android.core.auth.ui.v2.WebAuthenticator) webAuthenticator);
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
