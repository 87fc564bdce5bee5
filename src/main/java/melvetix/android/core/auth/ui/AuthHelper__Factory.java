/*
 * Assembles an AuthHelper from three dependencies resolved in the caller's scope: an androidx
 * Lifecycle, a WebAuthenticator and a MelvetixAuthService. They are passed to the constructor in
 * that order. The helper is unscoped and is created wherever it is requested.
 */
package melvetix.android.core.auth.ui;

import androidx.lifecycle.Lifecycle;

import melvetix.android.core.auth.ui.v2.WebAuthenticator;
import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthHelper__Factory implements Factory<AuthHelper> {
  @Override
  public AuthHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // A Lifecycle must be bound in this scope or a parent, so an AuthHelper can only be built from
    // a scope that provides one.
    parentImpl = targetScope.getInstance(androidx.lifecycle.Lifecycle.class);
    // WebAuthenticator's own factory moves up to the ActivitySingleton scope, so this lookup
    // yields the authenticator held there.
    Object parentImpl_ = targetScope.getInstance(melvetix.android.core.auth.ui.v2.WebAuthenticator.class);
    Object parentImpl__ = targetScope.getInstance(melvetix.android.core.auth.v2.MelvetixAuthService.class);
    return new AuthHelper((Lifecycle) parentImpl, (WebAuthenticator) parentImpl_, (MelvetixAuthService) parentImpl__);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
