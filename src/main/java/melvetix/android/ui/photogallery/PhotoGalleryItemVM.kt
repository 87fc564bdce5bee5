/*
 * Wraps a Photo, a hero flag and an analytics payload for one grid cell. Its url is copied from
 * photo.imageUrl once, at construction.
 */
package melvetix.android.ui.photogallery

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Photo

data class PhotoGalleryItemVM(
    val photo: Photo,
    val isHero: Boolean,
    override val analyticsPayload: AnalyticsPayloadV2
) : MappingModel<PhotoGalleryItemVM>, AnalyticalVM {
    val url = photo.imageUrl
}
