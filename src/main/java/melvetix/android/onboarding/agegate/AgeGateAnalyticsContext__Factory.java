/*
 * Builds an AgeGateAnalyticsContext by resolving an AgeGateStore and a LoggingFramework from the
 * scope and passing both to its constructor.
 */
package melvetix.android.onboarding.agegate;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeGateAnalyticsContext__Factory implements Factory<AgeGateAnalyticsContext> {

  @Override public AgeGateAnalyticsContext createInstance(Scope scope) {
    scope = getTargetScope(scope);
    melvetix.android.onboarding.agegate.store.AgeGateStore store = scope.getInstance(melvetix.android.onboarding.agegate.store.AgeGateStore.class);
    melvetix.android.core.reporting.analytics.LoggingFramework loggingFramework = scope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
    // Each call constructs a new context. Both annotation flags are false, so this factory marks
    // nothing for reuse in the scope.
    return new AgeGateAnalyticsContext(store, loggingFramework);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
