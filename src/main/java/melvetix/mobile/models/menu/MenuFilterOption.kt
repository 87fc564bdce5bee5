/*
 * Models one choice within a filter group, linked back by groupKey.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

/**
 * Only groupKey, label and value are required; the others take defaults.
 */
@Serializable
data class MenuFilterOption(
    val badge: String = "",
    val count: Int = 0,
    val groupKey: String,
    val label: String,
    val sortOrder: Int = 0,
    val value: String,
)
