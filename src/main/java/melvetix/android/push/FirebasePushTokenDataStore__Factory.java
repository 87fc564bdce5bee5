/*
 * Toothpick factory that builds a FirebasePushTokenDataStore from the Application instance it
 * fetches from the given scope.
 */
package melvetix.android.push;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FirebasePushTokenDataStore__Factory implements Factory<FirebasePushTokenDataStore> {
  @Override
  public FirebasePushTokenDataStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(Application.class);
    FirebasePushTokenDataStore firebasePushTokenDataStore = new FirebasePushTokenDataStore((Application) param1);
    return firebasePushTokenDataStore;
  }

  // Returns the scope unchanged, so the Application is looked up in the caller's scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  // Both this flag and hasScopeAnnotation report false, meaning the class carries neither
  // annotation.
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
