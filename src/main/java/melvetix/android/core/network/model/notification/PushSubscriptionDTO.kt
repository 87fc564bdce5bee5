/*
 * Response model for a push subscription: an id and its list of interest objects, both optional.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSubscriptionDTO(
    val id: String? = null,
    val interests: List<PushSubscriptionInterestDTO>? = null,
)
