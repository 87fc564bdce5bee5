/*
 * Binds one photo item by loading its URL into the image view and sending its view model onto the
 * adapter's event stream on tap. The adapter then turns those events into Photo clicks.
 */
package melvetix.android.ui.photogallery

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.rv.MappingViewHolder

class PhotoGalleryItemVH : MappingViewHolder<PhotoGalleryItemVM> {
    private val imageView: RemoteImageView by bind(R.id.image)

    constructor(parent: ViewGroup) : this(parent, R.layout.viewholder_photo_gallery_item)

    /**
     * Lets a caller supply a different layout, which must still contain R.id.image.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutResId: Int) : super(parent, layoutResId)

    override fun bind(viewModel: PhotoGalleryItemVM, events: PublishSubject<Any>) {
        imageView.load(viewModel.url)
        // setOnClickListener replaces the previous listener, so a recycled holder reports only the
        // model it currently shows.
        itemView.setOnClickListener { events.onNext(viewModel) }
    }
}
