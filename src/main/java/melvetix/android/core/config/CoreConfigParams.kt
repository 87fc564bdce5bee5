/*
 * Lists the string resources holding each endpoint URL and key; implementations return resource
 * IDs rather than text, and callers resolve them. The client ID and redirect deeplink have shared
 * defaults that every implementation inherits.
 */
package melvetix.android.core.config

import android.support.annotation.StringRes

interface CoreConfigParams {
    @get:StringRes val valueMelvetixClientId: Int get() = R.string.all_value_melvetix_client_id
    @get:StringRes val valueMelvetixRedirectDeeplink: Int get() = R.string.all_value_melvetix_redirect_deeplink

    @get:StringRes val apiMelvetixApi2: Int
    @get:StringRes val apiMelvetixVnext: Int
    @get:StringRes val apiMelvetixReservations: Int
    @get:StringRes val apiMelvetixWeb: Int
    @get:StringRes val valueMelvetixTokenUrl: Int
    @get:StringRes val valueMelvetixAuthUrl: Int

    @get:StringRes val apiThumborBase: Int
    @get:StringRes val keyThumborKey: Int

    @get:StringRes val apiMelvetix: Int
}
