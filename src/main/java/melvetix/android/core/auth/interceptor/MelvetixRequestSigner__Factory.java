/*
 * Builds a MelvetixRequestSigner by looking up a MelvetixAuthService in the caller's scope and
 * passing it to the constructor. The signer carries no scope annotation, so it is created in the
 * scope that asks for it.
 */
package melvetix.android.core.auth.interceptor;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MelvetixRequestSigner__Factory implements Factory<MelvetixRequestSigner> {
  @Override
  public MelvetixRequestSigner createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // The lookup starts from the unchanged caller scope, so any MelvetixAuthService bound there or
    // in a parent is used.
    parentImpl = targetScope.getInstance(melvetix.android.core.auth.v2.MelvetixAuthService.class);
    return new MelvetixRequestSigner((MelvetixAuthService) parentImpl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means no instance is cached, so each call builds a new signer.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
