package melvetix.mobile.ui.platform

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Builds and shows a platform dialog during composition; null buttons are left off.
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
    AlertDialog.Builder(LocalContext.current).apply {
        setTitle(title)

        setMessage(message)

        positiveButton?.also { b ->
            setPositiveButton(b.title) { _, _ ->
                b.onClick()
            }
        }

        negativeButton?.also { b ->
            setNegativeButton(b.title) { _, _ ->
                b.onClick()
            }
        }

        neutralButton?.also { b ->
            setNeutralButton(b.title) { _, _ ->
                b.onClick()
            }
        }

        // Keyed on onDismiss, so a new listener is made only when the callback changes.
        val onDismissListener = remember(onDismiss) {
            DialogInterface.OnDismissListener { onDismiss() }
        }

        // Buttons also close the dialog, so onDismiss runs after any button's onClick.
        setOnDismissListener(onDismissListener)
    }.show()
}
