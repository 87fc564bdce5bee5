/*
 * Opens the shared photo gallery for a strain from app or web links and sends taps on a photo to
 * the strain photo detail screen. onCreate copies the slug extra under the key the gallery reads
 * before the base class starts. The nested data source answers the gallery's name and page
 * requests through the strain API, turning each single result into an observable.
 */
package melvetix.android.strains.photo

import android.os.Bundle
import io.reactivex.Observable

import javax.inject.Provider

import melvetix.android.core.deeplink.AppDeepLink
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.network.common.orZero
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.photogallery.PhotoGalleryActivity
import melvetix.android.ui.photogallery.PhotoGalleryDataSource
import melvetix.mobile.models.dispensary.Photo

import toothpick.Scope

@AppDeepLink("strain/{extra_strain_slug}/photos")
@WebDeepLink("hybrid/{extra_strain_slug}/photos", "indica/{extra_strain_slug}/photos", "sativa/{extra_strain_slug}/photos")
class StrainPhotoGalleryActivity : PhotoGalleryActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // The links carry the slug as their extra_strain_slug placeholder; the gallery reads "slug".
    intent.getStringExtra("extra_strain_slug")?.let { intent.putExtra("slug", it) }
    // Must run after the extra is copied so the base class finds the slug when it starts.
    super.onCreate(savedInstanceState)
  }

  override fun createPhotoGalleryDataSourceProvider(scope: Scope): Provider<PhotoGalleryDataSource> {
    return Provider {
      StrainPhotoGalleryDataSource(
        apiClient = scope.getInstance(StrainApiClient::class.java)
      )
    }
  }

  override fun goToPhotoDetails(name: String, photo: Photo) {
    navigator.navigateTo(NavigationRequest.StrainPhoto(name, photo.id.orZero()))
  }

  class StrainPhotoGalleryDataSource(
    private val apiClient: StrainApiClient
  ) : PhotoGalleryDataSource {
    /**
     * Fetches the full strain details but emits only the name, as a one-item observable.
     */
    override fun getName(slug: String): Observable<String> {
      return apiClient.getStrainDetails(slug)
        .map { it.name }
        .toObservable()
    }

    /**
     * Passes take and skip through unchanged, so paging is left entirely to the API.
     */
    override fun getPhotos(slug: String, take: Int, skip: Int): Observable<List<Photo>> {
      return apiClient.getStrainPhotos(slug, take, skip).toObservable()
    }
  }
}
