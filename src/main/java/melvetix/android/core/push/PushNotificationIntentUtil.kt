/*
 * Turns push-notification extras into a view intent. A web link is rebuilt with the locale
 * provider's desired web host, and a deep link is parsed as is. When both keys are present the web
 * link wins, and with neither no intent is made.
 */
package melvetix.android.core.push

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import javax.inject.Singleton
import melvetix.android.core.locale.LocaleProvider

@Singleton
class PushNotificationIntentUtil(
    private val localeProvider: LocaleProvider
) {

    fun createContentIntent(extras: Bundle): Intent? {
        return when {
            extras.containsKey(KEY_WEBLINK) -> {
                // A key that is present but holds a null value becomes an empty string, so an
                // intent is still built instead of returning null.
                createWebLinkIntent(extras.getString(KEY_WEBLINK) ?: "")
            }

            extras.containsKey(KEY_DEEPLINK) -> {
                createDeepLinkIntent(extras.getString(KEY_DEEPLINK) ?: "")
            }

            else -> null
        }
    }

    private fun createDeepLinkIntent(deepLinkUrl: String): Intent {
        return Intent(ACTION_VIEW, Uri.parse(deepLinkUrl))
    }

    private fun createWebLinkIntent(contentLinkUrl: String): Intent {
        // convert the domain and port to the correct ones for this user,
        // then build the intent with web linking
        val url = Uri.parse(contentLinkUrl)
            .buildUpon()
            .authority(localeProvider.getDesiredWebHost())
            .build()
        return Intent(ACTION_VIEW, url)
    }
}

private const val KEY_DEEPLINK = "deeplink"

private const val KEY_WEBLINK = "weblink"
