/*
 * Toothpick factory that builds a DynamicPushClientStrategy from three dependencies resolved in
 * the given scope: the Firebase client strategy, the OneSignal client strategy and
 * GeneralPrefsManager. The lookups run in that order, and each result is cast and passed to the
 * constructor in the same order.
 */
package melvetix.android.push;

import melvetix.android.core.GeneralPrefsManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DynamicPushClientStrategy__Factory implements Factory<DynamicPushClientStrategy> {
  @Override
  public DynamicPushClientStrategy createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(FirebasePushClientStrategy.class);
    Object param2 = targetScope.getInstance(OneSignalPushClientStrategy.class);
    Object param3 = targetScope.getInstance(GeneralPrefsManager.class);
    DynamicPushClientStrategy dynamicPushClientStrategy = new DynamicPushClientStrategy((FirebasePushClientStrategy) param1, (OneSignalPushClientStrategy) param2, (GeneralPrefsManager) param3);
    return dynamicPushClientStrategy;
  }

  // Returns the scope unchanged, so all three lookups hit the caller's scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  // Both flags return false, so Toothpick treats the class as carrying neither annotation.
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
