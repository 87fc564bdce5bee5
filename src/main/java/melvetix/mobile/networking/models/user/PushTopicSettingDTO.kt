/*
 * Serializable wire form of one push topic; every field is optional and decodes as null when
 * absent.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
data class PushTopicSettingDTO(
    val subject: String? = null,
    val enabled: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
)
