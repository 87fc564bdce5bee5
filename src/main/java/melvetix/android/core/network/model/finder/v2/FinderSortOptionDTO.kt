/*
 * Holds one sort choice from the search response, with both fields nullable.
 */
package melvetix.android.core.network.model.finder.v2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinderSortOptionDTO(
    val display: String?,
    val param: String?
)
