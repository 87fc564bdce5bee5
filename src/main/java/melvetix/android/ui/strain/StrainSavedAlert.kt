/*
 * Shows a bottom alert after a favorite toggle. It uses a filled bookmark with the liked string
 * when saved is true, and an outlined bookmark with the unliked string otherwise.
 */
package melvetix.android.ui.strain

import melvetix.android.core.ResourceProvider
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage

fun sendStrainSavedAlert(saved: Boolean, resourceProvider: ResourceProvider) {
    val message = when {
        saved -> BottomAlertMessage(
            R.drawable.ic_bookmark,
            resourceProvider.getString(R.string.strain_liked)
        )
        else -> BottomAlertMessage(
            R.drawable.ic_bookmark_border,
            resourceProvider.getString(R.string.strain_unliked)
        )
    }
    BottomAlert.send(message)
}
