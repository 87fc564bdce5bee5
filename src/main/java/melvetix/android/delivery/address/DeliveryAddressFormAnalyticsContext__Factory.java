/*
 * Builds a DeliveryAddressFormAnalyticsContext by resolving its one LoggingFramework dependency
 * from a scope and passing it to the constructor. No singleton or scope annotation is reported.
 */
package melvetix.android.delivery.address;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryAddressFormAnalyticsContext__Factory implements Factory<DeliveryAddressFormAnalyticsContext> {

  @Override
  public DeliveryAddressFormAnalyticsContext createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the logger comes from the caller's own
    // scope.
    LoggingFramework loggingFramework =
        (LoggingFramework) getTargetScope(scope).getInstance(LoggingFramework.class);

    DeliveryAddressFormAnalyticsContext instance =  new DeliveryAddressFormAnalyticsContext(loggingFramework);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
