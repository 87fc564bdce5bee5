package melvetix.android.ui.photogallery

import io.reactivex.Observable
import melvetix.mobile.models.dispensary.Photo

interface PhotoGalleryDataSource {
    /**
     * Pages through the photos for slug using take and skip.
     */
    fun getPhotos(slug: String, take: Int, skip: Int): Observable<List<Photo>>

    /**
     * The gallery's name for slug, where the data source knows it; a fragment is handed the name
     * instead.
     */
    fun getName(slug: String): Observable<String> = Observable.empty()
}
