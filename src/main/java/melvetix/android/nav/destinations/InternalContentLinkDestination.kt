/*
 * Wraps a Uri in an intent with an app-specific custom action, rebuilt on each access of intent.
 */
package melvetix.android.nav.destinations

import android.content.Intent
import android.net.Uri
import melvetix.android.nav.NavigationDestination

class InternalContentLinkDestination(private val uri: Uri) : NavigationDestination {
    override val intent get() = Intent("melvetix.android.INTERNAL_CONTENT_LINK", uri)
}
