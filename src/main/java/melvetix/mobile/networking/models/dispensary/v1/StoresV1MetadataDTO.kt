/*
 * Serializable holder for store-list metadata: filter groups, sort and filter names and a total
 * count, each optional and defaulting to null.
 */
package melvetix.mobile.networking.models.dispensary.v1

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.FilterGroupDTO

@Serializable
data class StoresV1MetadataDTO(
    val availableFilters: List<FilterGroupDTO>? = null,
    val availableSorts: List<String>? = null,
    val supportedFilters: List<String>? = null,
    val totalCount: Long? = null,
)
