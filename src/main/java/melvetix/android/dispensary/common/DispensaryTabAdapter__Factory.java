/*
 * Builds DispensaryTabAdapter, giving it the Scope obtained from a lookup on the requesting scope
 * rather than the factory's own parameter.
 */
package melvetix.android.dispensary.common;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryTabAdapter__Factory implements Factory<DispensaryTabAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public DispensaryTabAdapter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new DispensaryTabAdapter(scope.getInstance(Scope.class));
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
