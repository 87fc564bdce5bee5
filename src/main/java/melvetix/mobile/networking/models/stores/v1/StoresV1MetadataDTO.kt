/*
 * Serializable store-list metadata whose fields all default to null, so any key missing from the
 * payload still decodes without error.
 */
package melvetix.mobile.networking.models.stores.v1

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.filtering.FilterGroupDTO

@Serializable
data class StoresV1MetadataDTO(
    val availableFilters: List<FilterGroupDTO>? = null,
    val availableSorts: List<String>? = null,
    private val supportedFilters: List<String>? = null,
    val totalCount: Long? = null
)
