package melvetix.android.ui.photogallery

import io.reactivex.Observable
import melvetix.mobile.models.dispensary.Photo

interface PhotoGalleryDataSource {
    /**
     * Pages through the photos for slug using take and skip.
     */
    fun getPhotos(slug: String, take: Int, skip: Int): Observable<List<Photo>>
}
