/*
 * Serializable wire form of push settings; a missing interests list decodes as null.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
data class PushSubscriptionSettingsDTO(
    val interests: List<PushTopicSettingDTO>? = null,
)
