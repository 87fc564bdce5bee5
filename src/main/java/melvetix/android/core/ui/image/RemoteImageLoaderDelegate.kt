/*
 * Loads images into one ImageView through Picasso. Loads come either from explicit drawable and
 * URL arguments or from a RemoteImageLoaderRequest whose URL is rewritten by ImageCdnClient. A
 * request with no dimensions, while autoResize is on, needs the view's size. In that case the
 * request and its callback are parked in view tags, and the delegate listens for attach state and
 * pre-draw until a frame finds the view sized. That frame runs the parked load and unregisters
 * everything. An immediate request load also clears those tags and listeners.
 */
package melvetix.android.core.ui.image

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.ColorFilterTransformation
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import melvetix.android.core.ContextScopeFinder
import melvetix.android.core.ext.gDrawableIdByName
import melvetix.android.core.firstNotNull
import melvetix.android.core.ui.R
import melvetix.mobile.logging.Logger
import toothpick.Toothpick

class RemoteImageLoaderDelegate(private val imageView: ImageView) :
    RemoteImageLoader,
    ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {

    /**
     * Filled by the Toothpick injection in init, using the scope found for the view's context.
     */
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var imageCdnClient: ImageCdnClient

    /** Block executed immediately prior to loading. */
    var preLoadCallback: (() -> Unit)? = null

    init {
        Toothpick.inject(this, ContextScopeFinder.findScope(imageView.context))
    }

    /**
     * fade and showPlaceholder are only read by remoteImageViewConfig, so they affect
     * request-based loads only.
     */
    override var fade: Boolean = true

    override var showPlaceholder: Boolean = true

    /**
     * When on, a request load without dimensions waits for a measured view and is sized to it.
     */
    override var autoResize: Boolean = true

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
        if (url != null && url.startsWith("local://")) {
            val drawableId = imageView.context.gDrawableIdByName(url.substring(8))

            // If drawableId is 0, then this drawable does not exist in the project, so let's use the
            // placeholder error drawable for a graceful fallback.
            imageView.setImageResource(
                when (drawableId) {
                    0 -> R.drawable.placeholder_error
                    else -> drawableId
                }
            )
            // The drawable (or its fallback) is shown at once: no preLoadCallback, and the load
            // succeeds here, so callers waiting on it show their content.
            successCallback?.invoke()
            return
        }

        // A non-blank URL goes to Picasso. A null or blank one loads a resource instead, which
        // firstNotNull picks from drawable, errorDrawable and placeholder_error, given in that
        // order.
        var requester: RequestCreator? = when {
            !url.isNullOrBlank() -> picasso.load(url)
            else -> {
                val source = firstNotNull(
                    drawable,
                    errorDrawable,
                    R.drawable.placeholder_error
                )
                picasso.load(source!!)
            }
        }

        requester?.let {
            // Fading is always off on this path, whatever fade is set to.
            it.noFade()

            if (fit) {
                it.fit()
            }

            // Without a placeholder argument the view shows no placeholder while loading,
            // regardless of showPlaceholder.
            if (placeHolderDrawable != null) {
                it.placeholder(placeHolderDrawable)
            } else {
                it.noPlaceholder()
            }

            errorDrawable?.let { drawable ->
                it.error(drawable)
            }

            if (centerCrop) {
                it.centerCrop()
            }

            // Transformations are added in order: circle crop, then tint, then the caller's list,
            // so the tint applies to the already cropped circle.
            if (circleCrop) {
                it.transform(CropCircleTransformation())
            }

            colorTint?.let { color ->
                it.transform(ColorFilterTransformation(color))
            }

            transformations?.forEach { transformation ->
                it.transform(transformation)
            }

            // Runs just before into() starts the request; only this load overload calls
            // preLoadCallback.
            preLoadCallback?.invoke()
            it.into(
                imageView,
                createPicassoCallback(
                    successCallback,
                    errorCallback
                )
            )
        }
    }

    override fun load(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)?) {
        // Without a URL there is nothing to load; show the fallback drawable if there is one.
        if (request.url.isEmpty()) {
            request.fallbackDrawable?.let { drawable ->
                imageView.setImageResource(drawable)
            }

            callback?.invoke(null)
            return
        }

        val hasSize = imageView.hasSize
        if (!hasSize && !request.params.hasDimensions && autoResize) {
            // We don't know how big this image view will be, let's defer load until pre-draw when we
            // can measure the view.
            deferLoad(request, callback)
        } else {
            // Clearing the tags and listeners stops an earlier deferred request from loading on
            // the next pre-draw and overwriting this one.
            imageView.cachedRequestTag = null
            imageView.cachedCallbackTag = null
            imageView.removeOnAttachStateChangeListener(this)
            imageView.viewTreeObserver.removeOnPreDrawListener(this)
            actuallyLoad(request, callback)
        }
    }

    /**
     * Pre-draw is only watched while the view is attached; re-attaching resumes the wait for a
     * size.
     */
    override fun onViewAttachedToWindow(view: View) {
        imageView.viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) {
        imageView.viewTreeObserver.removeOnPreDrawListener(this)
    }

    /**
     * Always returns true so the current frame is drawn; it only decides whether the parked load
     * can run now.
     */
    override fun onPreDraw(): Boolean {
        val viewTreeObserver = imageView.viewTreeObserver
        if (!viewTreeObserver.isAlive) {
            // The underlying window is no longer alive, we can't get the size or draw anything,
            // GTFO!
            return true
        }

        if (!imageView.hasSize) {
            // We don't have a valid size yet, let's not mess with this just yet....
            return true
        }

        val request = imageView.cachedRequestTag
        if (request == null) {
            // We don't have a cached load request, so there's nothing for us to do.
            return true
        }

        // Loads first, then clears the tags and unregisters, so the parked callback is read before
        // it is dropped.
        actuallyLoad(request, imageView.cachedCallbackTag)

        imageView.cachedRequestTag = null
        imageView.cachedCallbackTag = null
        imageView.removeOnAttachStateChangeListener(this)
        viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }

    /**
     * Removing before adding keeps a single registration when a second load is deferred before the
     * first ran; the newer request replaces the parked one.
     */
    private fun deferLoad(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)?) {
        imageView.cachedRequestTag = request
        imageView.cachedCallbackTag = callback

        if (imageView.isAttachedToWindow) {
            // We're already attached to a window so we can add the pre-draw listener already.
            imageView.viewTreeObserver.removeOnPreDrawListener(this)
            imageView.viewTreeObserver.addOnPreDrawListener(this)
        }

        imageView.removeOnAttachStateChangeListener(this)
        imageView.addOnAttachStateChangeListener(this)
    }

    private fun actuallyLoad(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)?) {
        val params = when {
            // load(request) defers this case until the view is sized, so the view's measured size
            // is used. Example: a view laid out at 320×240 with no requested dimensions sends
            // width 320 and height 240 to the CDN client.
            autoResize && !request.params.hasDimensions -> {
                request.params.copy(width = imageView.width, height = imageView.height)
            }
            else -> {
                request.params
            }
        }

        // The rewritten URL is what Picasso fetches and what is logged on failure.
        val url = imageCdnClient.transformURL(request.url, params)
        val requester = picasso.load(url)

        remoteImageViewConfig(requester)

        // Only the error drawable comes from the request; fade and placeholder come from
        // remoteImageViewConfig above.
        if (request.fallbackDrawable != null) {
            requester.error(request.fallbackDrawable)
        }

        requester.into(
            imageView,
            object : Callback {
                // The caller hears the outcome before the request is cancelled: null on success,
                // the exception on error.
                override fun onSuccess() {
                    callback?.invoke(null)

                    picasso.cancelRequest(imageView)
                }

                override fun onError(e: Exception) {
                    callback?.invoke(e)

                    Logger.error(
                        tag = "RemoteImageLoaderDelegate",
                        throwable = e,
                        message = "Failed to load image! URL=$url"
                    )

                    // Also cancel request
                    picasso.cancelRequest(imageView)
                }
            }
        )
    }

    /**
     * Adapts the two separate callbacks to one Picasso Callback; the error callback receives the
     * exception Picasso reports.
     */
    private fun createPicassoCallback(
        successCallback: (() -> Unit)? = null,
        errorCallback: ((Exception?) -> Unit)? = null
    ): Callback {
        return object : Callback {
            override fun onSuccess() {
                successCallback?.invoke()
            }

            override fun onError(e: Exception) {
                errorCallback?.invoke(e)
            }
        }
    }

    /**
     * Only switches fade or placeholder off; with both flags true the request is left as Picasso
     * built it.
     */
    private fun remoteImageViewConfig(requestCreator: RequestCreator) {
        if (!fade) {
            requestCreator.noFade()
        }

        if (!showPlaceholder) {
            requestCreator.noPlaceholder()
        }
    }
}
