/*
 * Models one serializable filter group with its options, labels and type.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

/**
 * Decoding needs key, label and type; count stays null when absent.
 */
@Serializable
data class MenuFilterGroup(
    val count: Int? = null,
    val key: String,
    val label: String,
    val options: List<MenuFilterOption> = emptyList<MenuFilterOption>(),
    val sortOrder: Int = 0,
    val sublabel: String = "",
    val type: MenuFilterType,
)
