/*
 * Sends one doctor appointment request for a dispensary and turns the outcome into state actions.
 * The stream gives an in-progress submission state first, then a success state once the API call
 * completes, or an error state carrying the failure.
 */
package melvetix.android.dispensary.appointment.store

import io.reactivex.Observable
import melvetix.android.core.model.dispensary.AppointmentRequest
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.dispensary.appointment.DispensaryAppointmentState
import melvetix.android.dispensary.appointment.DispensaryAppointmentStateActions
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.dispensary.Dispensary

class SubmitDoctorAppointmentFormCommand(
  private val dispensaryApiClient: DispensaryApiClient,
  private val dispensary: Dispensary,
  private val request: AppointmentRequest
) : SapphireCommand<DispensaryAppointmentState> {
  override fun actions(): Observable<out (DispensaryAppointmentState) -> DispensaryAppointmentState> {
    // startWith emits the InProgress action before the request is subscribed, so state shows a
    // submission under way before any result arrives.
    return create().startWith(DispensaryAppointmentStateActions.setSubmissionState(LoadState.InProgress))
  }

  private fun create(): Observable<(DispensaryAppointmentState) -> DispensaryAppointmentState> {
    // The Success action is emitted only after the request finishes without error.
    return dispensaryApiClient.createDoctorAppointmentRequest(dispensary, request)
      .andThen(DispensaryAppointmentStateActions.setSubmissionState(LoadState.Success).toObservable())
      .onErrorReturn {
        // A failed request becomes an Error action and the stream then completes normally, so
        // subscribers see the failure in state rather than as a stream error.
        DispensaryAppointmentStateActions.setSubmissionState(LoadState.Error(it))
      }
  }
}
