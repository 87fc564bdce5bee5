/*
 * Builds an AuthorizationRequestDelegateProvider around an AppCompatActivity. getTargetScope
 * returns the caller's scope unchanged, so the activity is looked up in the scope where the
 * provider is requested, and that scope must be able to supply an AppCompatActivity.
 */
package melvetix.android.core.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthorizationRequestDelegateProvider__Factory implements Factory<AuthorizationRequestDelegateProvider> {



  @Override
  public AuthorizationRequestDelegateProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The activity is the constructor's only dependency; the cast fixes the lookup result to
    // AppCompatActivity.
    @SuppressWarnings("unchecked")
    AuthorizationRequestDelegateProvider instance = new AuthorizationRequestDelegateProvider((androidx.appcompat.app.AppCompatActivity) targetScope.getInstance(androidx.appcompat.app.AppCompatActivity.class));
    return instance;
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
