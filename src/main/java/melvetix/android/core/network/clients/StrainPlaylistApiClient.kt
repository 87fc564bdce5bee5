/*
 * Declares the contract for fetching one page of a sorted, filtered strain playlist as an RxJava
 * Single.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.mobile.models.strain.StrainFilters
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainSort

interface StrainPlaylistApiClient {
    fun getPlaylist(
            slug: String,
            sort: StrainSort,
            filters: StrainFilters,
            take: Int,
            skip: Int
    ): Single<StrainPlaylist>
}
