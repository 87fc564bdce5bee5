/*
 * Adapts the shared MelvetixApiClient to the StrainApiClient interface, returning every result as
 * an RxJava Single. Most methods forward straight to the client's rx-prefixed calls. The two photo
 * methods instead run suspending client functions inside rxSingle and convert each result with
 * toPhoto. The class holds no state beyond the wrapped client.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.core.model.strain.StrainPhoto
import melvetix.mobile.models.dispensary.Photo
import melvetix.android.core.model.ext.isValid
import melvetix.android.core.model.location.Location
import melvetix.mobile.models.VideoDetail
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainGenre
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags
import melvetix.mobile.networking.clients.MelvetixApiClient

class StrainApiClientImpl(
        private val melvetixApiClient: MelvetixApiClient
) : StrainApiClient {

    /**
     * The location's latLng is sent only when isValid() holds; otherwise takeIf yields null and
     * the strain is requested without coordinates.
     */
    override fun getStrainDetails(slug: String, location: Location): Single<Strain> = melvetixApiClient.rxGetStrain(slug, location.latLng.takeIf { it.isValid() })

    /**
     * The client receives skip before take, the reverse of this method's parameter order.
     */
    override fun getStrainReviews(strainSlug: String, take: Int, skip: Int): Single<List<StrainReview>> = melvetixApiClient.rxGetStrainReviews(strainSlug, skip, take)

    override fun createStrainReview(strainSlug: String, review: StrainReview): Single<StrainReview> = melvetixApiClient.rxCreateStrainReview(strainSlug, review)

    override fun getGenres(): Single<List<StrainGenre>> = melvetixApiClient.rxGetStrainGenres()

    override fun getStrainVideos(slug: String): Single<VideoDetail> = melvetixApiClient.rxGetStrainVideo(slug)

    override fun getStrainTags(): Single<StrainTags> = melvetixApiClient.rxGetStrainTags()

    override fun getStrainPhotos(slug: String, take: Int, skip: Int): Single<List<Photo>> =
            rxSingle { melvetixApiClient.getStrainPhotos(slug, take, skip).map { it.toPhoto() } }

    /**
     * The fetched photo's strainSlug is paired with its converted Photo, so callers learn which
     * strain the photo belongs to.
     */
    override fun getPhoto(id: Long): Single<StrainPhoto> =
            rxSingle { melvetixApiClient.getStrainPhoto(id).let { StrainPhoto(it.strainSlug, it.toPhoto()) } }

    /**
     * Only the name of the location's state is sent, and the coordinates are not used.
     */
    override fun getRegionalTrendingStrains(location: Location): Single<List<Strain>> =
            melvetixApiClient.rxGetRegionalTrendingStrains(location.state.name)

}
