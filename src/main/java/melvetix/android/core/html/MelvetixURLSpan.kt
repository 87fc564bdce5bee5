package melvetix.android.core.html

import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import melvetix.android.nav.destinations.InternalContentLinkDestination

/**
 * A link span that opens its URL through the app's deep link router (the internal content link
 * action), so Melvetix links open in the app and other links in a Custom Tab.
 */
class MelvetixURLSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        widget.context.startActivity(InternalContentLinkDestination(Uri.parse(url)).intent)
    }
}
