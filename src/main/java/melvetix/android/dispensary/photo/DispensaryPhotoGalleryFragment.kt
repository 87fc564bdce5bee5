/*
 * Lists a dispensary's photos through the dispensary API client and opens the detail screen when a
 * photo is tapped. The base fragment receives a provider, and each get() builds a data source
 * backed by a DispensaryApiClient resolved from the given scope. The screen title comes from the
 * "dispensary_name" argument and is empty when the argument is absent.
 */
package melvetix.android.dispensary.photo

import io.reactivex.Observable
import javax.inject.Provider
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.photogallery.PhotoGalleryDataSource
import melvetix.android.ui.photogallery.PhotoGalleryFragment
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope

class DispensaryPhotoGalleryFragment : PhotoGalleryFragment() {

    private val dispensaryName: String get() = arguments?.getString("dispensary_name") ?: ""

    /**
     * The name parameter is ignored. Only the photo is carried in the navigation request.
     */
    override fun goToPhotoDetails(name: String, photo: Photo) {
        navigator.navigateTo(
                NavigationRequest.DispensaryPhotoDetail(
                        photo
                )
        )
    }

    override val displayName: String get() = dispensaryName

    override fun createPhotoGalleryDataSourceProvider(scope: Scope): Provider<PhotoGalleryDataSource> {
        return Provider {
            // The client is looked up again on each Provider.get() call, not cached by the
            // fragment.
            DispensaryPhotoGalleryDataSource(scope.getInstance(DispensaryApiClient::class.java))
        }
    }

    class DispensaryPhotoGalleryDataSource(private val dispensaryApiClient: DispensaryApiClient) : PhotoGalleryDataSource {

        /**
         * slug, take and skip go to the client unchanged. Its result is converted to an Observable
         * for the gallery.
         */
        override fun getPhotos(slug: String, take: Int, skip: Int): Observable<List<Photo>> =
                dispensaryApiClient
                        .getPhotos(slug, take, skip)
                        .toObservable()
    }
}
