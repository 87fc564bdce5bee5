package melvetix.android.nav

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Reads the extras DeepLinkDispatch adds when it starts a screen for a deep link: a flag saying it
 * did, and the original link.
 */
object DeepLinkDispatchUtils {
    private const val IS_DEEP_LINK = "is_deep_link_flag"
    private const val URI = "deep_link_uri"

    fun containsDeepLink(bundle: Bundle?): Boolean = bundle?.getBoolean(IS_DEEP_LINK, false) == true

    fun containsDeepLink(intent: Intent): Boolean = containsDeepLink(intent.extras)

    fun getDeepLinkUri(bundle: Bundle?): Uri? = bundle?.getString(URI)?.let(Uri::parse)

    fun getDeepLinkUri(intent: Intent): Uri? = getDeepLinkUri(intent.extras)
}
