/*
 * Serializable wire model for one menu filter option, with every field optional and defaulting to
 * null.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuFilterOptionDTO(
    val label: String? = null,
    val value: String? = null,
    val badge: String? = null,
    val count: Int? = null,
    val sortOrder: Int? = null
)
