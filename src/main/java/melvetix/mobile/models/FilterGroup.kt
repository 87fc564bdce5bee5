/*
 * Holds one filter group's data in serializable form: its options, sort position, type, enabled
 * flag, optional count and display mode.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

/**
 * Only id, title and type must be present when decoding; any other property that is missing takes
 * its default.
 */
@Serializable
data class FilterGroup(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val options: List<FilterOption> = emptyList(),
    val orderIndex: Int = 0,
    val type: FilterGroupType,
    val isEnabled: Boolean = false,
    val count: Int? = null,
    val displayMode: FilterGroupDisplayMode = FilterGroupDisplayMode.GROUPED
)
