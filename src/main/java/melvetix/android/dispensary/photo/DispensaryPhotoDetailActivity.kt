/*
 * Shows one full-size dispensary photo whose URL comes from the launching intent. The activity
 * gives the base class a provider that builds a data source around that URL, and the data source
 * answers every photo id with it.
 */
package melvetix.android.dispensary.photo

import io.reactivex.Single
import javax.inject.Provider
import melvetix.android.core.ui.photo.detail.PhotoDetailActivity
import melvetix.android.core.ui.photo.detail.PhotoDetailDataSource
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope

/**
 * Activity for viewing full-size dispensary photos.
 */
class DispensaryPhotoDetailActivity : PhotoDetailActivity() {
    /**
     * Lazy, so the intent is read on first use. A missing extra or a non-String value gives an
     * empty string.
     */
    private val fullSizeUrl by lazy {
        if (intent.hasExtra("dispensary_photo_url")) intent.extras?.get("dispensary_photo_url") as? String
                ?: "" else ""
    }

    override fun onCreateDataSourceProvider(scope: Scope): Provider<PhotoDetailDataSource> {
        return Provider {
            DispensaryPhotoDetailDataSource(fullSizeUrl)
        }
    }

    class DispensaryPhotoDetailDataSource(private val fullSizeUrl: String) : PhotoDetailDataSource {

        /**
         * The requested id is passed through unchanged. No request is made, so the Single emits at
         * once.
         */
        override fun getPhotoDetails(id: Long) = Single.just(
                Photo(
                        id = id,
                        imageUrl = fullSizeUrl
                )
        )

        /**
         * The share message is the bare image URL.
         */
        override fun getPhotoShareMsg(id: Long) = fullSizeUrl
    }
}
