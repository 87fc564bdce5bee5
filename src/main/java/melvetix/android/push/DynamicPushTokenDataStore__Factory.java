/*
 * Toothpick factory that builds a DynamicPushTokenDataStore from three dependencies resolved in
 * the given scope: the Firebase token store, the OneSignal token store and GeneralPrefsManager.
 * Each lookup result is cast to its type and passed to the constructor in that order.
 */
package melvetix.android.push;

import melvetix.android.core.GeneralPrefsManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DynamicPushTokenDataStore__Factory implements Factory<DynamicPushTokenDataStore> {
  @Override
  public DynamicPushTokenDataStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(FirebasePushTokenDataStore.class);
    Object param2 = targetScope.getInstance(OneSignalPushTokenDataStore.class);
    Object param3 = targetScope.getInstance(GeneralPrefsManager.class);
    DynamicPushTokenDataStore dynamicPushTokenDataStore = new DynamicPushTokenDataStore((FirebasePushTokenDataStore) param1, (OneSignalPushTokenDataStore) param2, (GeneralPrefsManager) param3);
    return dynamicPushTokenDataStore;
  }

  // Returns the scope unchanged, so every lookup in createInstance uses the caller's scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  // False here tells Toothpick the class has no singleton-in-scope annotation.
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
