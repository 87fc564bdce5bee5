package melvetix.android.nav.destinations

import android.content.Intent
import melvetix.android.nav.NavigationDestination

/**
 * Opens the system share sheet with the message as plain text.
 */
class ShareDestination(private val message: String) : NavigationDestination {
    override val intent: Intent
        get() = Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            },
            null
        )
}
