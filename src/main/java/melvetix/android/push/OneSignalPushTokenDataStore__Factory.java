/*
 * Builds a OneSignalPushTokenDataStore for the Toothpick dependency-injection framework by
 * fetching the Application from the requesting scope and passing it to the constructor, with no
 * field injection afterwards.
 */
package melvetix.android.push;

import toothpick.Factory;
import toothpick.Scope;

public final class OneSignalPushTokenDataStore__Factory implements Factory<melvetix.android.push.OneSignalPushTokenDataStore> {
  @Override
  public melvetix.android.push.OneSignalPushTokenDataStore createInstance(Scope scope) {
    // The target scope is the caller's own scope, so the Application must be bound there or in one
    // of its parents.
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    melvetix.android.push.OneSignalPushTokenDataStore oneSignalPushTokenDataStore = new melvetix.android.push.OneSignalPushTokenDataStore(application);
    return oneSignalPushTokenDataStore;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
