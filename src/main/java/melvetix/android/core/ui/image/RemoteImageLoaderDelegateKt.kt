/*
 * Extension properties behind the delegate's deferred load: a size check, and two view tags that
 * park a pending request and its callback on the ImageView until pre-draw.
 */
@file:JvmName("RemoteImageLoaderDelegateKt")

package melvetix.android.core.ui.image

import android.widget.ImageView
import melvetix.android.core.ui.R

/**
 * Either dimension being non-zero counts, so a 320×0 view already has a size.
 */
internal val ImageView.hasSize: Boolean
    get() = this.width != 0 || this.height != 0

/**
 * Reading gives null when the tag is unset or holds another type.
 */
internal var ImageView.cachedRequestTag: RemoteImageLoaderRequest?
    get() = getTag(R.id.remote_image_loader_request_tag) as? RemoteImageLoaderRequest
    set(value) {
        setTag(R.id.remote_image_loader_request_tag, value)
    }

@Suppress("UNCHECKED_CAST")
internal var ImageView.cachedCallbackTag: ((Exception?) -> Unit)?
    get() = getTag(R.id.remote_image_loader_callback_tag) as? ((Exception?) -> Unit)
    set(value) {
        setTag(R.id.remote_image_loader_callback_tag, value)
    }
