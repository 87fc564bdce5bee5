/*
 * Turns a strain playlist request into query parameters. Each variant holds the same filters,
 * optional sort, paging and coordinate, and writeTo writes them into a ParametersBuilder. Category
 * and Curated then add their own key after the shared ones.
 */
package melvetix.mobile.networking.request.models.strains

import io.ktor.http.ParametersBuilder
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.Sort
import melvetix.mobile.networking.extensions.appendFilter
import melvetix.mobile.networking.extensions.applyFilters
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination

sealed class GetStrainPlaylistV2Params {
    abstract val filters: List<Filter>
    abstract val sort: Sort?
    abstract val take: Int
    abstract val skip: Int
    abstract val coordinate: Coordinate?
    open fun writeTo(params: ParametersBuilder) {
        // An empty filter list skips applyFilters entirely.
        if (filters.isNotEmpty())
            params.applyFilters(filters)
        // Sort becomes one key at index 0 built from its key, so key name with value asc gives
        // sort[0][name]=asc. A null sort writes nothing.
        sort?.also { params["sort[0][${it.key}]"] = it.value }
        params.setPagination(take, skip)
        coordinate?.also { params.setLatLon(it) }
    }

    data class Default(
        override val filters: List<Filter>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?
    ) : GetStrainPlaylistV2Params()

    data class Category(
        private val categoryName: String,
        override val filters: List<Filter>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?
    ) : GetStrainPlaylistV2Params() {
        override fun writeTo(params: ParametersBuilder) {
            super.writeTo(params)
            // Runs after super.writeTo, so the category filter is added on top of the caller's
            // filters.
            params.appendFilter("strain_category", categoryName)
        }
    }

    data class Curated(
        private val playlistSlug: String,
        override val filters: List<Filter>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?
    ) : GetStrainPlaylistV2Params() {
        override fun writeTo(params: ParametersBuilder) {
            super.writeTo(params)
            // Set after the shared keys, and this assignment replaces any earlier strain_playlist
            // value.
            params["strain_playlist"] = playlistSlug
        }
    }
}
