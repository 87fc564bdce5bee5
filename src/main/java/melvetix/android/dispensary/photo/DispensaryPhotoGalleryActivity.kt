/*
 * Adapts the generic photo gallery to a dispensary's photos. The provider builds a data source
 * that pages photos through the API client from the scope and reports the dispensary name taken
 * from the intent extra. Tapping a photo navigates to the dispensary photo detail screen.
 */
package melvetix.android.dispensary.photo

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.ui.ext.extra
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.photogallery.PhotoGalleryActivity
import melvetix.android.ui.photogallery.PhotoGalleryDataSource
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope
import javax.inject.Provider

class DispensaryPhotoGalleryActivity : PhotoGalleryActivity() {

    private val dispensaryName: String by extra("dispensary_name", "")

    /**
     * Only the photo goes into the navigation request; the name parameter is unused.
     */
    override fun goToPhotoDetails(name: String, photo: Photo) {
        navigator.navigateTo(NavigationRequest.DispensaryPhotoDetail(photo))
    }

    override fun createPhotoGalleryDataSourceProvider(scope: Scope): Provider<PhotoGalleryDataSource> {
        // Each get() builds a new data source and resolves the API client from the scope at that
        // moment.
        return Provider {
            DispensaryPhotoGalleryDataSource(dispensaryName, scope.getInstance(DispensaryApiClient::class.java))
        }
    }

    @SuppressWarnings("ClassNaming")
    class DispensaryPhotoGalleryDataSource(
        private val dispensaryName: String,
        private val dispensaryApiClient: DispensaryApiClient
    ) : PhotoGalleryDataSource {

        override fun getPhotos(slug: String, take: Int, skip: Int): Observable<List<Photo>> {
            // take and skip pass straight to the client; for example, take 20 and skip 40 asks for
            // the 20 photos after the first 40.
            return dispensaryApiClient.getPhotos(slug, take, skip).toObservable()
        }

        override fun getName(slug: String): Observable<String> {
            // The slug is ignored, and the stored name is emitted once before completing.
            return Observable.just(dispensaryName)
        }
    }
}
