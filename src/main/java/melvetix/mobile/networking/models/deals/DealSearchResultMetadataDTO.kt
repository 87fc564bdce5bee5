/*
 * Carries optional deal-search metadata: available filters, sort names and a total result count.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing keys still decode without failing.
 */
@Serializable
data class DealSearchResultMetadataDTO(
    val availableFilters: List<DealFilterDTO>? = null,
    val availableSorts: List<String>? = null,
    val totalCount: Int? = null,
)
