/*
 * Toothpick factory that builds a OneSignalPushClientStrategy from a UserApiClient and a
 * OneSignalPushTokenDataStore, both fetched from the given scope and cast before being passed to
 * the constructor in that order.
 */
package melvetix.android.push;

import melvetix.android.core.network.clients.UserApiClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OneSignalPushClientStrategy__Factory implements Factory<OneSignalPushClientStrategy> {
  @Override
  public OneSignalPushClientStrategy createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(UserApiClient.class);
    Object param2 = targetScope.getInstance(OneSignalPushTokenDataStore.class);
    OneSignalPushClientStrategy oneSignalPushClientStrategy = new OneSignalPushClientStrategy((UserApiClient) param1, (OneSignalPushTokenDataStore) param2);
    return oneSignalPushClientStrategy;
  }

  // Returns the scope unchanged, so createInstance resolves both dependencies in the caller's
  // scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  // False tells Toothpick the class carries no scope annotation.
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
