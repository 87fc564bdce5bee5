/*
 * Maps gallery view models to view holders: photo items get PhotoGalleryItemVH and EmptyVM gets
 * EmptyVH. Clicks that item holders push onto the shared event stream come out as their Photo.
 */
package melvetix.android.ui.photogallery

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope

class PhotoGalleryAdapter(scope: Scope) : MappingAdapter(scope) {

    init {
        registerFactory({ PhotoGalleryItemVH(it) }, PhotoGalleryItemVM::class.java)
        registerFactory(SimpleFactory { EmptyVH(it) }, EmptyVM::class.java)
    }

    /**
     * Events of any other type are dropped by ofType, so only photo item clicks reach subscribers.
     */
    fun observePhotoClickEvent(): Observable<Photo> {
        return observeEvents()
            .ofType(PhotoGalleryItemVM::class.java)
            .map(PhotoGalleryItemVM::photo)
    }
}
