/*
 * Builds an AlertDialog from fields that the caller sets before the fragment is shown. The title
 * and message are always set, and each button appears only when its text is not null or blank. A
 * dismiss callback is invoked after the fragment's own dismiss handling.
 */
package melvetix.android.core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Dialog displaying simple alert view providing ability to add positive button
 * action callback
 */
class SimpleAlertDialogFragment : DialogFragment() {

    var title: String? = null
    var message: String? = null

    var positiveButton: String? = null
    var positiveButtonCallback: (() -> Unit)? = null

    var negativeButton: String? = null

    /**
     * Invoked after any dismissal, including after the positive button's callback.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)

        // A null or blank label omits the positive button, so positiveButtonCallback then never
        // runs.
        positiveButton.takeUnless(String?::isNullOrBlank)?.let { button ->
            builder.setPositiveButton(button) { _, _ -> positiveButtonCallback?.invoke() }
        }

        // No listener is given, so clicking the negative button only closes the dialog.
        negativeButton.takeUnless(String?::isNullOrBlank)?.let { button ->
            builder.setNegativeButton(button, null)
        }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
