/*
 * Shows a Material alert dialog whose title, message and both button labels are drawn with
 * BotanicText, sending button taps to the caller's callbacks.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun BotanicAlertDialog(
    title: String,
    message: String,
    confirmText: String = "",
    dismissText: String = "",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same handler as the dismiss
    // button, so both paths close it the same way.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                BotanicText(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                BotanicText(text = dismissText)
            }
        },
        title = {
            BotanicText(text = title)
        },
        text = {
            BotanicText(text = message)
        },
    )
}
