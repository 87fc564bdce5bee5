package melvetix.android.dispensary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Objects
import melvetix.android.dispensary.core.ui.DispensaryScheduleView
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.mobile.models.dispensary.Schedule

class DispensaryScheduleBottomSheetDialog : BotanicBottomSheetDialogFragment() {

  /**
   * Set only by newInstance; a dialog created any other way passes null to setSchedule.
   */
  private var schedule: Schedule? = null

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
     * The schedule is stored in a field, not in fragment arguments.
     */
    fun newInstance(schedule: Schedule): DispensaryScheduleBottomSheetDialog {
      return DispensaryScheduleBottomSheetDialog().apply {
        this.schedule = schedule
      }
    }
  }
}
