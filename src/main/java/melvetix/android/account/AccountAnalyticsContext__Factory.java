/*
 * Builds an AccountAnalyticsContext for Toothpick by resolving its LoggingFramework from the scope
 * it is given. The scope is used unchanged, createInstance returns a new object on every call, and
 * both annotation flags report false.
 */
package melvetix.android.account;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountAnalyticsContext__Factory implements Factory<AccountAnalyticsContext> {
  @Override
  public AccountAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new AccountAnalyticsContext(loggingFramework);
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
