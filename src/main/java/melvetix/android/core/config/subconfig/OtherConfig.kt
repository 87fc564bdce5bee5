/*
 * Resolves the image-service base and key resources for the selected environment on each read,
 * alongside a fixed notification channel ID that is the same in every environment.
 */
package melvetix.android.core.config.subconfig

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.CoreConfigParams

class OtherConfig (
    private val config: CoreConfigParams,
    private val resourceProvider: ResourceProvider
    ) {


    val thumborBase: String get() = resourceProvider.getString(config.apiThumborBase)
    val thumborKey: String get() = resourceProvider.getString(config.keyThumborKey)
    val geofenceNotificationChannel = "melvetix_geofence_notifications"
}
