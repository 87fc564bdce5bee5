/*
 * Hosts the appointment form: once the view exists it binds the layout, fills the layout's compose
 * view with AppointmentScreen, and starts the injected view model. Navigation requests coming from
 * the screen are passed straight to the injected Navigator.
 */
package melvetix.android.dispensary.appointment

import android.os.Bundle
import android.view.View
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.DoctorAppointmentFormFragmentBinding
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.setBotanicContent

class DispensaryAppointmentFragment : TheseusBaseFragment(R.layout.doctor_appointment_form_fragment) {

  /**
   * Must be injected before onViewCreated runs, because both the screen content and initialize()
   * read these lateinit fields there.
   */
  @Inject lateinit var appointmentViewModel: AppointmentViewModel
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var analyticsContext: DoctorAppointmentFormAnalyticsContext

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val binding = DoctorAppointmentFormFragmentBinding.bind(view)
    // The screen receives the same view model instance that initialize() starts below, so both
    // work on the same object.
    binding.composeView.setBotanicContent {
      AppointmentScreen(
        appointmentViewModel = appointmentViewModel,
        onNavigateTo = { navigationRequest -> navigator.navigateTo(navigationRequest) },
        analyticsContext = analyticsContext,
      )
    }
    // The result of initialize() is added to the base fragment's disposables, which ties its
    // lifetime to that shared container.
    disposables += appointmentViewModel.initialize()
  }
}
