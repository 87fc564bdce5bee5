/*
 * Serializable holder for an optional list of push topic settings.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class PushSubscriptionSettingsDTO(
    val interests: List<PushTopicSettingDTO>? = null,
)
