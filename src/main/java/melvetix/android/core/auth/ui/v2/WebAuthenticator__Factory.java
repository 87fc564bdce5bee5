/*
 * Builds a WebAuthenticator in the nearest parent scope annotated ActivitySingleton. It resolves
 * the hosting AppCompatActivity, an AuthorizationRequestDelegate, the OAuthConfig and the
 * AuthFlowObserver from that scope and passes them to the constructor in that order.
 */
package melvetix.android.core.auth.ui.v2;

import androidx.appcompat.app.AppCompatActivity;

import melvetix.android.core.auth.ui.AuthFlowObserver;
import melvetix.android.core.config.subconfig.OAuthConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WebAuthenticator__Factory implements Factory<WebAuthenticator> {
  @Override
  public WebAuthenticator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // All four lookups use targetScope rather than the caller's scope. A binding that exists only
    // in a child scope below the ActivitySingleton scope is therefore not seen.
    parentImpl = targetScope.getInstance(androidx.appcompat.app.AppCompatActivity.class);
    Object parentImpl_ = targetScope.getInstance(AuthorizationRequestDelegate.class);
    Object parentImpl__ = targetScope.getInstance(melvetix.android.core.config.subconfig.OAuthConfig.class);
    Object parentImpl___ = targetScope.getInstance(melvetix.android.core.auth.ui.AuthFlowObserver.class);
    return new WebAuthenticator((AppCompatActivity) parentImpl, (AuthorizationRequestDelegate) parentImpl_, (OAuthConfig) parentImpl__, (AuthFlowObserver) parentImpl___);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    // getParentScope walks up from the caller's scope to the nearest scope annotated
    // ActivitySingleton. That scope both supplies the dependencies and holds the instance.
    current = current.getParentScope(melvetix.android.core.ActivitySingleton.class);

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True makes Toothpick create the authenticator in the ActivitySingleton scope, not in the
    // scope that requested it.
    return true;
  }
}
