/*
 * Turns the selected environment's resource IDs into API base URLs through a resource provider.
 */
package melvetix.android.core.config.subconfig

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.CoreConfigParams

class ApiConfig (
    private val config: CoreConfigParams,
    private val resourceProvider: ResourceProvider
) {

    val melvetixApi2: String get() = resourceProvider.getString(config.apiMelvetixApi2)
    val melvetixVnext: String get() = resourceProvider.getString(config.apiMelvetixVnext)
    val melvetixReservations: String get() = resourceProvider.getString(config.apiMelvetixReservations)
    val melvetixWeb: String get() = resourceProvider.getString(config.apiMelvetixWeb)

    /**
     * Resolved once at construction, unlike the getters above, which look their string up on every
     * read.
     */
    val melvetixApiUrl: String = resourceProvider.getString(config.apiMelvetix)
}
