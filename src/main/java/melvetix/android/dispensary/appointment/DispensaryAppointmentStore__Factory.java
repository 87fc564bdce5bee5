/*
 * Supplies DispensaryAppointmentStore by plain construction. It needs nothing from the scope, so
 * createInstance never reads it, and with both annotation flags false the store is not tied to a
 * scope.
 */
package melvetix.android.dispensary.appointment;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryAppointmentStore__Factory implements Factory<DispensaryAppointmentStore> {
  @Override
  @SuppressWarnings("unchecked")
  public DispensaryAppointmentStore createInstance(Scope scope) {
    return new DispensaryAppointmentStore();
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
