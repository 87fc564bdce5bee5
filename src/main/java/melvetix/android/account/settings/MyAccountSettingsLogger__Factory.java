/*
 * Creates MyAccountSettingsLogger from a LoggingFramework. Both the logger and its dependency are
 * resolved in the ActivitySingleton scope found above the requester, and the factory reports a
 * scope annotation to Toothpick.
 */
package melvetix.android.account.settings;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class MyAccountSettingsLogger__Factory implements Factory<MyAccountSettingsLogger> {
  @Override
  public MyAccountSettingsLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new MyAccountSettingsLogger(loggingFramework);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the scope bound to ActivitySingleton. If the chain
    // holds no such scope, Toothpick raises an error instead of using the requesting scope.
    return scope.getParentScope(ActivitySingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
