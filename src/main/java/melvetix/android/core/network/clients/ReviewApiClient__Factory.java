package melvetix.android.core.network.clients;

import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each request builds a new ReviewApiClient. MelvetixApiClient comes from the caller's
 * scope, and a child binding hides the root's.
 */
public final class ReviewApiClient__Factory implements Factory<melvetix.android.core.network.clients.ReviewApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.ReviewApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply MelvetixApiClient, creation stops before the client is built.
    MelvetixApiClient melvetixApiClient0 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.ReviewApiClient melvetixAndroidCoreNetworkClientsReviewApiClient = new melvetix.android.core.network.clients.ReviewApiClient(melvetixApiClient0);
    return melvetixAndroidCoreNetworkClientsReviewApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
