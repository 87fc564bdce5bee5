/*
 * Request body holding platform, player id and interests; platform defaults to "android" when not
 * given.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOneSignalPushSubscriptionBodyDTO(
    val platform: String? = "android",
    val playerId: String? = null,
    val interests: List<String>? = null,
)
