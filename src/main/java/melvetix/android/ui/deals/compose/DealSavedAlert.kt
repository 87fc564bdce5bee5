/*
 * Shows a bottom alert confirming that a deal was saved or unsaved.
 */
package melvetix.android.ui.deals.compose

import melvetix.android.core.ResourceProvider
import melvetix.android.deals.core.ui.R
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage

/**
 * Pass the state after the toggle: true shows the filled bookmark with the saved message, and
 * false shows the outlined bookmark with the unsaved message.
 */
fun sendDealSavedAlert(saved: Boolean, resourceProvider: ResourceProvider) {
    val bottomAlertMessage = if (saved) {
        BottomAlertMessage(
            iconResId = R.drawable.ic_bookmark,
            message = resourceProvider.getString(R.string.deal_saved)
        )
    } else {
        BottomAlertMessage(
            iconResId = R.drawable.ic_bookmark_border,
            message = resourceProvider.getString(R.string.deal_unsaved)
        )
    }
    BottomAlert.send(bottomAlertMessage)
}
