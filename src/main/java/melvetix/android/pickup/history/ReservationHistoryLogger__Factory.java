/*
 * Builds a ReservationHistoryLogger through its constructor, taking the LoggingFramework from the
 * caller's scope. No scope annotation is reported, so the logger is not bound to a particular
 * scope.
 */
package melvetix.android.pickup.history;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class ReservationHistoryLogger__Factory implements Factory<ReservationHistoryLogger> {

  @Override
  public ReservationHistoryLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // targetScope is the caller's scope, because getTargetScope returns its argument unchanged.
    LoggingFramework loggingFramework = targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
    return new ReservationHistoryLogger(loggingFramework);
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
