package melvetix.android.dispensary.businesshours

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent

/** The dispensary page's business hours, as a bottom sheet over the page (BusinessHoursActivity's sheet form). */
class BusinessHoursDialogFragment : BotanicBottomSheetDialogFragment() {

  /** Set by BusinessHoursDialogFragment__MemberInjector from the dispensary page's scope. */
  lateinit var viewModel: BusinessHoursViewModel

  override fun getTitle(): String = resources.getString(R.string.dispensary_hours_title)

  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
    ComposeView(requireContext()).apply { setBotanicContent { BusinessHours(viewModel) } }
}
