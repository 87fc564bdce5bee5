/*
 * Supplies Toothpick with a SessionIdStore backed by SharedPreferences, which createInstance
 * resolves from the root scope instead of the caller's scope.
 */
package melvetix.android.core.reporting.analytics;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SessionIdStore__Factory implements Factory<SessionIdStore> {
  @Override
  @SuppressWarnings("unchecked")
  public SessionIdStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SharedPreferences sharedPreferences = targetScope.getInstance(android.content.SharedPreferences.class);
    return new SessionIdStore(sharedPreferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root means a SharedPreferences bound only in a child scope is not seen by
    // this lookup.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
