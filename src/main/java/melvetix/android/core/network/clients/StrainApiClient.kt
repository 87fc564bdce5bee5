/*
 * Declares the contract for strain data lookups and review creation, each returned as an RxJava
 * Single, and leaves transport and mapping to implementations.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.strain.StrainPhoto
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.VideoDetail
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainGenre
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

interface StrainApiClient {

    /**
     * location defaults to Location.NONE, so callers may omit it when the details are not tied to
     * a place.
     */
    fun getStrainDetails(slug: String, location: Location = Location.NONE): Single<Strain>

    fun getRegionalTrendingStrains(location: Location): Single<List<Strain>>

    fun createStrainReview(strainSlug: String, review: StrainReview): Single<StrainReview>

    fun getStrainReviews(strainSlug: String, take: Int, skip: Int): Single<List<StrainReview>>

    fun getStrainVideos(slug: String): Single<VideoDetail>

    fun getGenres(): Single<List<StrainGenre>>

    fun getStrainTags(): Single<StrainTags>

    /**
     * take and skip page the photo list, in the same way as take and skip in getStrainReviews.
     */
    fun getStrainPhotos(slug: String, take: Int, skip: Int): Single<List<Photo>>

    fun getPhoto(id: Long): Single<StrainPhoto>

}
