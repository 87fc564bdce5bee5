package melvetix.android.core.network.clients;

import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each request builds a new MarqueeAdApiClient. MelvetixApiClient resolves from the
 * caller's scope, where a child binding hides the root's.
 */
public final class MarqueeAdApiClient__Factory implements Factory<melvetix.android.core.network.clients.MarqueeAdApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.MarqueeAdApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply MelvetixApiClient, creation stops before the client is built.
    MelvetixApiClient melvetixApiClient0 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.MarqueeAdApiClient melvetixAndroidCoreNetworkClientsMarqueeAdApiClient = new melvetix.android.core.network.clients.MarqueeAdApiClient(melvetixApiClient0);
    return melvetixAndroidCoreNetworkClientsMarqueeAdApiClient;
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
