/*
 * Constructs a MelvetixVideoApiClient whose only dependency is an ApiOgApi. The factory keeps no
 * fields, so each call depends only on the scope it receives.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ApiOgApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each request builds a new MelvetixVideoApiClient. ApiOgApi comes from the caller's
 * scope, and a child binding hides the root's.
 */
public final class MelvetixVideoApiClient__Factory implements Factory<melvetix.android.core.network.clients.MelvetixVideoApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.MelvetixVideoApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup fails if neither this scope nor its parents bind ApiOgApi, and then no client is
    // built.
    ApiOgApi apiOgApi0 = targetScope.getInstance(ApiOgApi.class);
    melvetix.android.core.network.clients.MelvetixVideoApiClient melvetixAndroidCoreNetworkClientsMelvetixVideoApiClient = new melvetix.android.core.network.clients.MelvetixVideoApiClient(apiOgApi0);
    return melvetixAndroidCoreNetworkClientsMelvetixVideoApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False here pairs with getTargetScope returning the scope unchanged rather than the root.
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
