/*
 * Builds an error alert whose positive button opens the system default-apps settings screen, and
 * calls an optional callback each time the dialog is dismissed.
 */
package melvetix.android.nav

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class NoBrowserErrorDialog : DialogFragment() {

  /**
   * Held only in memory; a fragment recreated by the system starts with it null.
   */
  var onDismissCallback: (() -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // context is null when the fragment is detached; then the base DialogFragment dialog is
    // returned instead.
    val dialog = context?.let { dialogContext ->
      AlertDialog.Builder(dialogContext).apply {
        setTitle(R.string.error_label_missing_browser)
        setMessage(R.string.error_text_missing_browser_api24)
        setPositiveButton(R.string.error_missing_browser_positive_button_api24) { _, _ ->
          startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        }
      }.create()
    }

    return dialog ?: super.onCreateDialog(savedInstanceState)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    invokeDismissCallback(dialog, 0)
  }

  private fun invokeDismissCallback(di: DialogInterface, i: Int) {
    this.onDismissCallback?.invoke()
  }

}
