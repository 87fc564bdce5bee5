/*
 * Builds a SENDTO intent with a mailto: data Uri so that email apps handle it, with the recipient
 * passed in EXTRA_EMAIL as a one-element array.
 */
package melvetix.android.nav.destinations

import android.content.Intent
import android.net.Uri
import melvetix.android.nav.NavigationDestination

/**
 * Used to open a mail compose screen in the default app.
 */
class EmailDestination(
    private val recipientEmail: String,
    private val subject: String? = null,
    private val body: String? = null,
) : NavigationDestination {

    override val intent: Intent get() = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
        // A null or blank subject or body is omitted rather than sent as an empty extra.
        subject?.takeIf(String::isNotBlank)?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
        body?.takeIf(String::isNotBlank)?.let { putExtra(Intent.EXTRA_TEXT, body) }
    }
}
