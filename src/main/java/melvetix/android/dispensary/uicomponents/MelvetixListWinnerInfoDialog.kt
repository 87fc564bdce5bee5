/*
 * Shows the winner-info content in a bottom sheet, taking the title from a string resource and the
 * body from a ComposeView. Link taps read linkClickListener only at tap time, so the listener can
 * be set after newInstance, and a tap does nothing while it is null.
 */
package melvetix.android.dispensary.uicomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment

class MelvetixListWinnerInfoDialog : BotanicBottomSheetDialogFragment() {

  var linkClickListener: (() -> Unit)? = null

  override fun getTitle(): String {
    return resources.getString(R.string.melvetix_list_winner_info_title)
  }

  override fun getContentView(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): View = ComposeView(requireContext()).apply { setContent { MelvetixListWinnerInfoView { linkClickListener?.invoke() } } }

  companion object {
    fun newInstance(): MelvetixListWinnerInfoDialog {
      return MelvetixListWinnerInfoDialog()
    }
  }
}
