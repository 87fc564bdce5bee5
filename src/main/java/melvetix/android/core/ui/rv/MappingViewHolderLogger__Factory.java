/*
 * Builds a MappingViewHolderLogger for Toothpick, resolving its LoggingFramework from the given
 * scope; no scope or singleton annotation is declared, so this factory requests no reuse of one
 * instance.
 */
package melvetix.android.core.ui.rv;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Scope;

public final class MappingViewHolderLogger__Factory implements toothpick.Factory<MappingViewHolderLogger> {

  @Override
  public MappingViewHolderLogger createInstance(Scope scope) {
    Scope appScope = getTargetScope(scope);
    return new MappingViewHolderLogger((LoggingFramework) appScope.getInstance(LoggingFramework.class));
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
