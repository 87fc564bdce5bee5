/*
 * Shows an android.app.AlertDialog for as long as this composable stays in composition, and passes
 * dismissals to the newest onDismiss. The dialog is built and shown inside a DisposableEffect. A
 * change in context, title, message or any button disposes the old dialog and shows a fresh one. A
 * new onDismiss only swaps the listener through remembered state.
 */
package melvetix.mobile.ui.platform

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Builds and shows a platform dialog while in composition; null buttons are left off.
 */
@Composable
fun PlatformAlertDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    positiveButton: PlatformAlertDialogButton? = null,
    negativeButton: PlatformAlertDialogButton? = null,
    neutralButton: PlatformAlertDialogButton? = null
) {
    val context = LocalContext.current

    // The listener is rebuilt only when the onDismiss lambda itself changes.
    val onDismissListener = remember(onDismiss) {
        DialogInterface.OnDismissListener { onDismiss() }
    }
    // The dialog reads this state when it is dismissed, so a new onDismiss takes effect without
    // rebuilding the dialog.
    val currentOnDismissListener = rememberUpdatedState(onDismissListener)

    // Buttons are data classes, so they count as changed when their title or their onClick lambda
    // compares unequal.
    DisposableEffect(context, title, message, positiveButton, negativeButton, neutralButton) {
        val dialog = AlertDialog.Builder(context).apply {
            setTitle(title)

            setMessage(message)

            positiveButton?.also { button ->
                setPositiveButton(button.title) { _, _ ->
                    button.onClick()
                }
            }

            negativeButton?.also { button ->
                setNegativeButton(button.title) { _, _ ->
                    button.onClick()
                }
            }

            neutralButton?.also { button ->
                setNeutralButton(button.title) { _, _ ->
                    button.onClick()
                }
            }

            setOnDismissListener { currentOnDismissListener.value.onDismiss(it) }
        }.show()

        // The listener is cleared before dismissing, so teardown or a rebuild doesn't call
        // onDismiss. Only dismissals while the dialog is live report it.
        onDispose {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
}
