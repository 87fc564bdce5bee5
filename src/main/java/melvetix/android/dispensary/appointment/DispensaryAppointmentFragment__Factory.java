/*
 * Creates DispensaryAppointmentFragment with its no-argument constructor, then fills its injected
 * fields through the member injector, using the requesting scope unchanged.
 */
package melvetix.android.dispensary.appointment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryAppointmentFragment__Factory implements Factory<DispensaryAppointmentFragment> {
  private MemberInjector<DispensaryAppointmentFragment> memberInjector = new DispensaryAppointmentFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public DispensaryAppointmentFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DispensaryAppointmentFragment target = new DispensaryAppointmentFragment();
    // Fields are set only after construction, so the constructor body cannot rely on the
    // navigator, view model or analytics context being present yet.
    memberInjector.inject(target, scope);
    return target;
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
