/*
 * An image view with PhotoView's pinch zoom that loads remote images. It forwards every
 * RemoteImageLoader property and both load overloads to a RemoteImageLoaderDelegate bound to
 * itself. When preserveImageMatrix is set, each drawable change keeps the current zoom and pan
 * instead of starting fresh for the new image.
 */
package melvetix.android.core.ui.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Transformation

class RemotePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PhotoView(context, attrs, defStyle), RemoteImageLoader {

    /**
     * Created on first use, which is also when the delegate's Toothpick injection runs; any
     * property access or load triggers it.
     */
    private val imageLoaderDelegate by lazy {
        RemoteImageLoaderDelegate(this)
    }

    /**
     * Off by default, so setImageDrawable goes straight to PhotoView.
     */
    var preserveImageMatrix: Boolean = false

    override var fade: Boolean
        get() = imageLoaderDelegate.fade
        set(value) {
            imageLoaderDelegate.fade = value
        }

    override var showPlaceholder: Boolean
        get() = imageLoaderDelegate.showPlaceholder
        set(value) {
            imageLoaderDelegate.showPlaceholder = value
        }

    override var autoResize: Boolean
        get() = imageLoaderDelegate.autoResize
        set(value) {
            imageLoaderDelegate.autoResize = value
        }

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
        imageLoaderDelegate.load(
            url,
            drawable,
            placeHolderDrawable,
            errorDrawable,
            centerCrop,
            circleCrop,
            colorTint,
            transformations,
            fit,
            successCallback,
            errorCallback
        )
    }

    override fun load(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)?) {
        imageLoaderDelegate.load(request, callback)
    }

    /**
     * One Matrix reused by every setImageDrawable call instead of a new one per change.
     */
    private val supportMatrix by lazy {
        Matrix()
    }

    /**
     * Overrides the default [ImageView.setImageDrawable].
     * This one is used to keep the [PhotoView] matrix between
     * [Drawable] changes.
     *
     * @param drawable The new drawable
     */
    override fun setImageDrawable(drawable: Drawable?) {

        if (preserveImageMatrix) {
            // Copies the current support matrix out before the drawable change and writes it back
            // after, so zoom and pan survive the swap.
            getSuppMatrix(supportMatrix)
            super.setImageDrawable(drawable)
            setSuppMatrix(supportMatrix)

        } else {
            super.setImageDrawable(drawable)
        }
    }
}
