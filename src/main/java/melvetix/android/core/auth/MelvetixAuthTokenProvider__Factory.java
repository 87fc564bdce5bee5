/*
 * Creates MelvetixAuthTokenProvider by resolving a MelvetixAuthService from the caller's scope and
 * passing it to the constructor. No other state is set.
 */
package melvetix.android.core.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class MelvetixAuthTokenProvider__Factory implements Factory<MelvetixAuthTokenProvider> {



  @Override
  public MelvetixAuthTokenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    MelvetixAuthTokenProvider instance = new MelvetixAuthTokenProvider((melvetix.android.core.auth.v2.MelvetixAuthService) targetScope.getInstance(melvetix.android.core.auth.v2.MelvetixAuthService.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both annotation flags are false, so this factory caches nothing and each createInstance call
   * performs a new service lookup and builds a new provider.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
