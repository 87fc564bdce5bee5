package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.mobile.models.strain.StrainFilters
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainSort
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.networking.clients.MelvetixApiClient

class StrainPlaylistApiClientImpl(
        private val melvetixApiClient: MelvetixApiClient
) : StrainPlaylistApiClient {

    override fun getPlaylist(
            slug: String,
            sort: StrainSort,
            filters: StrainFilters,
            take: Int,
            skip: Int
    ): Single<StrainPlaylist> {

        // With no filters, the slug is fetched as a named playlist and the sort's raw value is
        // used.
        if (filters.isEmpty) {
            return melvetixApiClient.rxGetStrainPlaylist(slug, sort.value, take, skip)
        }

        // we attempt to combine the filters and slug into a list of filters, in the event
        //   the slug is not a set of filters, it will just be the filters
        val newFilters = filters.categories.toMutableList()
                .apply {
                    // The slug is added as a category only when StrainType.parse recognises it.
                    // Any other slug is dropped from this path.
                    StrainType.parse(slug)?.let { add(it) }
                }

        // The filtered path returns only strains. Every other StrainPlaylist field keeps its
        // default.
        return getFilteredStrains(sort, filters.copy(categories = newFilters), take, skip)
                .map {
                    StrainPlaylist(strains = it)
                }

    }

    private fun getFilteredStrains(sort: StrainSort, filterCriteria: StrainFilters, take: Int, skip: Int) =
            melvetixApiClient.rxGetStrains(sort, filterCriteria, take, skip)

}
