/*
 * Holds one page of finder search results as parsed from JSON. Every field is nullable, so a
 * missing key leaves null rather than failing.
 */
package melvetix.android.core.network.model.finder.v2

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.finder.FinderSearchDispensaryDTO

@JsonClass(generateAdapter = true)
data class FinderSearchResultDTO(
    val stores: List<FinderSearchDispensaryDTO>?,
    val sponsoredStores: List<FinderSearchDispensaryDTO>?,
    val storesCount: Int?,
    val currentPage: Int?,
    val pageCount: Int?,
    val availableSorts: List<FinderSortOptionDTO>?,
)
