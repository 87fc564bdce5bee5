/*
 * Store for appointment state, starting from a default DispensaryAppointmentState.
 */
package melvetix.android.dispensary.appointment

import melvetix.android.state.SapphireStore

class DispensaryAppointmentStore(
) : SapphireStore<DispensaryAppointmentState>(
  initialState = DispensaryAppointmentState(),
)
