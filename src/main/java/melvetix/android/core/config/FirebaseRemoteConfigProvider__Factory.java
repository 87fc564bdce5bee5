/*
 * Has Toothpick build one FirebaseRemoteConfigProvider with no injected dependencies and keep it
 * in the root scope, so scopes under that root share the instance.
 */
package melvetix.android.core.config;

import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseRemoteConfigProvider__Factory implements Factory<FirebaseRemoteConfigProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public FirebaseRemoteConfigProvider createInstance(Scope scope) {
    return (FirebaseRemoteConfigProvider) new FirebaseRemoteConfigProvider();
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
