/*
 * Creates a DispensaryMenuAdapter by resolving Scope.class from the target scope and passing that
 * Scope to the constructor.
 */
package melvetix.android.dispensary.menu.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryMenuAdapter__Factory implements Factory<melvetix.android.dispensary.menu.ui.DispensaryMenuAdapter> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.menu.ui.DispensaryMenuAdapter createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    Object scopeInstance = targetScope.getInstance(Scope.class);
    // A new adapter per call; since hasScopeAnnotation is false, no instance is shared unless a
    // binding elsewhere provides one.
    return new melvetix.android.dispensary.menu.ui.DispensaryMenuAdapter((Scope) scopeInstance);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
        return scope;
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
