/*
 * Holds the paging metadata of a JSON response as Moshi reads it; each field is keyed by its
 * capitalized JSON name and is nullable, so an absent key becomes null.
 */
package melvetix.android.core.network.model.shared

import com.squareup.moshi.Json

data class PagingContextDTO(
    @Json(name = "PageCount") val pageCount: Int?,
    @Json(name = "TotalItemCount") val totalItemCount: Int?,
    @Json(name = "PageIndex") val pageIndex: Int?,
    @Json(name = "PageNumber") val pageNumber: Int?,
    @Json(name = "PageSize") val pageSize: Int?,
    @Json(name = "HasPreviousPage") val hasPreviousPage: Boolean?,
    @Json(name = "HasNextPage") val hasNextPage: Boolean?,
    @Json(name = "IsFirstPage") val isFirstPage: Boolean?,
    @Json(name = "IsLastPage") val isLastPage: Boolean?
)
