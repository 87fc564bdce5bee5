/*
 * Builds a MyAccountAnalyticsContext for Toothpick by constructor injection, taking its
 * LoggingFramework from the requested scope. createInstance makes a new object on every call.
 */
package melvetix.android.account;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class MyAccountAnalyticsContext__Factory implements Factory<MyAccountAnalyticsContext> {
  @Override @SuppressWarnings("unchecked")
  public MyAccountAnalyticsContext createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    LoggingFramework loggingFramework = scope_.getInstance(LoggingFramework.class);
    return new MyAccountAnalyticsContext(loggingFramework);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returns the given scope unchanged, so the logging framework comes from whichever scope made
   * the request.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
