/*
 * Describes one paged batch of finder search results for kotlinx.serialization; each field
 * defaults to null when the payload omits it.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
internal data class FinderSearchResultsEnvelopeDTO(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val sponsoredStores: List<DispensaryDTO>? = null,
    val stores: List<DispensaryDTO>? = null,
    val storesCount: Int? = null
)
