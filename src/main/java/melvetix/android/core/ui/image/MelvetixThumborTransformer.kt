/*
 * Rewrites Picasso requests for sized http or https images so the image is fetched through Thumbor
 * and resized on the server instead of by Picasso. transformRequest lets resource, non-HTTP and
 * unsized requests pass unchanged. It then normalizes the source URL through customizeForMelvetix,
 * builds the Thumbor URL and clears Picasso's own resize and crop flags, because the new URL
 * already carries them.
 */
package melvetix.android.core.ui.image

import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.pollexor.Thumbor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

class MelvetixThumborTransformer(private val thumbor: Thumbor) : Picasso.RequestTransformer {
  override fun transformRequest(request: Request): Request {
    // Requests backed by an Android resource id have no URL to rewrite.
    if (request.resourceId != 0) return request
    val originalUri = request.uri
    val scheme = originalUri.scheme
    when (scheme) {
      "https", "http" -> {
        val hasSize = request.hasSize()
        // If there is no size, we just return.
        if (!hasSize) {
          return request
        }
      }
      else -> return request
    }
    val builder = request.buildUpon()
    // Thumbor receives the normalized, URL-encoded source address, not the raw request URI.
    val thumborUriBuilder = thumbor.buildImage(customizeForMelvetix(originalUri).toString())
    thumborUriBuilder.resize(request.targetWidth, request.targetHeight)
    builder.clearResize()
    // Picasso rejects centerCrop without a resize; Thumbor crops to the requested size by default.
    if (request.centerCrop) {
      builder.clearCenterCrop()
    }
    if (request.centerInside) {
      thumborUriBuilder.fitIn()
      builder.clearCenterInside()
    }
    builder.setUri(Uri.parse(thumborUriBuilder.toUrl()))
    return builder.build()
  }

  private fun customizeForMelvetix(uri: Uri) : Uri {
    val originalUrl = uri.toString()
    // Protocol-relative addresses gain https and root-relative paths gain a fixed https host, so
    // "/a.jpg" becomes an absolute URL. Anything OkHttp still cannot parse is returned untouched
    // at the end.
    val url =  handleRelativeUrls(handleProtocolAgnosticUrls(originalUrl)).toHttpUrlOrNull()
    if (url != null) {
      val thumborUrl = stripWidthHeightFromLegacyUrls(url)
      return Uri.parse(
          try {
            // Encoding keeps the source's own query and slashes from being read as part of the
            // Thumbor URL.
            URLEncoder.encode(thumborUrl, "UTF-8")
          } catch (e : UnsupportedEncodingException) {
            Timber.e(e, "Failed to encode %s", thumborUrl)
            thumborUrl
          })

    }
    return uri
  }

  private fun stripWidthHeightFromLegacyUrls(url: HttpUrl): String {
    val builder = url.newBuilder()
    builder.removeAllQueryParameters("w")
    builder.removeAllQueryParameters("h")
    builder.removeAllQueryParameters("width")
    builder.removeAllQueryParameters("height")

    val pathSegments = url.pathSegments
    // OkHttp always reports at least one path segment, so index 0 is never out of range. For
    // example, "/i/w300/h200/crop/photo.jpg" becomes "/i/photo.jpg".
    if (pathSegments[0] == "i") {
      val dimensionRe = Pattern.compile("((w|h)\\d+)|(max|crop|stretch|pad)")
      // Walking from the end means removing a segment never shifts the indices still to be
      // checked.
      for (i in pathSegments.size - 1 downTo 0) {
        val matches = dimensionRe.matcher(pathSegments[i]).matches()
        if (matches) {
          builder.removePathSegment(i)
        }
      }
    }
    return builder.build().toString()
  }

  private fun handleProtocolAgnosticUrls(url: String) =
      if (url.startsWith("//")) "https:$url" else url

  private fun handleRelativeUrls(url: String) =
      if (url.startsWith("/")) "https://www.mainsite.example$url" else url
}
