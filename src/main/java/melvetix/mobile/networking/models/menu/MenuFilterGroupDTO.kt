package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

/** A group of filter options */
@Serializable
data class MenuFilterGroupDTO(
    val label: String? = null,
    val sublabel: String? = null,
    val name: String? = null,
    val values: List<MenuFilterOptionDTO>? = null,
    val type: String? = null,
    val sortOrder: Int? = null,
    val count: Int? = null,
)
