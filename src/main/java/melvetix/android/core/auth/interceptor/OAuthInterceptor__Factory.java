/*
 * Builds an OAuthInterceptor around whichever RequestSigner the caller's scope resolves. It is
 * unscoped, so the interceptor is created in the scope that asks for it.
 */
package melvetix.android.core.auth.interceptor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OAuthInterceptor__Factory implements Factory<OAuthInterceptor> {
  @Override
  public OAuthInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // The lookup asks for the RequestSigner type, so the scope's binding decides which
    // implementation the interceptor gets.
    parentImpl = targetScope.getInstance(RequestSigner.class);
    return new OAuthInterceptor((RequestSigner) parentImpl);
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
