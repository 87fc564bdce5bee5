/*
 * A single interest entry of a push subscription; subject may be absent or null.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSubscriptionInterestDTO(
    val subject: String? = null,
)
