/*
 * Holds the query for a strain playlist as one of three variants and writes it into a Ktor
 * ParametersBuilder. The shared writeTo adds filters, an optional sort, pagination and an optional
 * coordinate. Category and Curated run that shared step first and then add one key of their own.
 * Default adds nothing extra.
 */
package melvetix.mobile.networking.models.strain

import io.ktor.http.ParametersBuilder
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.networking.extensions.appendFilter
import melvetix.mobile.networking.extensions.applyFilters
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination

sealed class GetStrainPlaylistV2Params {
    abstract val filters: List<FilterOption>
    abstract val sort: Sort?
    abstract val take: Int
    abstract val skip: Int
    abstract val coordinate: Coordinate?

    open fun writeTo(builder: ParametersBuilder) {
        // An empty filter list skips applyFilters entirely.
        if (filters.isNotEmpty()) builder.applyFilters(filters)
        // Only one sort is written, always at index 0; for example, key "name" produces the
        // parameter sort[0][name].
        sort?.let { builder["sort[0][${it.key}]"] = it.value }
        builder.setPagination(take, skip)
        coordinate?.let { builder.setLatLon(it) }
    }

    data class Category(
        val categoryName: String,
        override val filters: List<FilterOption>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?,
    ) : GetStrainPlaylistV2Params() {
        override fun writeTo(builder: ParametersBuilder) {
            super.writeTo(builder)
            // The category is appended as one more filter, after any filters the base step already
            // wrote.
            builder.appendFilter("strain_category", categoryName)
        }
    }

    data class Curated(
        val playlistSlug: String,
        override val filters: List<FilterOption>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?,
    ) : GetStrainPlaylistV2Params() {
        override fun writeTo(builder: ParametersBuilder) {
            super.writeTo(builder)
            // Indexed assignment sets this key and replaces any earlier value it held.
            builder["strain_playlist"] = playlistSlug
        }
    }

    /**
     * Writes only the shared parameters, because it keeps the base writeTo.
     */
    data class Default(
        override val filters: List<FilterOption>,
        override val sort: Sort?,
        override val take: Int,
        override val skip: Int,
        override val coordinate: Coordinate?,
    ) : GetStrainPlaylistV2Params()
}
