/*
 * Loads a strain photo through the strain API and builds a share message for it. getPhotoDetails
 * stores the strain slug from the response as a side effect. getPhotoShareMsg reads that slug into
 * the shared URL, so the link names the right strain only after a details request has succeeded.
 */
package melvetix.android.strains.photo

import io.reactivex.Single

import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.strain.StrainPhoto
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.ui.photo.detail.PhotoDetailDataSource
import melvetix.android.strains.R
import melvetix.mobile.models.dispensary.Photo

import toothpick.Lazy

class StrainPhotoDetailDataSource(
  private val strainName: String,
  private val resourceProvider: ResourceProvider,
  private val strainApiClient: StrainApiClient,
  private val localeProvider: Lazy<LocaleProvider>
) : PhotoDetailDataSource {

  /**
   * Written only in getPhotoDetails on success, and overwritten by each later success.
   */
  private var slug: String = ""

  override fun getPhotoDetails(id: Long): Single<Photo> {
    return strainApiClient.getPhoto(id = id)
      .doOnSuccess { photo: StrainPhoto -> slug = photo.strainSlug }
      .map(StrainPhoto::photo)
  }

  override fun getPhotoShareMsg(id: Long): String {
    return resourceProvider.getString(
      R.string.strain_photo_detail_text_share_msg,
      strainName,
      localeProvider.get().urlForPath("strains/$slug/photos/$id")
    )
  }
}
