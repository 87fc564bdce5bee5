/*
 * Shows a remote image in an AppCompatImageView by forwarding the RemoteImageLoader interface to a
 * RemoteImageLoaderDelegate that is given this view. The fade, placeholder and auto resize flags,
 * as well as both load forms, are stored in or run by that delegate, so the view itself holds no
 * loading state. The delegate is created on first use of any of these members.
 */
package melvetix.android.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Transformation
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderDelegate
import melvetix.android.core.ui.image.RemoteImageLoaderRequest

/**
 * Default remote image view implementation
 */
class RemoteImageView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr), RemoteImageLoader {

    /**
     * Created lazily on first access, so the view is fully constructed before it is handed to the
     * delegate.
     */
    private val imageLoaderDelegate: RemoteImageLoaderDelegate by lazy { RemoteImageLoaderDelegate(this) }

    /**
     * Reading or writing any of the three flags creates the delegate, and values live only in the
     * delegate, not in the view.
     */
    override var fade: Boolean
        get() = imageLoaderDelegate.fade
        set(value) { imageLoaderDelegate.fade = value }

    override var showPlaceholder: Boolean
        get() = imageLoaderDelegate.showPlaceholder
        set(value) { imageLoaderDelegate.showPlaceholder = value }

    override var autoResize: Boolean
        get() = imageLoaderDelegate.autoResize
        set(value) { imageLoaderDelegate.autoResize = value }

    /**
     * Every argument is passed on unchanged and in the same order, so new parameters must be added
     * to both the interface and the delegate call.
     */
    override fun load(
            url: String?,
            drawable: Int?,
            placeHolderDrawable: Int?,
            errorDrawable: Int?,
            centerCrop: Boolean,
            circleCrop: Boolean,
            colorTint: Int?,
            transformations: List<Transformation>?,
            fit: Boolean,
            successCallback: (() -> Unit)?,
            errorCallback: ((Exception?) -> Unit)?
    ) {
        imageLoaderDelegate.load(url,
                drawable,
                placeHolderDrawable,
                errorDrawable,
                centerCrop,
                circleCrop,
                colorTint,
                transformations,
                fit,
                successCallback,
                errorCallback)
    }

    /**
     * The request object form, with a single callback that takes the exception, goes to the
     * delegate's matching overload.
     */
    override fun load(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)?) {
        imageLoaderDelegate.load(request, callback)
    }

}
