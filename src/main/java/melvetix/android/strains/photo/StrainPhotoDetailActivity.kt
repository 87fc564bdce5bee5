/*
 * Plugs strain photos into the shared photo detail screen by handing it a provider that builds a
 * strain-specific data source from the injection scope. Nothing is resolved until the provider is
 * asked for an instance.
 */
package melvetix.android.strains.photo

import javax.inject.Provider

import melvetix.android.core.ResourceProvider
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.gString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.ui.photo.detail.PhotoDetailActivity
import melvetix.android.core.ui.photo.detail.PhotoDetailDataSource
import melvetix.android.strains.R

import toothpick.Scope

@WebDeepLink("strains/{extra_strain_slug}/photos/{photo_id}")
class StrainPhotoDetailActivity : PhotoDetailActivity() {

  // Read lazily from the launching intent; null when missing or not a String.
  private val strainName: String? by lazy {
    if (intent.hasExtra("extra_strain_name")) {
      intent.extras?.get("extra_strain_name") as? String
    } else {
      null
    }
  }

  override fun onCreateDataSourceProvider(scope: Scope): Provider<PhotoDetailDataSource> {
    return Provider {
      // Falls back to a localized placeholder when the intent has no usable name, so the data
      // source always gets a non-null name for its share message.
      val strainName = strainName ?: gString(R.string.strain_photo_detail_text_strain_name_placeholder)
      StrainPhotoDetailDataSource(
        strainName = strainName,
        resourceProvider = scope.getInstance(ResourceProvider::class.java),
        strainApiClient = scope.getInstance(StrainApiClient::class.java),
        localeProvider = scope.getLazy(LocaleProvider::class.java)
      )
    }
  }
}
