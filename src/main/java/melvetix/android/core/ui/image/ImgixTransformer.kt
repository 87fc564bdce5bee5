package melvetix.android.core.ui.image

import android.net.Uri
import com.imgix.URLBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import melvetix.mobile.logging.Logger

/**
 * Picasso request transformer that rewrites HTTP(S) image requests not already served by imgix
 * into signed imgix URLs, passing the requested size as imgix parameters.
 */
class ImgixTransformer(imgixConfig: ImgixConfig) : Picasso.RequestTransformer {

  private val logger = Logger.withContext("ImgixTransformer")

  private val urlBuilder: URLBuilder

  init {
    urlBuilder = URLBuilder(imgixConfig.domain, true, imgixConfig.signKey, false)
  }

  override fun transformRequest(request: Request): Request {
    // A resource-id request has no URI to rewrite.
    if( request.resourceId != 0 ) {
      return request
    }
    val uri = request.uri

    // Non-http schemes such as file or content, and URLs already on the two listed image hosts,
    // pass through unchanged.
    if( isNotHttpUrl(uri) || isImgixUrl(uri) ) {
      return request
    }

    val builder = request.buildUpon()

    val requestWidth = request.targetWidth
    val requestHeight = request.targetHeight

    // Size is sent only when both dimensions are known; for example, 300x200 gives h=200 and
    // w=300. Picasso's center crop is cleared below, so imgix crops to that size instead.
    val parameters: Map<String, String> = if( requestWidth != 0 && requestHeight != 0 ) {
      mapOf("h" to "$requestHeight", "w" to "$requestWidth") +
          if( request.centerCrop ) mapOf("fit" to "crop") else emptyMap()
    } else {
      emptyMap()
    }

    // Resizing moves to imgix, so Picasso's own resize is cleared.
    builder.clearResize()
    builder.clearCenterCrop()
    builder.clearCenterInside()
    builder.setUri(transformUri(uri, parameters))
    return builder.build()
  }

  private fun transformUri(uri: Uri, params: Map<String, String>): Uri {
    // Stays null if both attempts throw, which keeps the original uri.
    var url: String? = null

    // First try the URI as is, then retry with an encoded form
    outer@ for( i in 0..1 ) {
      try {
        when (i) {
          0 -> {
            url = urlBuilder.createURL(uri.toString(), params)
            break@outer
          }

          1 -> {
            // Second attempt encodes everything except ':' and '/'.
            val encodeUrl = Uri.encode(uri.toString(), ":/")
            url = urlBuilder.createURL(encodeUrl, params)
            break@outer
          }
        }
      } catch( e: Exception ) {
        logger.error("Error transforming URL into Imgix URL ($uri)", e)
      }
    }

    return url?.let {
      Uri.parse(it) ?: uri
    } ?: uri
  }

  private fun isImgixUrl(uri: Uri): Boolean {
    return uri.host == "integration-images.example" || uri.host == "production-images.example"
  }

  private fun isNotHttpUrl(uri: Uri): Boolean {
    return uri.scheme != "http" && uri.scheme != "https"
  }
}
