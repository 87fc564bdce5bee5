/*
 * Shows a photo section: an injected gallery adapter fills the nested list, and both the adapter's
 * photo clicks and the section's more button are sent as About-tab events onto the events subject
 * passed to bind.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.core.ui.ext.inject
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.dispensary.R
import melvetix.android.ui.photogallery.PhotoGalleryAdapter
import melvetix.android.ui.photogallery.PhotoGalleryItemVH
import melvetix.android.ui.photogallery.PhotoGalleryItemVM

class PhotosSectionVH(parent: ViewGroup) : BotanicSectionVH<PhotosSectionVM>(parent, R.layout.viewholder_dispensary_photos) {
    private val photoList: RecyclerView by bind(R.id.dispensary_photos)
    @Inject lateinit var photoAdapter: PhotoGalleryAdapter

    /**
     * Starts already disposed so the first bind can call dispose() on it without a null check.
     */
    private var photoAdapterDisposable: Disposable = Disposables.disposed()

    init {
        // Must run before the adapter is used, because reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        inject()
        photoAdapter.registerFactory({ PhotoGalleryItemVH(it, R.layout.viewholder_dispensary_photo_item) }, PhotoGalleryItemVM::class.java)
        photoList.addItemDecoration(ListItemSpacingDecoration(resourceProvider.getDimension(R.dimen.dispensary_photos_item_spacing)))
        photoList.adapter = photoAdapter
    }

    override fun bind(viewModel: PhotosSectionVM, events: PublishSubject<Any>) {
        super.bind(viewModel, events)

        photoAdapter.replaceItems(viewModel.vms)

        // Drop the subscription from a previous bind before forwarding clicks again
        photoAdapterDisposable.dispose()
        // Each bind keeps one live subscription, so a rebound holder forwards photo clicks only to
        // the latest events subject.
        photoAdapterDisposable = photoAdapter.observePhotoClickEvent()
                .map { AboutTabEvents.PhotoClickEvent(it) }
                .subscribeWithOnNext { events.onNext(it) }
    }

    /**
     * The view model is ignored here because the event carries no data.
     */
    override fun onMoreButtonClicked(viewModel: PhotosSectionVM, events: PublishSubject<Any>) {
        events.onNext(AboutTabEvents.ViewAllPhotosClickEvent)
    }
}
