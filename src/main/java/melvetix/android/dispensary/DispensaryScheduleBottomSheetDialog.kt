package melvetix.android.dispensary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import java.util.Objects
import kotlinx.serialization.json.Json
import melvetix.android.dispensary.core.ui.DispensaryScheduleView
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.mobile.models.dispensary.Schedule

class DispensaryScheduleBottomSheetDialog : BotanicBottomSheetDialogFragment() {

  /**
   * Read from the arguments that newInstance sets, so it survives the dialog being recreated; a
   * dialog created any other way passes null to setSchedule.
   */
  private val schedule: Schedule? by lazy {
    arguments?.getString("schedule")?.let { Json.decodeFromString(Schedule.serializer(), it) }
  }

  override fun getTitle(): String = requireContext().getString(R.string.dispensary_hours_title)

  override fun getContentView(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): View {
    return DispensaryScheduleView(Objects.requireNonNull(requireContext())).apply {
      this.schedule = this@DispensaryScheduleBottomSheetDialog.schedule
    }
  }

  companion object {
    /**
     * The schedule goes into the arguments bundle, as JSON, so it is kept on recreation.
     */
    fun newInstance(schedule: Schedule): DispensaryScheduleBottomSheetDialog {
      return DispensaryScheduleBottomSheetDialog().apply {
        arguments = bundleOf("schedule" to Json.encodeToString(Schedule.serializer(), schedule))
      }
    }
  }
}
