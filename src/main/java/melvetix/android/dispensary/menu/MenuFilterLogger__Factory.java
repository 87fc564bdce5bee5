/*
 * Creates MenuFilterLogger around a LoggingFramework resolved from the requesting scope. No scope
 * annotation or singleton flag is set, so Toothpick builds a new logger for each request that
 * reaches this factory.
 */
package melvetix.android.dispensary.menu;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.menu.MenuFilterLogger. */
public final class MenuFilterLogger__Factory implements Factory<MenuFilterLogger> {
  @Override
  public MenuFilterLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the same LoggingFramework type that both menu analytics contexts in this package
    // depend on.
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new MenuFilterLogger(loggingFramework);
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
