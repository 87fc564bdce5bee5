/*
 * Turns a source URL plus ImageCdnParams into a signed imgix URL: transformParams flattens the
 * params into imgix query keys, and transformURL passes them to one shared URLBuilder. If the
 * build fails, it is retried with the URL percent-encoded; if that also fails, the source URL is
 * returned unchanged, so callers get a string, not an exception.
 */
package melvetix.android.core.ui.image

import android.net.Uri
import com.imgix.URLBuilder
import java.util.Locale
import melvetix.mobile.logging.Logger

class ImgixImageCdnClient(domain: String, signKey: String) : ImageCdnClient {

  private val logger = Logger.withContext("ImgixImageCdnClient")
  private val urlBuilder = URLBuilder(domain, true, signKey, false)

  override fun transformURL(url: String, params: ImageCdnParams): String {
    val transformedParams = transformParams(params)
    return try {
      urlBuilder.createURL(url, transformedParams)
    } catch (e: Exception) {
      logger.error("Error transforming URL into Imgix URL ($url), retrying with encoded URL", e)
      try {
        // Escapes everything except ':' and '/', so a space becomes %20 while the scheme and path
        // separators are kept.
        val encodeUrl = Uri.encode(url, ":/")
        urlBuilder.createURL(encodeUrl, transformedParams)
      } catch (e: Exception) {
        logger.error("Error transforming URL into Imgix URL ($url)", e)
        url
      }
    }
  }

  /**
   * Adds keys only for non-null or true fields; for example, width 300, compress and quality 80
   * give w=300, auto=compress and q=80.
   */
  private fun transformParams(params: ImageCdnParams): Map<String, String> {
    val transforms = mutableMapOf<String, String>()
    params.width?.let { transforms.put("w", "$it") }
    params.height?.let { transforms.put("h", "$it") }

    if (params.compress) {
      transforms.put("auto", "compress")
    }

    params.quality?.let { transforms.put("q", "$it") }

    params.fit?.let {
      val fit = when (it) {
        ImageCdnParams.Fit.CROP -> "crop"
        ImageCdnParams.Fit.FILL -> "fill"
      }

      transforms.put("fit", fit)
    }

    params.fill?.let {
      when (it) {
        ImageCdnParams.Fill.SOLID -> transforms.put("fill", "solid")
        ImageCdnParams.Fill.BLUR -> transforms.put("fill", "blur")
      }
    }

    if (params.circleCrop) {
      transforms.put("mask", "ellipse")
      transforms.put("fm", "png")
    }

    params.composite?.let { encode(it, transforms) }

    return transforms
  }

  private fun encode(params: CompositeParams, destination: MutableMap<String, String>) {
    // The raw URL is stored here; the imgix URLBuilder Base64-encodes values whose keys end in 64.
    destination.put("mark64", params.imageUrl)
    params.align?.let { align ->
      if (align.isNotEmpty()) {
        // For example, [TOP, RIGHT] gives top,right; Locale.US keeps the lowercasing the same
        // whatever the device locale is.
        val imgixAlignment = align.joinToString(",") { it.name.lowercase(Locale.US) }
        destination.put("mark-align", imgixAlignment)
      }
    }
    params.padding?.let { destination.put("mark-pad", "$it") }
    params.scale?.let { destination.put("mark-scale", "$it") }
  }

}
