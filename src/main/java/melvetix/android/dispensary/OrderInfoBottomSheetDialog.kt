/*
 * Bottom sheet that shows the ordering-info layout under the ordering-info title. It supplies both
 * through the two BotanicBottomSheetDialogFragment overrides.
 */
package melvetix.android.dispensary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import melvetix.android.dispensary.databinding.DispensaryOrderingInfoBottomSheetBinding
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment

class OrderInfoBottomSheetDialog : BotanicBottomSheetDialogFragment() {
  override fun getTitle(): String = resources.getString(R.string.dispensary_ordering_info_title)

  /**
   * Inflates with attachToParent false, so parent only provides layout params and the root is
   * returned unattached.
   */
  override fun getContentView(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): View = DispensaryOrderingInfoBottomSheetBinding.inflate(inflater, parent, false)
    .root
}
