/*
 * Contract the presenter drives: the render, append and navigation calls go to the view, and the
 * observe methods return the event streams the presenter subscribes to on attach.
 */
package melvetix.android.ui.photogallery

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Photo

interface PhotoGalleryView {

    fun renderViewState(viewState: PhotoGalleryViewState)

    fun render(vms: List<MappingModel<*>>)

    fun append(vms: List<MappingModel<*>>)

    fun observeLoadMore(): Observable<Unit>

    fun observePhotoClick(): Observable<Photo>

    fun goToPhotoDetails(name: String, photo: Photo)

    fun renderToolbarTitle(title: String)

    fun observeRetryClick(): Observable<Unit>
}
