/*
 * Builds a ProfileAnalyticsContext for toothpick by resolving a LoggingFramework from the
 * requesting scope and passing it to the constructor, giving a new instance on each call.
 */
package melvetix.android.account;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileAnalyticsContext__Factory implements Factory<ProfileAnalyticsContext> {
  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public ProfileAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework param0 = targetScope.getInstance(LoggingFramework.class);
    return new ProfileAnalyticsContext(param0);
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
   * The scope is returned unchanged, so dependencies come from whichever scope asks.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
