package melvetix.android.nav.destinations

import android.net.Uri
import melvetix.android.core.appendDisableAgeGateParameter
import melvetix.android.core.locale.LocaleProvider

/**
 * Opens a specific web path in the system-default browser,
 * accounting for any settings like the desired host
 *
 * @param localeProvider A [LocaleProvider] to automatically apply the user's desired host
 * @param path The path to open, starting with / e.g. `/terms`
 * @param addressToken The address token for this destination, if any
 * @param disableAgeGate If true, instructs the web page to disable the age gate
 * @param useCustomTab If true, opens in a full-height Chrome CustomTab, false opens system browser
 * @param customizeUrl When set, customizes the created URL after it is set to the path
 */
abstract class MelvetixWebDestination(
    localeProvider: LocaleProvider,
    path: String,
    addressToken: String = "",
    disableAgeGate: Boolean = true,
    useCustomTab: Boolean = false,
    customizeUrl: Uri.Builder.() -> Unit = {},
) : WebDestination(
    url = buildUrl(localeProvider, path, addressToken, disableAgeGate, customizeUrl),
    useCustomTab = useCustomTab
) {

    // buildUrl sits in the companion because it runs while the superclass constructor arguments
    // are built, before any instance exists.
    companion object {
        private fun buildUrl(
            localeProvider: LocaleProvider,
            path: String,
            addressToken: String,
            disableAgeGate: Boolean,
            customizeUrl: Uri.Builder.() -> Unit
        ) = Uri.Builder()
            .scheme("https")
            .authority(localeProvider.getDesiredWebHost())
            .path(path)
            .apply {
                // A blank token adds no parameter, so the default "" leaves it out.
                if (addressToken.isNotBlank()) {
                    appendQueryParameter("address-token", addressToken)
                }
                if (disableAgeGate) {
                    appendDisableAgeGateParameter()
                }
                // Runs last, so its parameters come after the address token and age-gate
                // parameters.
                customizeUrl()
            }
            .build()
    }

}
