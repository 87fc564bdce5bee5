/*
 * Holds one serializable finder response: three separate store lists plus the filters, sorts,
 * initial map bounds and total count.
 */
package melvetix.mobile.models.finder

import kotlinx.serialization.Serializable
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort

/**
 * Every field has a default, so kotlinx.serialization can decode payloads that omit any field, and
 * an absent bounding box stays null.
 */
@Serializable
data class FinderResults(
    val organicStores: List<FinderStoreContext> = emptyList(),
    val sponsoredStores: List<FinderStoreContext> = emptyList(),
    val spotlightStores: List<FinderStoreContext> = emptyList(),
    val availableFilters: List<FilterGroup> = emptyList(),
    val availableSorts: List<Sort> = emptyList(),
    val initialBoundingBox: BoundingBox? = null,
    val totalCount: Long = 0L,
)
