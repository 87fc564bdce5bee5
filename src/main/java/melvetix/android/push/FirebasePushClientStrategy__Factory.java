/*
 * Toothpick factory that builds a FirebasePushClientStrategy from a UserApiClient and a
 * FirebasePushTokenDataStore, both fetched from the given scope and cast before being passed to
 * the constructor in that order.
 */
package melvetix.android.push;

import melvetix.android.core.network.clients.UserApiClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FirebasePushClientStrategy__Factory implements Factory<FirebasePushClientStrategy> {
  @Override
  public FirebasePushClientStrategy createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(UserApiClient.class);
    Object param2 = targetScope.getInstance(FirebasePushTokenDataStore.class);
    FirebasePushClientStrategy firebasePushClientStrategy = new FirebasePushClientStrategy((UserApiClient) param1, (FirebasePushTokenDataStore) param2);
    return firebasePushClientStrategy;
  }

  // Returns the scope unchanged, so both dependencies come from the caller's scope.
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
