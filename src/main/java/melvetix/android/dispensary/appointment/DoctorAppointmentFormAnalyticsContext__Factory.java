/*
 * Creates the analytics context for the doctor appointment form, handing it the logging framework
 * and the dispensary store from the requesting scope.
 */
package melvetix.android.dispensary.appointment;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorAppointmentFormAnalyticsContext__Factory implements Factory<DoctorAppointmentFormAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public DoctorAppointmentFormAnalyticsContext createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // DispensaryStore is resolved through its own factory, which targets the FragmentSingleton
    // parent scope, so this context reads the store kept under that scope.
    return new DoctorAppointmentFormAnalyticsContext(scope.getInstance(LoggingFramework.class), scope.getInstance(DispensaryStore.class));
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
