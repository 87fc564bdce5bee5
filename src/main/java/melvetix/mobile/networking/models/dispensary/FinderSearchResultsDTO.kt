/*
 * Holds one page of store search results, with sponsored and regular stores kept apart, plus
 * paging counts.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class FinderSearchResultsDTO(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val sponsoredStores: List<DispensaryDTO>? = null,
    val stores: List<DispensaryDTO>? = null,
    val storesCount: Int? = null
)
