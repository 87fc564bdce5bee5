/*
 * Creates an AuthFlowObserver with no dependencies and places it in the root scope, whichever
 * scope asks for it.
 */
package melvetix.android.core.auth.ui;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthFlowObserver__Factory implements Factory<AuthFlowObserver> {
  @Override
  public AuthFlowObserver createInstance(Scope scope) {
    // The scope is not used because the constructor takes nothing.
    return new AuthFlowObserver();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True makes Toothpick create the observer in the root scope that getTargetScope returns.
    return true;
  }
}
