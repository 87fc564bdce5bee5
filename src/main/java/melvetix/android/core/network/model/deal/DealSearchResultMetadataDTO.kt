/*
 * Carries deal search metadata; every property is nullable and defaults to null when absent.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealSearchResultMetadataDTO(
    val availableFilters: List<DealFilterDTO>? = null,
    val availableSorts: List<String>? = null,
    val totalCount: Int? = null
)
