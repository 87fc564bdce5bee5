/*
 * Toothpick factory that builds HomeStore, which takes no constructor arguments, in the same scope
 * it is asked from.
 */
package melvetix.android.home.state;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.home.state.HomeStore */
public final class HomeStore__Factory implements Factory<HomeStore> {
  
  @Override
  public HomeStore createInstance(Scope scope) {
    return new HomeStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * False, so the HomeStore is not bound to a scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
