/*
 * Fills the fragment's navigator, appointment view model and analytics context from the given
 * scope. The fields are assigned directly, so in Java they must stay visible to this class.
 */
package melvetix.android.dispensary.appointment;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryAppointmentFragment__MemberInjector implements MemberInjector<DispensaryAppointmentFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(DispensaryAppointmentFragment target, Scope scope) {
    target.navigator = scope.getInstance(Navigator.class);
    target.appointmentViewModel = scope.getInstance(AppointmentViewModel.class);
    target.analyticsContext = scope.getInstance(DoctorAppointmentFormAnalyticsContext.class);
  }
}
