/*
 * Serializable topic entry in which every field is nullable and defaults to null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class PushTopicSettingDTO(
    val subject: String? = null,
    val enabled: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
)
