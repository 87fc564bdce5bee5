package melvetix.android.nav.destinations

import android.content.Intent
import android.net.Uri
import melvetix.android.nav.NavigationDestination

/**
 * Opens the phone dialer with the number filled in; nothing is called until the user confirms.
 */
class DialerDestination(private val phoneNumber: String) : NavigationDestination {
    override val intent: Intent get() = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
}
